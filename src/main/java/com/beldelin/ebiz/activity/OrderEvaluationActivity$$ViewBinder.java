/*
 * Connects OrderEvaluationActivity to its layout. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it on the target. It then wires the back image
 * to the target's no-argument onClick. unbind clears the same eight view fields so the activity
 * stops holding them, but the back image keeps its click listener.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class OrderEvaluationActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.OrderEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent. Every id used
    // here must therefore exist in the layout the activity inflates before bind runs.
    view = finder.findRequiredView(source, R.id.order_evaluate_tv, "field 'orderEvaluateTv'");
    target.orderEvaluateTv = finder.castView(view, R.id.order_evaluate_tv, "field 'orderEvaluateTv'");
    view = finder.findRequiredView(source, R.id.order_evaluate_vw, "field 'orderEvaluateVw'");
    // The two underline views are stored as plain View, so no cast is needed for them.
    target.orderEvaluateVw = view;
    view = finder.findRequiredView(source, R.id.service_evaluation_tv, "field 'serviceEvaluationTv'");
    target.serviceEvaluationTv = finder.castView(view, R.id.service_evaluation_tv, "field 'serviceEvaluationTv'");
    view = finder.findRequiredView(source, R.id.service_evaluation_vw, "field 'serviceEvaluationVw'");
    target.serviceEvaluationVw = view;
    view = finder.findRequiredView(source, R.id.order_evaluate_list, "field 'orderEvaluateList'");
    target.orderEvaluateList = finder.castView(view, R.id.order_evaluate_list, "field 'orderEvaluateList'");
    view = finder.findRequiredView(source, R.id.total_pull, "field 'totalPull'");
    target.totalPull = finder.castView(view, R.id.total_pull, "field 'totalPull'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.orderEvaluateTv = null;
    target.orderEvaluateVw = null;
    target.serviceEvaluationTv = null;
    target.serviceEvaluationVw = null;
    target.orderEvaluateList = null;
    target.totalPull = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

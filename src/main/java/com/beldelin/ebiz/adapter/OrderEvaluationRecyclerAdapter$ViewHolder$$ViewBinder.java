/*
 * Binds the four view fields of an OrderEvaluationRecyclerAdapter row holder to their views by id,
 * and clears them again. bind looks up each id under source with findRequiredView, casts the view
 * to the field's widget type and stores it on target. The string argument names the field in the
 * error raised when a view is missing. unbind sets the same four fields back to null, so the
 * holder no longer points at the row's views.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class OrderEvaluationRecyclerAdapter$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.OrderEvaluationRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evealuation_imagw_ig, "field 'evealuationImagwIg'");
    target.itemImage = (ImageView) finder.castView(view, R.id.evealuation_imagw_ig, "field 'evealuationImagwIg'");
    view = finder.findRequiredView(source, R.id.evealuation_name_tv, "field 'evealuationNameTv'");
    target.nameText = (TextView) finder.castView(view, R.id.evealuation_name_tv, "field 'evealuationNameTv'");
    view = finder.findRequiredView(source, R.id.evealuation_prime_tv, "field 'evealuationPrimeTv'");
    target.primeText = (TextView) finder.castView(view, R.id.evealuation_prime_tv, "field 'evealuationPrimeTv'");
    view = finder.findRequiredView(source, R.id.order_evealuation_btn, "field 'orderEvealuationBtn'");
    target.actionButton = (Button) finder.castView(view, R.id.order_evealuation_btn, "field 'orderEvealuationBtn'");
  }

  @Override public void unbind(T target) {
    target.itemImage = null;
    target.nameText = null;
    target.primeText = null;
    target.actionButton = null;
  }
}

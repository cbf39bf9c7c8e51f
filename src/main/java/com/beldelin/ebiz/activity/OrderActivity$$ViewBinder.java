/*
 * Binds OrderActivity's list, pull-to-refresh layout, empty-state container, title and submit
 * views into its fields via ButterKnife, each lookup throwing if the id is missing from the
 * layout. The back icon is not stored in a field; it only gets a debounced listener that calls the
 * target's no-argument onClick(), so unbind nulls just the five field bindings.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_listview, "field 'totalListview'");
    target.totalListview = finder.castView(view, R.id.total_listview, "field 'totalListview'");
    view = finder.findRequiredView(source, R.id.total_pull, "field 'totalPull'");
    target.totalPull = finder.castView(view, R.id.total_pull, "field 'totalPull'");
    view = finder.findRequiredView(source, R.id.total_ll, "field 'totalLl'");
    target.totalLl = finder.castView(view, R.id.total_ll, "field 'totalLl'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // The lookup still has to succeed even though the view is not kept.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.totalListview = null;
    target.totalPull = null;
    target.totalLl = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

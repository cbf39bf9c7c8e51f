/*
 * Binds ShopActivity's views after its layout is set. Each required view is looked up by id in the
 * source and cast into the matching field of the target. The back view is not stored; it only gets
 * a debouncing listener that calls the target's no-argument onClick(). unbind clears the three
 * fields.
 */
package com.beldelin.ebiz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recyclerList'");
    target.recyclerList = finder.castView(view, R.id.recycler_list, "field 'recyclerList'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // back_ig is only looked up to attach the listener, so unbind has no field to clear for it and
    // leaves its listener in place.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerList = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

/*
 * Binds the add-address screen's views into the activity's fields and wires the back image to the
 * activity's no-argument onClick. bind looks up each required view by id and casts it into the
 * matching field; the click goes through a debouncing listener. unbind nulls the three fields but
 * leaves the back image's listener in place.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class RestaurantAddActivity$$ViewBinder<T extends RestaurantAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resta_region_tv, "field 'restaRegionTv'");
    target.restaRegionTv = finder.castView(view, R.id.resta_region_tv, "field 'restaRegionTv'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // The back image is not stored in a field; it only receives a click listener that forwards to
    // target.onClick().
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.restaRegionTv = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

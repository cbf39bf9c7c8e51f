/*
 * Connects MapActivity's fields and clicks to its views. bind looks up each required view by id
 * and stores the headline text and submit image in the target. Clicks on the submit, back and
 * phone-call views go to the target's onClick through debouncing listeners. unbind clears the two
 * stored fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the text argument names the field or
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_ig, "field 'submitIg' and method 'onClick'");
    target.submitIg = finder.castView(view, R.id.submit_ig, "field 'submitIg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and phone-call views only get a listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.map_phoneCall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headlineText = null;
    target.submitIg = null;
  }
}

/*
 * Connects ChangePasswordActivity to its layout. The headline view is looked up in the source and
 * cast into headlineText. Taps on the back view and the submit view both go to the activity's
 * onClick(View), which tells them apart by id. Unbinding clears headlineText, but the click
 * listeners stay on their views.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    // Clicks pass through DebouncingOnClickListener, so rapid repeated taps do not each reach
    // onClick.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd2_button, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headlineText = null;
  }
}

/*
 * Connects ForgetPwd2Activity to its layout. It finds headline_text into headlineText and wires
 * back_ig and forget_pwd2_button to the activity's onClick handlers through debouncing listeners.
 * unbind clears the one field it set.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class ForgetPwd2Activity$$ViewBinder<T extends com.beldelin.ebiz.activity.ForgetPwd2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    // findRequiredView fails when the id is not present in source, rather than handing back null.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick' and method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // back_ig runs both handlers in this order: onClick() finishes the activity, then
          // onClick(View) matches no case for back_ig and does nothing.
          target.onClick();
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_pwd2_button, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only headlineText is released; the click listeners stay attached to their views.
    target.headlineText = null;
  }
}

/*
 * Connects LeadPagesActivity's welcomeContinuousChick field to the view with id
 * welcome_continuous_chick. bind looks the view up as required, casts it and assigns it to the
 * target, and unbind sets the field back to null.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class LeadPagesActivity$$ViewBinder<T extends LeadPagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcome_continuous_chick, "field 'welcomeContinuousChick'");
    target.welcomeContinuousChick = finder.castView(view, R.id.welcome_continuous_chick, "field 'welcomeContinuousChick'");
  }

  @Override public void unbind(T target) {
    target.welcomeContinuousChick = null;
  }
}

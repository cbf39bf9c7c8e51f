/*
 * Finds the headline, submit and versions TextViews of a VersionsActivity by id and assigns them
 * to its fields. It also wires back_ig to the activity's no-argument onClick through a debouncing
 * click listener. unbind clears the three fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class VersionsActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.VersionsActivity>
        implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.versions_tv, "field 'versionsTv'");
    target.versionsTv = finder.castView(view, R.id.versions_tv, "field 'versionsTv'");
    // back_ig is not kept in a field; only its listener refers back to the activity.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headlineText = null;
    target.submitTv = null;
    target.versionsTv = null;
  }
}

/*
 * Binds the tracking_web view of a TrackingWebActivity to its trackingWebView field and nulls that
 * field on unbind, so the activity can reach its WebView without a lookup of its own.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class TrackingWebActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.TrackingWebActivity>
        implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tracking_web, "field 'trackingWeb'");
    target.trackingWebView = finder.castView(view, R.id.tracking_web, "field 'trackingWeb'");
  }

  @Override
  public void unbind(T target) {
    target.trackingWebView = null;
  }
}

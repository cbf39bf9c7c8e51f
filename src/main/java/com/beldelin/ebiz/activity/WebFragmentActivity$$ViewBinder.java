/*
 * Binds a WebFragmentActivity's WebView, headline and submit TextViews and its web_view_ll
 * LinearLayout to fields by id. It also attaches a debouncing click listener on back_ig that calls
 * the activity's no-argument onClick. unbind nulls the four fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class WebFragmentActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.WebFragmentActivity>
        implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // If the view with id web_view_ll is not a LinearLayout, castView fails with the field
    // description in its message.
    view = finder.findRequiredView(source, R.id.web_view_ll, "field 'webViewLl'");
    target.webViewLl = finder.castView(view, R.id.web_view_ll, "field 'webViewLl'");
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
    target.webview = null;
    target.headlineText = null;
    target.submitTv = null;
    target.webViewLl = null;
  }
}

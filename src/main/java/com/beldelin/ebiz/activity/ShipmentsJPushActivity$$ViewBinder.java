/*
 * Binds ShipmentsJPushActivity to its layout, storing the message text view and the tappable row
 * into msgText and fontLiner; unbind sets both fields back to null.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class ShipmentsJPushActivity$$ViewBinder<T extends ShipmentsJPushActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted names are only the labels used in the error if a view is missing.
    view = finder.findRequiredView(source, R.id.shipments_jpush_msg_tv, "field 'shipmentsJpushMsgTv'");
    target.msgText = finder.castView(view, R.id.shipments_jpush_msg_tv, "field 'shipmentsJpushMsgTv'");
    view = finder.findRequiredView(source, R.id.jpush_font_shipments_liner, "field 'jpushFontShipmentsLiner'");
    target.fontLiner = finder.castView(view, R.id.jpush_font_shipments_liner, "field 'jpushFontShipmentsLiner'");
  }

  @Override public void unbind(T target) {
    target.msgText = null;
    target.fontLiner = null;
  }
}

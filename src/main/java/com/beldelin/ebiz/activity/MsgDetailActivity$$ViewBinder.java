/*
 * Connects MsgDetailActivity's fields and clicks to its layout. bind fills the list,
 * pull-to-refresh layout, title and submit fields by id, and sends taps on the submit and back
 * views to the target's onClick. unbind nulls the same four fields. Back has no field, only a
 * listener.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableRecyclerView;

/** Generated class from Butter Knife. Do not modify! */
public class MsgDetailActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.MsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_list, "field 'msgList'");
    target.msgList = finder.castView(view, R.id.msg_list, "field 'msgList'");
    view = finder.findRequiredView(source, R.id.msg_pull, "field 'msgPull'");
    target.msgPull = finder.castView(view, R.id.msg_pull, "field 'msgPull'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    // The submit view is both a field and a click source, so one lookup serves both: its cast view
    // is stored, and the same view gets the debounced listener that ignores rapid repeated taps.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.msgList = null;
    target.msgPull = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

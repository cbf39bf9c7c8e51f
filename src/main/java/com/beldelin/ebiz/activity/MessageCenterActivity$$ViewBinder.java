/*
 * Connects MessageCenterActivity's fields and click handling to its inflated layout. bind looks up
 * each view by id, stores the list, title and submit views in the target's fields, and routes taps
 * on the submit and back views to the target's single onClick. unbind clears the same three
 * fields. The back view has no field, so only its listener is set.
 */
package com.beldelin.ebiz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

/** Generated class from Butter Knife. Do not modify! */
public class MessageCenterActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // each bound view must exist there.
    view = finder.findRequiredView(source, R.id.message_list, "field 'messageList'");
    target.messageList = finder.castView(view, R.id.message_list, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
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
    target.messageList = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

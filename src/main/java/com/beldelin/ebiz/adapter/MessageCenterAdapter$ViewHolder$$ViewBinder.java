/*
 * Finds the five views of a message-centre row by ID, casts each one to its ViewHolder field type
 * and stores it; unbind nulls the same five fields. findRequiredView throws, naming the quoted
 * field, if the layout lacks any listed ID.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class MessageCenterAdapter$ViewHolder$$ViewBinder<T extends MessageCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_ig, "field 'msgIg'");
    target.icon = finder.castView(view, R.id.msg_ig, "field 'msgIg'");
    view = finder.findRequiredView(source, R.id.msg_name, "field 'msgName'");
    target.name = finder.castView(view, R.id.msg_name, "field 'msgName'");
    view = finder.findRequiredView(source, R.id.msg_dian, "field 'msgDian'");
    target.unreadDot = finder.castView(view, R.id.msg_dian, "field 'msgDian'");
    view = finder.findRequiredView(source, R.id.msg_item, "field 'msgItem'");
    target.message = finder.castView(view, R.id.msg_item, "field 'msgItem'");
    view = finder.findRequiredView(source, R.id.msg_re, "field 'msgRe'");
    target.layout = finder.castView(view, R.id.msg_re, "field 'msgRe'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.unreadDot = null;
    target.message = null;
    target.layout = null;
  }
}

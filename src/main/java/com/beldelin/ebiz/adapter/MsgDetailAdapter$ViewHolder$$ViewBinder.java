/*
 * Finds the title, delete button, date, message text and long-click layout of a message-detail row
 * by ID, casts each into the holder's field and nulls all five again in unbind. findRequiredView
 * throws, naming the quoted field, if the layout lacks an ID.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class MsgDetailAdapter$ViewHolder$$ViewBinder<T extends MsgDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_name, "field 'msgName'");
    target.title = finder.castView(view, R.id.msg_name, "field 'msgName'");
    view = finder.findRequiredView(source, R.id.msg_delete, "field 'msgDelete'");
    target.deleteButton = finder.castView(view, R.id.msg_delete, "field 'msgDelete'");
    view = finder.findRequiredView(source, R.id.msg_date, "field 'msgDate'");
    target.date = finder.castView(view, R.id.msg_date, "field 'msgDate'");
    view = finder.findRequiredView(source, R.id.msg_data, "field 'msgData'");
    target.message = finder.castView(view, R.id.msg_data, "field 'msgData'");
    view = finder.findRequiredView(source, R.id.msg_long, "field 'msgLong'");
    target.longClickLayout = finder.castView(view, R.id.msg_long, "field 'msgLong'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.deleteButton = null;
    target.date = null;
    target.message = null;
    target.longClickLayout = null;
  }
}

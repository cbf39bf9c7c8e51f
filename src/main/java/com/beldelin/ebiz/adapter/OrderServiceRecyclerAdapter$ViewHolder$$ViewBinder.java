/*
 * Binds the three fields of an OrderServiceRecyclerAdapter holder: the order code text, the nested
 * RecyclerView for the order's items and the action button. Each id is looked up with
 * findRequiredView, so a row layout that lacks one of them fails at bind time. The view is then
 * cast to the field's type. unbind nulls all three fields.
 */
package com.beldelin.ebiz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class OrderServiceRecyclerAdapter$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.OrderServiceRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_order_tv, "field 'serviceOrderTv'");
    target.orderCodeText = (TextView) finder.castView(view, R.id.service_order_tv, "field 'serviceOrderTv'");
    view = finder.findRequiredView(source, R.id.service_list_item, "field 'serviceListItem'");
    target.itemList = (RecyclerView) finder.castView(view, R.id.service_list_item, "field 'serviceListItem'");
    view = finder.findRequiredView(source, R.id.service_btn, "field 'serviceBtn'");
    target.actionButton = (Button) finder.castView(view, R.id.service_btn, "field 'serviceBtn'");
  }

  @Override public void unbind(T target) {
    target.orderCodeText = null;
    target.itemList = null;
    target.actionButton = null;
  }
}

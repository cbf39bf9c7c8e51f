/*
 * Assigns Fragment_Order_Return's refreshLayout field from the view with id order_item_sv when
 * ButterKnife.bind runs, and sets the field back to null on unbind.
 */
package com.beldelin.ebiz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.view.PullToRefreshLayout;

public class Fragment_Order_Return$$ViewBinder<T extends com.beldelin.ebiz.fragment.Fragment_Order_Return> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the view is absent, so a successful
    // bind never leaves the field null.
    view = finder.findRequiredView(source, R.id.order_item_sv, "field 'orderItemSv'");
    target.refreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.order_item_sv, "field 'orderItemSv'");
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
  }
}

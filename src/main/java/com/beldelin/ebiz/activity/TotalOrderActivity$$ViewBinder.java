/*
 * Binds TotalOrderActivity's views and routes their clicks. Each required view is found by id in
 * the source and cast into its field. headline_text, the four tab buttons and back_ig each get a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick(View). unbind nulls
 * the eight fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.view.PullToRefreshLayout;

public class TotalOrderActivity$$ViewBinder<T extends TotalOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_pull, "field 'totalPull'");
    target.totalPull = finder.castView(view, R.id.total_pull, "field 'totalPull'");
    // headline_text is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText' and method 'onClick'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a double tap
    // opens the filter popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // The four tab buttons also forward clicks to onClick(View), in addition to the RadioGroup's
    // checked-change listener set in initListener. onClick(View) has no case for their ids.
    view = finder.findRequiredView(source, R.id.order_total_btn, "field 'orderTotalBtn' and method 'onClick'");
    target.orderTotalBtn = finder.castView(view, R.id.order_total_btn, "field 'orderTotalBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_payment_btn, "field 'orderPaymentBtn' and method 'onClick'");
    target.orderPaymentBtn = finder.castView(view, R.id.order_payment_btn, "field 'orderPaymentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_toSend_btn, "field 'orderToSendBtn' and method 'onClick'");
    target.orderToSendBtn = finder.castView(view, R.id.order_toSend_btn, "field 'orderToSendBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_forGoods_btn, "field 'orderForGoodsBtn' and method 'onClick'");
    target.orderForGoodsBtn = finder.castView(view, R.id.order_forGoods_btn, "field 'orderForGoodsBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The group itself gets no click listener here; its checked-change listener is attached by the
    // activity.
    view = finder.findRequiredView(source, R.id.order_group, "field 'orderGroup'");
    target.orderGroup = finder.castView(view, R.id.order_group, "field 'orderGroup'");
    // back_ig is looked up only to attach the listener; it has no field.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.totalPull = null;
    target.headlineText = null;
    target.submitTv = null;
    target.orderTotalBtn = null;
    target.orderPaymentBtn = null;
    target.orderToSendBtn = null;
    target.orderForGoodsBtn = null;
    target.orderGroup = null;
  }
}

/*
 * Implements ButterKnife's ViewBinder for the CouponAdapter row holder. bind looks up the
 * checkbox, the three text views and the background layout by id, casts each one and stores it on
 * the holder. unbind nulls the same five fields.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so coupon_item must contain all five ids or binding fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_check_item, "field 'couponCheckItem'");
    target.checkBox = finder.castView(view, R.id.coupon_check_item, "field 'couponCheckItem'");
    view = finder.findRequiredView(source, R.id.coupon_money_item, "field 'couponMoneyItem'");
    target.moneyView = finder.castView(view, R.id.coupon_money_item, "field 'couponMoneyItem'");
    view = finder.findRequiredView(source, R.id.coupon_date_item, "field 'couponDateItem'");
    target.dateView = finder.castView(view, R.id.coupon_date_item, "field 'couponDateItem'");
    view = finder.findRequiredView(source, R.id.coupon_number_item, "field 'couponNumberItem'");
    target.numberView = finder.castView(view, R.id.coupon_number_item, "field 'couponNumberItem'");
    view = finder.findRequiredView(source, R.id.coupon_background_item, "field 'couponBackgroundItem'");
    target.backgroundLayout = finder.castView(view, R.id.coupon_background_item, "field 'couponBackgroundItem'");
  }

  /**
   * Releases the five view references that bind set.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.moneyView = null;
    target.dateView = null;
    target.numberView = null;
    target.backgroundLayout = null;
  }
}

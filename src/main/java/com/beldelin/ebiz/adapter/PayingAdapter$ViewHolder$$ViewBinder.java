/*
 * Binds the alipayButton field of a PayingAdapter holder to the view with id
 * payment_popup_btn_alipay, which must be in the row layout for bind to succeed, and unbind clears
 * that field to null.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class PayingAdapter$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.PayingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payment_popup_btn_alipay, "field 'paymentPopupBtnAlipay'");
    target.alipayButton = (Button) finder.castView(view, R.id.payment_popup_btn_alipay, "field 'paymentPopupBtnAlipay'");
  }

  @Override public void unbind(T target) {
    target.alipayButton = null;
  }
}

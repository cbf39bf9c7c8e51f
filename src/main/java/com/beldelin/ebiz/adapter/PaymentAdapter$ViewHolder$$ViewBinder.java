/*
 * Binds the payment row's single button into PaymentAdapter.ViewHolder by resource id and clears
 * it again on unbind.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class PaymentAdapter$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.PaymentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // This lookup is required, and the quoted field description is what gets reported if source
    // lacks this id.
    view = finder.findRequiredView(source, R.id.payment_popup_btn_alipay, "field 'paymentPopupBtnAlipay'");
    target.alipayButton = finder.castView(view, R.id.payment_popup_btn_alipay, "field 'paymentPopupBtnAlipay'");
  }

  @Override public void unbind(T target) {
    target.alipayButton = null;
  }
}

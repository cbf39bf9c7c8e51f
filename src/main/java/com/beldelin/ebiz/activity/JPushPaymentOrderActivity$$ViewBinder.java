/*
 * Binds JPushPaymentOrderActivity's title, order code, price, account input and confirm button
 * from the layout. It routes clicks on the confirm button and the back icon to onClick. Every
 * lookup is required, so if any id is missing from the inflated layout, bind fails with the quoted
 * description instead of leaving a null field. unbind clears the six fields but leaves the
 * listeners on their views.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class JPushPaymentOrderActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.JPushPaymentOrderActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.<TextView>castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.<TextView>castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.jpush_payment_order_tv, "field 'jpushPaymentOrderTv'");
    target.jpushPaymentOrderTv = finder.<TextView>castView(view, R.id.jpush_payment_order_tv, "field 'jpushPaymentOrderTv'");
    view = finder.findRequiredView(source, R.id.jpush_payment_price_tv, "field 'jpushPaymentPriceTv'");
    target.jpushPaymentPriceTv = finder.<TextView>castView(view, R.id.jpush_payment_price_tv, "field 'jpushPaymentPriceTv'");
    view = finder.findRequiredView(source, R.id.jpush_payment_account_edt, "field 'jpushPaymentAccountEdt'");
    target.jpushPaymentAccountEdt = finder.<EditText>castView(view, R.id.jpush_payment_account_edt, "field 'jpushPaymentAccountEdt'");
    view = finder.findRequiredView(source, R.id.jpush_payment_affirm_btn, "field 'jpushPaymentAffirmBtn' and method 'onClick'");
    target.jpushPaymentAffirmBtn = finder.<Button>castView(view, R.id.jpush_payment_affirm_btn, "field 'jpushPaymentAffirmBtn'");
    // Debounced so a quick double tap on confirm reaches onClick once, which keeps the push
    // request from being sent twice by that tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The back icon has no field, only a listener, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field in the same set that bind assigned.
   */
  @Override public void unbind(T target) {
    target.headlineText = null;
    target.submitTv = null;
    target.jpushPaymentOrderTv = null;
    target.jpushPaymentPriceTv = null;
    target.jpushPaymentAccountEdt = null;
    target.jpushPaymentAffirmBtn = null;
  }
}

/*
 * Connects the cashier-desk screen's layout to CashierDeskActivity. bind looks up each view by id
 * and stores it in the matching field, and it routes the clicks of five views to the activity's
 * single onClick, which tells them apart by view id. unbind clears the stored fields again. bind
 * must run before the activity reads any of these fields. Every lookup is required, so a layout
 * that lacks one of these ids fails at bind time instead of leaving a null field.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class CashierDeskActivity$$ViewBinder<T extends CashierDeskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every id, so each listener must be attached right after its
   * own lookup and before the next lookup overwrites the variable. The quoted descriptions only
   * feed the error message that is raised when an id is missing or a view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    // castView casts to the field's declared type. Here that is a TextView, so a layout that puts
    // another widget type under this id fails at this line.
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.cashier_desk_pay, "field 'cashierDeskPay'");
    target.cashierDeskPay = finder.castView(view, R.id.cashier_desk_pay, "field 'cashierDeskPay'");
    view = finder.findRequiredView(source, R.id.cashier_desk_rel, "field 'cashierDeskRel'");
    target.cashierDeskRel = finder.castView(view, R.id.cashier_desk_rel, "field 'cashierDeskRel'");
    view = finder.findRequiredView(source, R.id.cashier_desk_paying, "field 'cashierDeskPaying'");
    target.cashierDeskPaying = finder.castView(view, R.id.cashier_desk_paying, "field 'cashierDeskPaying'");
    view = finder.findRequiredView(source, R.id.cashier_desk_paying_down, "field 'cashierDeskPayingDown' and method 'onClick'");
    target.cashierDeskPayingDown = finder.castView(view, R.id.cashier_desk_paying_down, "field 'cashierDeskPayingDown'");
    // The debouncing listener ignores repeated taps until the main thread has handled the first
    // one. This keeps a double tap from opening two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cashier_desk_paymethod, "field 'cashierDeskPaymethod'");
    target.cashierDeskPaymethod = finder.castView(view, R.id.cashier_desk_paymethod, "field 'cashierDeskPaymethod'");
    view = finder.findRequiredView(source, R.id.cashier_desk_paymethod_down, "field 'cashierDeskPaymethodDown' and method 'onClick'");
    target.cashierDeskPaymethodDown = finder.castView(view, R.id.cashier_desk_paymethod_down, "field 'cashierDeskPaymethodDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cashier_desk_text, "field 'cashierDeskText'");
    target.cashierDeskText = finder.castView(view, R.id.cashier_desk_text, "field 'cashierDeskText'");
    view = finder.findRequiredView(source, R.id.cashier_desk_text1, "field 'cashierDeskText1'");
    target.cashierDeskText1 = finder.castView(view, R.id.cashier_desk_text1, "field 'cashierDeskText1'");
    view = finder.findRequiredView(source, R.id.cashier_desk_text_pay, "field 'cashierDeskTextPay'");
    target.cashierDeskTextPay = finder.castView(view, R.id.cashier_desk_text_pay, "field 'cashierDeskTextPay'");
    // The click here goes to onClick, but the wallet switch's logic lives in the checked-change
    // listener that the activity installs in initData.
    view = finder.findRequiredView(source, R.id.cashier_desk_check, "field 'cashierDeskCheck' and method 'onClick'");
    target.cashierDeskCheck = finder.castView(view, R.id.cashier_desk_check, "field 'cashierDeskCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The pay button's click is the path to checkout. Debouncing it keeps a quick double tap from
    // sending the checkout request twice.
    view = finder.findRequiredView(source, R.id.cashier_desk_btn, "field 'cashierDeskBtn' and method 'onClick'");
    target.cashierDeskBtn = finder.castView(view, R.id.cashier_desk_btn, "field 'cashierDeskBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cashier_desk_gone, "field 'cashierDeskGone'");
    target.cashierDeskGone = finder.castView(view, R.id.cashier_desk_gone, "field 'cashierDeskGone'");
    // The back icon has a click binding but no field, so unbind below has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * unbind nulls the thirteen bound fields, but the click listeners stay attached to the views.
   * Any click that arrives after unbind still reaches onClick, which then sees null fields.
   */
  @Override public void unbind(T target) {
    target.headlineText = null;
    target.cashierDeskPay = null;
    target.cashierDeskRel = null;
    target.cashierDeskPaying = null;
    target.cashierDeskPayingDown = null;
    target.cashierDeskPaymethod = null;
    target.cashierDeskPaymethodDown = null;
    target.cashierDeskText = null;
    target.cashierDeskText1 = null;
    target.cashierDeskTextPay = null;
    target.cashierDeskCheck = null;
    target.cashierDeskBtn = null;
    target.cashierDeskGone = null;
  }
}

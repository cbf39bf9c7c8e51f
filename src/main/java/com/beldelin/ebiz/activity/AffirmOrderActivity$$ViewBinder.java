/*
 * Binds the confirm-order screen's views for ButterKnife. bind looks up each required view by
 * resource id in the given source, casts it to the target field's type and assigns it. It then
 * gives the back button a debouncing click listener that calls the target's no-argument onClick.
 * unbind sets the same fourteen view fields back to null so the target stops holding them, but it
 * leaves the back button's listener in place. The quoted "field ..." or "method ..." text is what
 * findRequiredView reports when an id is missing, so every id listed here must exist in the
 * inflated layout.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class AffirmOrderActivity$$ViewBinder<T extends AffirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts to the declared field type, so a layout view whose class does not match
        // its field fails here during binding rather than at first use; for example,
        // affirm_invoice_tv must be a CheckBox.
        target.affirmFreightTv = finder.castView((View) finder.findRequiredView(source, R.id.affirm_freight_tv, "field 'affirmFreightTv'"), R.id.affirm_freight_tv, "field 'affirmFreightTv'");
        target.affirmGatherOrderTv = finder.castView((View) finder.findRequiredView(source, R.id.affirm_gather_order_tv, "field 'affirmGatherOrderTv'"), R.id.affirm_gather_order_tv, "field 'affirmGatherOrderTv'");
        target.freightAffirmLiner = finder.castView((View) finder.findRequiredView(source, R.id.freight_affirm_liner, "field 'freightAffirmLiner'"), R.id.freight_affirm_liner, "field 'freightAffirmLiner'");
        target.affirmDeliveryServiceTv = finder.castView((View) finder.findRequiredView(source, R.id.affirm_delivery_service_tv, "field 'affirmDeliveryServiceTv'"), R.id.affirm_delivery_service_tv, "field 'affirmDeliveryServiceTv'");
        target.affirmModeDistribution = finder.castView((View) finder.findRequiredView(source, R.id.affirm_mode_distribution, "field 'affirmModeDistribution'"), R.id.affirm_mode_distribution, "field 'affirmModeDistribution'");
        target.affirmCouponDown = finder.castView((View) finder.findRequiredView(source, R.id.affirm_coupon_down, "field 'affirmCouponDown'"), R.id.affirm_coupon_down, "field 'affirmCouponDown'");
        target.affirmCouponTv = finder.castView((View) finder.findRequiredView(source, R.id.affirm_coupon_tv, "field 'affirmCouponTv'"), R.id.affirm_coupon_tv, "field 'affirmCouponTv'");
        target.affirmAggregateAmount = finder.castView((View) finder.findRequiredView(source, R.id.affirm_aggregateAmount, "field 'affirmAggregateAmount'"), R.id.affirm_aggregateAmount, "field 'affirmAggregateAmount'");
        target.affirmDiscountTv = finder.castView((View) finder.findRequiredView(source, R.id.affirm_discount_tv, "field 'affirmDiscountTv'"), R.id.affirm_discount_tv, "field 'affirmDiscountTv'");
        target.affirmPopup = finder.castView((View) finder.findRequiredView(source, R.id.affirm_popup, "field 'affirmPopup'"), R.id.affirm_popup, "field 'affirmPopup'");
        target.affirmInvoiceTv = finder.castView((View) finder.findRequiredView(source, R.id.affirm_invoice_tv, "field 'affirmInvoiceTv'"), R.id.affirm_invoice_tv, "field 'affirmInvoiceTv'");
        target.affirmInvoiceInfo = finder.castView((View) finder.findRequiredView(source, R.id.affirm_invoice_Info, "field 'affirmInvoiceInfo'"), R.id.affirm_invoice_Info, "field 'affirmInvoiceInfo'");
        target.affirmInvoiceInformation = finder.castView((View) finder.findRequiredView(source, R.id.affirm_invoice_information, "field 'affirmInvoiceInformation'"), R.id.affirm_invoice_information, "field 'affirmInvoiceInformation'");
        target.headlineText = finder.castView((View) finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'"), R.id.headline_text, "field 'headlineText'");
        // The back button has no field on the target, so only a local reference is kept and its
        // description names the method it drives instead of a field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Nulls exactly the fields assigned in bind, in the same order, so a field added to bind must
     * also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.affirmFreightTv = null;
        target.affirmGatherOrderTv = null;
        target.freightAffirmLiner = null;
        target.affirmDeliveryServiceTv = null;
        target.affirmModeDistribution = null;
        target.affirmCouponDown = null;
        target.affirmCouponTv = null;
        target.affirmAggregateAmount = null;
        target.affirmDiscountTv = null;
        target.affirmPopup = null;
        target.affirmInvoiceTv = null;
        target.affirmInvoiceInfo = null;
        target.affirmInvoiceInformation = null;
        target.headlineText = null;
    }
}

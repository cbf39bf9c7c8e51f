/*
 * Connects InVoiceMsgActivity's annotated view fields and click handlers to the views of its
 * inflated layout. bind looks up each view by resource id through the Finder, casts it to the
 * field's type and assigns it. It then attaches debounced click listeners to the back and submit
 * views, while unbind nulls the nine view fields again. findRequiredView throws when an id is
 * absent, so the layout must contain every id listed here, and bind must run before any bound
 * field is read.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

/**
 * 发票页面
 */
public class InVoiceMsgActivity$$ViewBinder<T extends InVoiceMsgActivity>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // The quoted description goes into the exception message if the view is missing or has the
        // wrong type, so a failure names the field that could not be bound.
        target.headlineText = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'"),
                R.id.headline_text,
                "field 'headlineText'");
        target.submitTv = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'"),
                R.id.submit_tv,
                "field 'submitTv'");
        target.VATInvoice = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.invoiceType, "field 'VATInvoice'"),
                R.id.invoiceType, "field 'VATInvoice'");
        target.invoiceAliasIpt = (EditText)finder.castView(
                (View)finder.findRequiredView(source, R.id.invoiceAliasIpt, "field 'invoiceAliasIpt'"),
                R.id.invoiceAliasIpt,
                "field 'invoiceAliasIpt'");
        target.invoiceAlias = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.invoiceAlias, "field 'invoiceAlias'"),
                R.id.invoiceAlias,
                "field 'invoiceAlias'");
        target.invoiceHeaderIpt = (EditText)finder.castView(
                (View)finder.findRequiredView(source, R.id.invoiceHeaderIpt, "field 'invoiceHeaderIpt'"),
                R.id.invoiceHeaderIpt,
                "field 'invoiceHeaderIpt'");
        // checkTakerCellphone is taken from R.id.invoiceRelative2, an id that does not follow the
        // field's name, so renaming that layout id means changing this lookup too.
        target.checkTakerCellphone = (EditText)finder.castView(
                (View)finder.findRequiredView(source, R.id.invoiceRelative2, "field 'checkTakerCellphone'"),
                R.id.invoiceRelative2,
                "field 'checkTakerCellphone'");
        target.checkTakerEdt = (EditText)finder.castView(
                (View)finder.findRequiredView(source, R.id.checkTakerEdt, "field 'checkTakerEdt'"),
                R.id.checkTakerEdt,
                "field 'checkTakerEdt'");
        target.invoiceAddressEdt = (EditText)finder.castView(
                (View)finder.findRequiredView(source, R.id.invoiceAddressEdt, "field 'invoiceAddressEdt'"),
                R.id.invoiceAddressEdt,
                "field 'invoiceAddressEdt'");
        // The back view gets both handlers in order: onClick(View) first, which finishes the
        // activity for this id, then the empty no-argument onClick.
        finder.<View>findRequiredView(source, R.id.back_ig, "method 'onClick' and method 'onClick'")
            .setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View view)
                {
                    target.onClick(view);
                    target.onClick();
                }
            });
        // The submit view gets only onClick(View), which chooses between saving and updating.
        finder.<View>findRequiredView(source, R.id.invoiceSubmit, "method 'onClick'")
            .setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View view)
                {
                    target.onClick(view);
                }
            });
    }

    @Override
    public void unbind(T target)
    {
        // Clears the same nine fields that bind assigned, so the activity no longer holds
        // references to the views after unbinding.
        target.headlineText = null;
        target.submitTv = null;
        target.VATInvoice = null;
        target.invoiceAliasIpt = null;
        target.invoiceAlias = null;
        target.invoiceHeaderIpt = null;
        target.checkTakerCellphone = null;
        target.checkTakerEdt = null;
        target.invoiceAddressEdt = null;
    }
}

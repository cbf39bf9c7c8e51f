/*
 * Fills an InvoiceAdapter row holder's view fields from an invoice row layout and clears them on
 * unbind. For each of nine ids, bind looks up the child view with findRequiredView, which raises
 * an error naming the quoted field if the view is absent. It then casts the view to the field's
 * type and assigns it to the holder. unbind nulls the same nine fields. The holder's constructor
 * relies on bind having run, because it attaches listeners to these fields right after binding.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class InvoiceAdapter$InvoiceViewHolder$$ViewBinder<T extends InvoiceAdapter.InvoiceViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed sequence. If any one is missing, binding stops at that point with an
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invoiceAlias, "field 'invoiceAlias'");
    target.alias = (TextView) finder.castView(view, R.id.invoiceAlias, "field 'invoiceAlias'");
    view = finder.findRequiredView(source, R.id.invoiceAliasName, "field 'invoiceAliasName'");
    target.aliasName = (TextView) finder.castView(view, R.id.invoiceAliasName, "field 'invoiceAliasName'");
    view = finder.findRequiredView(source, R.id.invoiceHeaders, "field 'invoiceHeaders'");
    target.headers = (TextView) finder.castView(view, R.id.invoiceHeaders, "field 'invoiceHeaders'");
    view = finder.findRequiredView(source, R.id.invoiceCompany, "field 'invoiceCompany'");
    target.company = (TextView) finder.castView(view, R.id.invoiceCompany, "field 'invoiceCompany'");
    view = finder.findRequiredView(source, R.id.invoiceAds, "field 'invoiceAds'");
    target.address = (TextView) finder.castView(view, R.id.invoiceAds, "field 'invoiceAds'");
    view = finder.findRequiredView(source, R.id.invoiceLinkman, "field 'invoiceLinkman'");
    target.linkman = (TextView) finder.castView(view, R.id.invoiceLinkman, "field 'invoiceLinkman'");
    view = finder.findRequiredView(source, R.id.invoiceCheck, "field 'invoiceCheck'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.invoiceCheck, "field 'invoiceCheck'");
    view = finder.findRequiredView(source, R.id.invoiceOnCheck, "field 'invoiceOnCheck'");
    target.onCheckLayout = (RelativeLayout) finder.castView(view, R.id.invoiceOnCheck, "field 'invoiceOnCheck'");
    // The layout id is invoice_delete, while the label text in the error message reads
    // invoiceDelete.
    view = finder.findRequiredView(source, R.id.invoice_delete, "field 'invoiceDelete'");
    target.deleteButton = (ImageView) finder.castView(view, R.id.invoice_delete, "field 'invoiceDelete'");
  }

  /**
   * Releases every view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.alias = null;
    target.aliasName = null;
    target.headers = null;
    target.company = null;
    target.address = null;
    target.linkman = null;
    target.checkBox = null;
    target.onCheckLayout = null;
    target.deleteButton = null;
  }
}

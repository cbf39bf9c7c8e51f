/*
 * Looks up each of the ten views of a recent-purchase row by resource ID and stores it in the
 * matching ViewHolder field, then clears those fields again in unbind. For each field, bind first
 * finds the view in the source with findRequiredView and then casts it to the field's declared
 * type with castView. If the layout lacks an ID or the view has the wrong type, the call throws,
 * and the quoted field name appears in the error. unbind expects the holder that bind filled and
 * drops every reference it set.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class MainRecentPurchaseAdapter$ViewHolder$$ViewBinder<T extends MainRecentPurchaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-and-cast pair stands alone, so adding a view to the row takes one more pair here and
   * one matching null assignment in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemPresell, "field 'itemPresell'");
    target.presell = finder.castView(view, R.id.itemPresell, "field 'itemPresell'");
    view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.name = finder.castView(view, R.id.itemName, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.itemSpec, "field 'itemSpec'");
    target.spec = finder.castView(view, R.id.itemSpec, "field 'itemSpec'");
    view = finder.findRequiredView(source, R.id.itemUMName, "field 'itemUMName'");
    target.unitName = finder.castView(view, R.id.itemUMName, "field 'itemUMName'");
    view = finder.findRequiredView(source, R.id.itemWeight, "field 'itemWeight'");
    target.weight = finder.castView(view, R.id.itemWeight, "field 'itemWeight'");
    view = finder.findRequiredView(source, R.id.itemRelative, "field 'itemRelative'");
    target.relative = finder.castView(view, R.id.itemRelative, "field 'itemRelative'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.price = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.itemSub, "field 'itemSub'");
    target.subButton = finder.castView(view, R.id.itemSub, "field 'itemSub'");
    view = finder.findRequiredView(source, R.id.itemImg, "field 'itemImg'");
    target.image = finder.castView(view, R.id.itemImg, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.itemCheck, "field 'itemCheck'");
    target.checkLayout = finder.castView(view, R.id.itemCheck, "field 'itemCheck'");
  }

  @Override public void unbind(T target) {
    target.presell = null;
    target.name = null;
    target.spec = null;
    target.unitName = null;
    target.weight = null;
    target.relative = null;
    target.price = null;
    target.subButton = null;
    target.image = null;
    target.checkLayout = null;
  }
}

/*
 * Binds the eleven views of a recent-purchase row to RecentPurchaseAdapter.ViewHolder fields by
 * resource id and nulls them all on unbind. Every lookup is required, so the inflated row must
 * contain each id listed here. castView converts each found View to the declared type of its
 * field.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class RecentPurchaseAdapter$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.RecentPurchaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted string names the field in the error reported when this id is absent from source.
    view = finder.findRequiredView(source, R.id.itemPresell, "field 'itemPresell'");
    target.presellText = finder.castView(view, R.id.itemPresell, "field 'itemPresell'");
    view = finder.findRequiredView(source, R.id.itemImg, "field 'itemImg'");
    target.itemImage = finder.castView(view, R.id.itemImg, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.nameText = finder.castView(view, R.id.itemName, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.itemUMName, "field 'itemUMName'");
    target.unitText = finder.castView(view, R.id.itemUMName, "field 'itemUMName'");
    view = finder.findRequiredView(source, R.id.itemWeight, "field 'itemWeight'");
    target.weightText = finder.castView(view, R.id.itemWeight, "field 'itemWeight'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    // priceText is a Price_TextView, so the view with id itemPrice must be of that type or the
    // cast fails.
    target.priceText = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.itemSub, "field 'itemSub'");
    target.subButton = finder.castView(view, R.id.itemSub, "field 'itemSub'");
    view = finder.findRequiredView(source, R.id.itemCheck, "field 'itemCheck'");
    // checkLayout receives a RelativeLayout, so changing that view's type in the layout breaks
    // this cast.
    target.checkLayout = finder.castView(view, R.id.itemCheck, "field 'itemCheck'");
    view = finder.findRequiredView(source, R.id.itemNub, "field 'itemNub'");
    target.countText = finder.castView(view, R.id.itemNub, "field 'itemNub'");
    view = finder.findRequiredView(source, R.id.itemTime, "field 'itemTime'");
    target.timeText = finder.castView(view, R.id.itemTime, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.itemSpec, "field 'itemSpec'");
    target.specText = finder.castView(view, R.id.itemSpec, "field 'itemSpec'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops this holder's references to the row's views.
    target.presellText = null;
    target.itemImage = null;
    target.nameText = null;
    target.unitText = null;
    target.weightText = null;
    target.priceText = null;
    target.subButton = null;
    target.checkLayout = null;
    target.countText = null;
    target.timeText = null;
    target.specText = null;
  }
}

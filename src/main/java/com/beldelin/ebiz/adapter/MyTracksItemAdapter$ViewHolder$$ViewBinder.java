/*
 * Looks up each view of a tracks list row by resource id, casts it to the type of the matching
 * holder field and stores it there. unbind sets the same fields back to null so the holder stops
 * referring to the row's views. bind must run before any adapter code reads these fields.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class MyTracksItemAdapter$ViewHolder$$ViewBinder<T extends MyTracksItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, naming the quoted field
    // in its message, so every field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.itemImg, "field 'itemImg'");
    target.itemImage = finder.castView(view, R.id.itemImg, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.nameView = finder.castView(view, R.id.itemName, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.itemSpec, "field 'itemSpec'");
    target.specView = finder.castView(view, R.id.itemSpec, "field 'itemSpec'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.priceView = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.itemPriceLinear, "field 'itemPriceLinear'");
    target.priceLayout = finder.castView(view, R.id.itemPriceLinear, "field 'itemPriceLinear'");
    view = finder.findRequiredView(source, R.id.itemAdd, "field 'itemAdd'");
    target.addButton = finder.castView(view, R.id.itemAdd, "field 'itemAdd'");
    // The id uses the underscore form item_delete; it must match both the row layout and the
    // holder's @Bind id.
    view = finder.findRequiredView(source, R.id.item_delete, "field 'itemDelete'");
    target.deleteButton = finder.castView(view, R.id.item_delete, "field 'itemDelete'");
    view = finder.findRequiredView(source, R.id.itemCheck, "field 'itemCheck'");
    target.checkLayout = finder.castView(view, R.id.itemCheck, "field 'itemCheck'");
    view = finder.findRequiredView(source, R.id.my_tracks_item_text, "field 'myTracksItemText'");
    target.dateView = finder.castView(view, R.id.my_tracks_item_text, "field 'myTracksItemText'");
  }

  /**
   * Clears exactly the nine fields that bind sets; a field added to one method has to be added to
   * the other.
   */
  @Override public void unbind(T target) {
    target.itemImage = null;
    target.nameView = null;
    target.specView = null;
    target.priceView = null;
    target.priceLayout = null;
    target.addButton = null;
    target.deleteButton = null;
    target.checkLayout = null;
    target.dateView = null;
  }
}

/*
 * Fills a FavoriteAdapter row holder's view fields from a row layout and clears them again. bind
 * looks up each child view by id with findRequiredView, which fails with an error naming the
 * quoted field if the id is missing. It then casts the view to the field's declared type and
 * stores it on the holder. unbind sets the same eleven fields back to null, so the holder no
 * longer holds the row's views. bind must run before any holder field is read.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.view.Price_TextView;

public class FavoriteAdapter$ViewHolder$$ViewBinder<T extends FavoriteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls does a lookup and then a cast. The quoted text only labels the field in the
   * error that is raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemPresell, "field 'itemPresell'");
    target.presell = (TextView) finder.castView(view, R.id.itemPresell, "field 'itemPresell'");
    view = finder.findRequiredView(source, R.id.itemImg, "field 'itemImg'");
    target.image = (ImageView) finder.castView(view, R.id.itemImg, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.name = (TextView) finder.castView(view, R.id.itemName, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.itemUMName, "field 'itemUMName'");
    target.unit = (TextView) finder.castView(view, R.id.itemUMName, "field 'itemUMName'");
    view = finder.findRequiredView(source, R.id.itemWeight, "field 'itemWeight'");
    target.weight = (TextView) finder.castView(view, R.id.itemWeight, "field 'itemWeight'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    // The itemPrice view in the layout must be the custom Price_TextView, or the cast fails at
    // bind time.
    target.price = (Price_TextView) finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.itemSub, "field 'itemSub'");
    target.subButton = (Button) finder.castView(view, R.id.itemSub, "field 'itemSub'");
    view = finder.findRequiredView(source, R.id.itemCheck, "field 'itemCheck'");
    target.checkLayout = (RelativeLayout) finder.castView(view, R.id.itemCheck, "field 'itemCheck'");
    view = finder.findRequiredView(source, R.id.itemNub, "field 'itemNub'");
    target.countText = (TextView) finder.castView(view, R.id.itemNub, "field 'itemNub'");
    view = finder.findRequiredView(source, R.id.itemTime, "field 'itemTime'");
    target.createdDate = (TextView) finder.castView(view, R.id.itemTime, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.itemSpec, "field 'itemSpec'");
    target.spec = (TextView) finder.castView(view, R.id.itemSpec, "field 'itemSpec'");
  }

  /**
   * Clears every field that bind assigned and leaves the holder otherwise untouched.
   */
  @Override public void unbind(T target) {
    target.presell = null;
    target.image = null;
    target.name = null;
    target.unit = null;
    target.weight = null;
    target.price = null;
    target.subButton = null;
    target.checkLayout = null;
    target.countText = null;
    target.createdDate = null;
    target.spec = null;
  }
}

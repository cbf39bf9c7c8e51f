/*
 * Implements ButterKnife's ViewBinder for the ClassificationAdapter row holder. bind looks up each
 * of the ten required views in the source by resource id, casts it to the holder field's type and
 * stores it there. unbind sets those same fields back to null. The quoted text passed with each id
 * only names the field in the failure raised when a view is missing or has the wrong type.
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

public class ClassificationAdapter$ViewHolder$$ViewBinder<T extends ClassificationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails as soon as its id is absent, so the layout must hold every one of
   * these ten ids. The order of the lookups has no effect on the result, because each pair stands
   * alone.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The descriptive names (such as 'itemPresell') follow the resource ids, not the holder's
    // field names (such as presell).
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
    target.relativeLayout = finder.castView(view, R.id.itemRelative, "field 'itemRelative'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.price = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.itemSub, "field 'itemSub'");
    target.subButton = finder.castView(view, R.id.itemSub, "field 'itemSub'");
    view = finder.findRequiredView(source, R.id.itemImg, "field 'itemImg'");
    target.image = finder.castView(view, R.id.itemImg, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.itemCheck, "field 'itemCheck'");
    target.checkLayout = finder.castView(view, R.id.itemCheck, "field 'itemCheck'");
  }

  /**
   * Clears exactly the ten fields that bind set, so an unbound holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.presell = null;
    target.name = null;
    target.spec = null;
    target.unitName = null;
    target.weight = null;
    target.relativeLayout = null;
    target.price = null;
    target.subButton = null;
    target.image = null;
    target.checkLayout = null;
  }
}

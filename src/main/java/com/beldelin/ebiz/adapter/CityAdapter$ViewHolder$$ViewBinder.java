/*
 * Finds the required view with id city_list_item in the source and casts it into the holder's
 * cityListItem field.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_list_item, "field 'cityListItem'");
    target.cityListItem = finder.castView(view, R.id.city_list_item, "field 'cityListItem'");
  }

  /**
   * Clears the field set by bind, so the holder no longer keeps the view.
   */
  @Override public void unbind(T target) {
    target.cityListItem = null;
  }
}

/*
 * Binds a tracks group row's title text view and list layout into the holder's two fields by
 * resource id, throwing if either is missing, and nulls both on unbind.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class MytracksAdapter$ViewHolder$$ViewBinder<T extends MytracksAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_tracks_item_text, "field 'myTracksItemText'");
    target.titleView = finder.castView(view, R.id.my_tracks_item_text, "field 'myTracksItemText'");
    view = finder.findRequiredView(source, R.id.my_tracks_item_list, "field 'myTracksItemList'");
    target.listLayout = finder.castView(view, R.id.my_tracks_item_list, "field 'myTracksItemList'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.listLayout = null;
  }
}

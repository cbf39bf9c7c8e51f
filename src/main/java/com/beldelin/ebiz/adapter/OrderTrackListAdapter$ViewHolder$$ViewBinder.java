/*
 * Binds the one text field of an OrderTrackListAdapter holder to the view with id
 * order_track_item, which must exist in the row layout, and unbind sets that field back to null.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class OrderTrackListAdapter$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.OrderTrackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_track_item, "field 'orderTrackItem'");
    target.trackText = (TextView) finder.castView(view, R.id.order_track_item, "field 'orderTrackItem'");
  }

  @Override public void unbind(T target) {
    target.trackText = null;
  }
}

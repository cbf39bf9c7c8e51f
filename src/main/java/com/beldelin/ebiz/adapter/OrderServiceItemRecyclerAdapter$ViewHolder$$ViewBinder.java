/*
 * Binds the single image field of an OrderServiceItemRecyclerAdapter holder to the view with id
 * server_list_hor_ig, which findRequiredView demands be present, and unbind clears that field to
 * null.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class OrderServiceItemRecyclerAdapter$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.OrderServiceItemRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.server_list_hor_ig, "field 'serverListHorIg'");
    target.horizontalImage = (ImageView) finder.castView(view, R.id.server_list_hor_ig, "field 'serverListHorIg'");
  }

  @Override public void unbind(T target) {
    target.horizontalImage = null;
  }
}

/*
 * Binds the recent-search row's text view into RecentSearchRecyclerAdapter.ViewHolder by id and
 * releases it on unbind.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class RecentSearchRecyclerAdapter$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.RecentSearchRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // This lookup is required, so a row without recent_item fails here with an error naming the
    // field.
    view = finder.findRequiredView(source, R.id.recent_item, "field 'recentItem'");
    target.recentItemText = finder.castView(view, R.id.recent_item, "field 'recentItem'");
  }

  @Override public void unbind(T target) {
    target.recentItemText = null;
  }
}

/*
 * Binds the single image view of a horizontal order-item row into
 * TotalGroupRecyclerAdapt.ViewHolder and clears it on unbind.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class TotalGroupRecyclerAdapt$ViewHolder$$ViewBinder<T extends com.beldelin.ebiz.adapter.TotalGroupRecyclerAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // This lookup is required, so a missing server_list_hor_ig id fails with this field
    // description.
    view = finder.findRequiredView(source, R.id.server_list_hor_ig, "field 'serverListHorIg'");
    target.serverImage = finder.castView(view, R.id.server_list_hor_ig, "field 'serverListHorIg'");
  }

  @Override public void unbind(T target) {
    target.serverImage = null;
  }
}

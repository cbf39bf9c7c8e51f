/*
 * Connects SearchClassifyActivity to its layout. bind looks up six required views in the source by
 * resource id and casts each into the matching activity field, and unbind sets those same six
 * fields back to null. Each quoted description string is only the label ButterKnife puts in its
 * error if a view is missing; the field actually filled is the one named on the left of each
 * assignment.
 */
package com.beldelin.ebiz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class SearchClassifyActivity$$ViewBinder<T extends SearchClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sear_recent_search_recy, "field 'searRecentSearchRecy'");
    target.recentSearchRecy = finder.castView(view, R.id.sear_recent_search_recy, "field 'searRecentSearchRecy'");
    view = finder.findRequiredView(source, R.id.sear_recent_search_liner, "field 'searRecentSearchLiner'");
    target.recentSearchLiner = finder.castView(view, R.id.sear_recent_search_liner, "field 'searRecentSearchLiner'");
    view = finder.findRequiredView(source, R.id.sear_empty_search_btn, "field 'searEmptySearchBtn'");
    target.emptySearchBtn = finder.castView(view, R.id.sear_empty_search_btn, "field 'searEmptySearchBtn'");
    view = finder.findRequiredView(source, R.id.sear_classify_tv, "field 'searClassifyTv'");
    target.classifyTv = finder.castView(view, R.id.sear_classify_tv, "field 'searClassifyTv'");
    // The addCart id fills the ImageView field addCartIcon, while addShopCart fills the TextView
    // field that shows the cart count.
    view = finder.findRequiredView(source, R.id.addCart, "field 'addCart'");
    target.addCartIcon = finder.castView(view, R.id.addCart, "field 'addCart'");
    view = finder.findRequiredView(source, R.id.addShopCart, "field 'addShopCart'");
    target.shopCartCountTv = finder.castView(view, R.id.addShopCart, "field 'addShopCart'");
  }

  @Override public void unbind(T target) {
    target.recentSearchRecy = null;
    target.recentSearchLiner = null;
    target.emptySearchBtn = null;
    target.classifyTv = null;
    target.addCartIcon = null;
    target.shopCartCountTv = null;
  }
}

/*
 * Wires CollectActivity to its layout. Five views are looked up in the source and cast into the
 * activity's fields. The cart icon and the back button both get click listeners that forward to
 * onClick(View), where the view id decides the action. If a required view is missing,
 * findRequiredView throws during bind.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.favorite_listView, "field 'favoriteListView'");
    target.favoriteListView = finder.castView(view, R.id.favorite_listView, "field 'favoriteListView'");
    // addCart is both a bound field and a click source, so this single lookup serves the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'onClick'");
    target.addCart = finder.castView(view, R.id.addCart, "field 'addCart'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addShopCart, "field 'addShopCart'");
    target.addShopCart = finder.castView(view, R.id.addShopCart, "field 'addShopCart'");
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the five field references are cleared; the listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.headlineText = null;
    target.submitTv = null;
    target.favoriteListView = null;
    target.addCart = null;
    target.addShopCart = null;
  }
}

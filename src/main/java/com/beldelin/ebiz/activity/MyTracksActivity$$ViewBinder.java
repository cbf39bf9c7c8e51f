/*
 * Wires MyTracksActivity's layout to its fields for ButterKnife. bind looks up each required view
 * by id and casts it into the matching target field. It gives the three tappable views (submit,
 * back and the cart icon) a debounced listener that forwards to the target's onClick(View), which
 * tells them apart by id. unbind nulls the same six fields so the activity no longer holds its
 * views.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class MyTracksActivity$$ViewBinder<T extends MyTracksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.my_tracks_Recycler, "field 'myTracksRecycler'");
    target.myTracksRecycler = finder.castView(view, R.id.my_tracks_Recycler, "field 'myTracksRecycler'");
    // The description string names both the field and the method, so the error for a missing view
    // says which binding needed it; findRequiredView throws instead of returning null.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back_ig, "field 'backIg' and method 'onClick'");
    target.backIg = finder.castView(view, R.id.back_ig, "field 'backIg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'onClick'");
    target.addCart = finder.castView(view, R.id.addCart, "field 'addCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // addShopCart gets no listener here; it is only bound as a field.
    view = finder.findRequiredView(source, R.id.addShopCart, "field 'addShopCart'");
    target.addShopCart = finder.castView(view, R.id.addShopCart, "field 'addShopCart'");
  }

  @Override public void unbind(T target) {
    target.headlineText = null;
    target.myTracksRecycler = null;
    target.submitTv = null;
    target.backIg = null;
    target.addCart = null;
    target.addShopCart = null;
  }
}

/*
 * Wires DescriptionActivity to its layout through ButterKnife. bind finds seven required views and
 * casts each one into the matching activity field. It also sets debounced click listeners on three
 * views, and all three call target.onClick(v) with the clicked view, so the activity chooses its
 * action by view id. unbind sets the seven fields back to null.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class DescriptionActivity$$ViewBinder<T extends DescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.des_web, "field 'desWeb'");
    target.desWeb = finder.castView(view, R.id.des_web, "field 'desWeb'");
    view = finder.findRequiredView(source, R.id.des_bottom_count, "field 'desBottomCount'");
    target.desBottomCount = finder.castView(view, R.id.des_bottom_count, "field 'desBottomCount'");
    view = finder.findRequiredView(source, R.id.des_cart_ib, "field 'desCartIb'");
    target.desCartIb = finder.castView(view, R.id.des_cart_ib, "field 'desCartIb'");
    view = finder.findRequiredView(source, R.id.des_cart_num, "field 'desCartNum'");
    target.desCartNum = finder.castView(view, R.id.des_cart_num, "field 'desCartNum'");
    // This view is both stored in desBottomSubmit and given a click listener. If the activity's
    // initListener runs after bind, its setOnClickListener(this) replaces this debounced listener,
    // because a view holds one click listener.
    view = finder.findRequiredView(source, R.id.des_bottom_submit, "field 'desBottomSubmit' and method 'onClick'");
    target.desBottomSubmit = finder.castView(view, R.id.des_bottom_submit, "field 'desBottomSubmit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.des_pull, "field 'desPull'");
    target.desPull = finder.castView(view, R.id.des_pull, "field 'desPull'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    // back_ig and submit_ig are not kept in fields; only their clicks are routed to the activity.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_ig, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * The click listeners stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.desWeb = null;
    target.desBottomCount = null;
    target.desCartIb = null;
    target.desCartNum = null;
    target.desBottomSubmit = null;
    target.desPull = null;
    target.headlineText = null;
  }
}

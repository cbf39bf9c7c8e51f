/*
 * Wires the layout's views into an IntetfaceActivity's annotated fields and sends clicks on the
 * confirm button and the back icon to its onClick method. unbind clears those fields again. Each
 * view is looked up as required, so a layout that lacks any of these ids fails during bind. The
 * quoted field or method description then appears in the error, instead of leaving a null field to
 * fail later.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class IntetfaceActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.IntetfaceActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.interface_edt, "field 'interfaceEdt'");
    target.interfaceEdt = finder.castView(view, R.id.interface_edt, "field 'interfaceEdt'");
    view = finder.findRequiredView(source, R.id.interface_spinner, "field 'interfaceSpinner'");
    target.interfaceSpinner = finder.castView(view, R.id.interface_spinner, "field 'interfaceSpinner'");
    view = finder.findRequiredView(source, R.id.interface_btn, "field 'interfaceBtn' and method 'onClick'");
    target.interfaceBtn = finder.castView(view, R.id.interface_btn, "field 'interfaceBtn'");
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so a fast double tap on the confirm button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The back icon has no field, only a click listener, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops referring to the views. The click listeners set
   * in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.headlineText = null;
    target.submitTv = null;
    target.interfaceEdt = null;
    target.interfaceSpinner = null;
    target.interfaceBtn = null;
  }
}

/*
 * Binds CommandActivity's title, submit text, input box and button into its fields. Back-button
 * taps go through a debounced listener to the no-argument onClick(), not to the onClick(View)
 * overload. The confirm button's own listener is set by the activity in initData, not here. unbind
 * nulls the four fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class CommandActivity$$ViewBinder<T extends CommandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.command_edt, "field 'commandEdt'");
    target.commandEdt = finder.castView(view, R.id.command_edt, "field 'commandEdt'");
    view = finder.findRequiredView(source, R.id.command_btn, "field 'commandBtn'");
    target.commandBtn = finder.castView(view, R.id.command_btn, "field 'commandBtn'");
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Calls the parameterless overload, which finishes the activity, so the onClick(View)
        // override is never reached from this binder.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headlineText = null;
    target.submitTv = null;
    target.commandEdt = null;
    target.commandBtn = null;
  }
}

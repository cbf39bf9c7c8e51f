/*
 * Binds CancelViewHolder's radio button. bind looks up cancel_radio_btn in the source view and
 * casts it into the holder's radioButton field, and unbind sets that field back to null.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class CancelAdapter$CancelViewHolder$$ViewBinder<T extends CancelAdapter.CancelViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_radio_btn, "field 'cancelRadioBtn'");
    target.radioButton = finder.castView(view, R.id.cancel_radio_btn, "field 'cancelRadioBtn'");
  }

  @Override public void unbind(T target) {
    target.radioButton = null;
  }
}

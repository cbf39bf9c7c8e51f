/*
 * Binds InvoiceActivity's list, title and top-right text views from the layout, and routes clicks
 * on that text and on the back icon to onClick. Lookups are required, so a missing id fails during
 * bind rather than leaving a null field.
 */
package com.beldelin.ebiz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class InvoiceActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.InvoiceActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invoiceRecycler, "field 'invoiceRecycler'");
    target.invoiceRecycler = finder.<RecyclerView>castView(view, R.id.invoiceRecycler, "field 'invoiceRecycler'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.<TextView>castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.<TextView>castView(view, R.id.submit_tv, "field 'submitTv'");
    // submit_tv is both a field and a click target, so it gets a listener here in addition to its
    // field assignment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The back icon is bound only as a click target, with no field.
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
   * Clears only the three fields. The views keep their debouncing listeners.
   */
  @Override public void unbind(T target) {
    target.invoiceRecycler = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

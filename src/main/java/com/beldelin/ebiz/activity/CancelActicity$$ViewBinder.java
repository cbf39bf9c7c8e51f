/*
 * Wires the cancel screen's views into a CancelActicity. Each view is looked up as required in the
 * source, cast to its field's type and stored on the target. The cancel button and the back icon
 * each get a debouncing listener that forwards the click to target.onClick. unbind only clears the
 * stored fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class CancelActicity$$ViewBinder<T extends CancelActicity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cancel_text, "field 'cancelText'");
        target.cancelText = finder.castView(view, R.id.cancel_text, "field 'cancelText'");
        view = finder.findRequiredView(source, R.id.cancel_list, "field 'cancelList'");
        target.cancelList = finder.castView(view, R.id.cancel_list, "field 'cancelList'");
        view = finder.findRequiredView(source, R.id.cancel_edt, "field 'cancelEdt'");
        target.cancelEdt = finder.castView(view, R.id.cancel_edt, "field 'cancelEdt'");
        // One lookup serves both the field and its click listener, so the description names both;
        // findRequiredView reports this text if the id is missing.
        view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
        target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_bz, "field 'cancelBz'");
        target.cancelBz = finder.castView(view, R.id.cancel_bz, "field 'cancelBz'");
        view = finder.findRequiredView(source, R.id.cancel_line, "field 'cancelLine'");
        // cancelLine is declared as a plain View, so it is stored without a cast.
        target.cancelLine = view;
        view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
        target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        // back_ig has no field on the target; it is looked up only to attach the listener, and
        // onClick tells it apart by view id.
        view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listeners set in bind stay on their views and still hold
        // the target.
        target.cancelText = null;
        target.cancelList = null;
        target.cancelEdt = null;
        target.cancelButton = null;
        target.cancelBz = null;
        target.cancelLine = null;
        target.headlineText = null;
        target.submitTv = null;
    }
}

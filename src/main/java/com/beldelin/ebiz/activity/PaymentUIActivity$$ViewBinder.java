/*
 * Connects PaymentUIActivity to its layout. bind looks up the title and submit views by id, stores
 * them in the activity's fields, and wires the back image to the no-argument onClick. unbind
 * clears the two fields again.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class PaymentUIActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.PaymentUIActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
        target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
        // The back image gets only a listener and no field, so unbind has nothing to clear for it.
        // DebouncingOnClickListener filters out closely repeated clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headlineText = null;
        target.submitTv = null;
    }
}

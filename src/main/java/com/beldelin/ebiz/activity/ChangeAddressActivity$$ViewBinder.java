/*
 * Binds ChangeAddressActivity's title, submit text and address list views from the source, casting
 * each to its field's type. Clicks on submit_tv and back_ig go through debouncing listeners to
 * target.onClick. unbind clears the three fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class ChangeAddressActivity$$ViewBinder<T extends ChangeAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
        target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
        // submit_tv is both a field and a click source, so one lookup feeds both the cast and the
        // listener.
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.delivery_listview, "field 'deliveryListview'");
        target.deliveryListview = finder.castView(view, R.id.delivery_listview, "field 'deliveryListview'");
        // back_ig gets a listener only; no field stores it.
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
        // Listeners are left attached; only the field references are dropped.
        target.headlineText = null;
        target.submitTv = null;
        target.deliveryListview = null;
    }
}

/*
 * Binds ChangePassword1Activity's title, submit text, phone and code inputs and the send-code
 * button from the source, each cast to its field's type. Three views forward clicks to
 * target.onClick through debouncing listeners: the send-code button, the back icon and the confirm
 * button. unbind clears the five fields and leaves those listeners in place.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class ChangePassword1Activity$$ViewBinder<T extends ChangePassword1Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
        target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        // The phone and code fields take their views from the forget_pwd ids of the layout this
        // screen uses.
        view = finder.findRequiredView(source, R.id.forget_pwd_phone_edt, "field 'phone'");
        target.phone = finder.castView(view, R.id.forget_pwd_phone_edt, "field 'phone'");
        view = finder.findRequiredView(source, R.id.forget_pwd_code_edt, "field 'code'");
        target.code = finder.castView(view, R.id.forget_pwd_code_edt, "field 'code'");
        // The send-code button is both stored and given a listener from the same lookup.
        view = finder.findRequiredView(source, R.id.forget_pwd_code_button_edt, "field 'codeButton' and method 'onClick'");
        target.codeButton = finder.castView(view, R.id.forget_pwd_code_button_edt, "field 'codeButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // forget_pwd_btn has no field; it is bound only so its clicks reach onClick.
        view = finder.findRequiredView(source, R.id.forget_pwd_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headlineText = null;
        target.submitTv = null;
        target.phone = null;
        target.code = null;
        target.codeButton = null;
    }
}

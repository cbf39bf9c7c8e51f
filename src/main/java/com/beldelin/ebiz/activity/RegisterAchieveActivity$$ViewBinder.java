/*
 * Binds RegisterAchieveActivity's two views, the back image into backIv and the success button
 * into successBtn. The description strings name achieveBackIv and registerSuccessBtn, which is
 * what a failed lookup reports. No click listeners are set here, and unbind nulls both fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class RegisterAchieveActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.RegisterAchieveActivity>  implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.achieve_back_iv, "field 'achieveBackIv'");
        target.backIv = finder.castView(view, R.id.achieve_back_iv, "field 'achieveBackIv'");
        view = finder.findRequiredView(source, R.id.register_success_btn, "field 'registerSuccessBtn'");
        target.successBtn = finder.castView(view, R.id.register_success_btn, "field 'registerSuccessBtn'");
    }

    @Override
    public void unbind(T target) {
        target.backIv = null;
        target.successBtn = null;
    }
}

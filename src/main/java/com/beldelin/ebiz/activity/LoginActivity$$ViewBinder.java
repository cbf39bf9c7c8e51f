/*
 * Connects LoginActivity's two TextView fields to their layout views. bind looks up
 * login_register_pwd and login_appVersions as required views, casts each one and assigns it to the
 * target. unbind sets both fields back to null. The string passed with each lookup names the field
 * it fills.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_register_pwd, "field 'loginRegisterPwd'");
    target.loginRegisterPwd = finder.castView(view, R.id.login_register_pwd, "field 'loginRegisterPwd'");
    view = finder.findRequiredView(source, R.id.login_appVersions, "field 'loginAppVersions'");
    target.loginAppVersions = finder.castView(view, R.id.login_appVersions, "field 'loginAppVersions'");
  }

  @Override public void unbind(T target) {
    target.loginRegisterPwd = null;
    target.loginAppVersions = null;
  }
}

/*
 * Copies each required view of the registration layout into the matching field of a
 * RegisterActivity so the activity can use them after binding. bind looks up each view by its
 * resource id through the ButterKnife finder and casts it to the field's declared type. unbind
 * clears the same ten fields, so any bound field added to or removed from the activity must be
 * changed in both methods together.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view by id in the given source and casts it to the target field's
   * type. findRequiredView throws when the id is absent, so a layout missing any of these ids
   * fails as soon as bind runs. The quoted strings only label the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_back_iv, "field 'registerBackIv'");
    target.registerBackIv = finder.castView(view, R.id.register_back_iv, "field 'registerBackIv'");
    view = finder.findRequiredView(source, R.id.register_inputPhoneNumber_rdt, "field 'registerInputPhoneNumberRdt'");
    target.phoneNumberInput = finder.castView(view, R.id.register_inputPhoneNumber_rdt, "field 'registerInputPhoneNumberRdt'");
    view = finder.findRequiredView(source, R.id.register_inputUser_rdt, "field 'registerInputUserRdt'");
    target.userNameInput = finder.castView(view, R.id.register_inputUser_rdt, "field 'registerInputUserRdt'");
    view = finder.findRequiredView(source, R.id.register_inputPhone_rdt, "field 'registerInputPhoneRdt'");
    target.phoneCodeInput = finder.castView(view, R.id.register_inputPhone_rdt, "field 'registerInputPhoneRdt'");
    view = finder.findRequiredView(source, R.id.register_nextTep_btn, "field 'registerNextTepBtn'");
    target.nextStepButton = finder.castView(view, R.id.register_nextTep_btn, "field 'registerNextTepBtn'");
    view = finder.findRequiredView(source, R.id.register_hqyzm_btn, "field 'registerHqyzmBtn'");
    target.getCodeButton = finder.castView(view, R.id.register_hqyzm_btn, "field 'registerHqyzmBtn'");
    view = finder.findRequiredView(source, R.id.register_cooperation_agreement_tv, "field 'registerCooperationAgreementTv'");
    target.cooperationAgreementText = finder.castView(view, R.id.register_cooperation_agreement_tv, "field 'registerCooperationAgreementTv'");
    view = finder.findRequiredView(source, R.id.register_male, "field 'registerMale'");
    target.maleRadio = finder.castView(view, R.id.register_male, "field 'registerMale'");
    view = finder.findRequiredView(source, R.id.register_female, "field 'registerFemale'");
    target.femaleRadio = finder.castView(view, R.id.register_female, "field 'registerFemale'");
    view = finder.findRequiredView(source, R.id.register_sex, "field 'registerSex'");
    target.sexGroup = finder.castView(view, R.id.register_sex, "field 'registerSex'");
  }

  /**
   * Sets every field written by bind back to null so the activity no longer holds the views; any
   * use of these fields after this and before the next bind would hit null.
   */
  @Override public void unbind(T target) {
    target.registerBackIv = null;
    target.phoneNumberInput = null;
    target.userNameInput = null;
    target.phoneCodeInput = null;
    target.nextStepButton = null;
    target.getCodeButton = null;
    target.cooperationAgreementText = null;
    target.maleRadio = null;
    target.femaleRadio = null;
    target.sexGroup = null;
  }
}

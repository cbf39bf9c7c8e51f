/*
 * Copies the four required views of the agreement screen into a RegisterAgreementActivity by
 * resource id and casts each one to its field type. unbind nulls the same four fields, so both
 * methods must cover the same set.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class RegisterAgreementActivity$$ViewBinder<T extends RegisterAgreementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is not found in the source, so a layout lacking any of
   * these four ids fails as soon as bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_back_iv, "field 'agreementBackIv'");
    target.backIv = finder.castView(view, R.id.agreement_back_iv, "field 'agreementBackIv'");
    view = finder.findRequiredView(source, R.id.agreement_edt, "field 'agreementEdt'");
    target.agreementEdit = finder.castView(view, R.id.agreement_edt, "field 'agreementEdt'");
    view = finder.findRequiredView(source, R.id.agreement_check, "field 'agreementCheck'");
    target.agreementCheck = finder.castView(view, R.id.agreement_check, "field 'agreementCheck'");
    view = finder.findRequiredView(source, R.id.agreement_affirm_btn, "field 'agreementAffirmBtn'");
    target.affirmButton = finder.castView(view, R.id.agreement_affirm_btn, "field 'agreementAffirmBtn'");
  }

  @Override public void unbind(T target) {
    target.backIv = null;
    target.agreementEdit = null;
    target.agreementCheck = null;
    target.affirmButton = null;
  }
}

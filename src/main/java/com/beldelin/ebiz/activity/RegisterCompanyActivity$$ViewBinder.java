/*
 * Connects each view field of a RegisterCompanyActivity to the view with the matching resource id,
 * and later releases those references. bind looks up every id in the supplied source, casts it to
 * the field's declared type and stores it on the target. unbind sets the same sixteen fields back
 * to null, so the two lists must be kept in step whenever a bound field is added or removed.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import com.beldelin.ebiz.R;

public class RegisterCompanyActivity$$ViewBinder<T extends RegisterCompanyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The finder hides how views are located in the source, which is an activity or a view. The
   * fields are assigned one after another, so a lookup that fails stops binding part-way and
   * leaves the later fields unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with this id exists in the source. The quoted string
    // only names the field in that error, and castView uses it again when the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.register_company_rdt, "field 'registerCompanyRdt'");
    target.registerCompanyRdt = finder.castView(view, R.id.register_company_rdt, "field 'registerCompanyRdt'");
    view = finder.findRequiredView(source, R.id.register_StorePhotos_rdt, "field 'registerStorePhotosRdt'");
    target.registerStorePhotosRdt = finder.castView(view, R.id.register_StorePhotos_rdt, "field 'registerStorePhotosRdt'");
    view = finder.findRequiredView(source, R.id.register_coding_rdt, "field 'registerCodingRdt'");
    target.registerCodingRdt = finder.castView(view, R.id.register_coding_rdt, "field 'registerCodingRdt'");
    view = finder.findRequiredView(source, R.id.register_businessLicense_iv, "field 'registerBusinessLicenseIv'");
    target.registerBusinessLicenseIv = finder.castView(view, R.id.register_businessLicense_iv, "field 'registerBusinessLicenseIv'");
    view = finder.findRequiredView(source, R.id.register_registration_iv, "field 'registerRegistrationIv'");
    target.registerRegistrationIv = finder.castView(view, R.id.register_registration_iv, "field 'registerRegistrationIv'");
    view = finder.findRequiredView(source, R.id.register_organization_iv, "field 'registerOrganizationIv'");
    target.registerOrganizationIv = finder.castView(view, R.id.register_organization_iv, "field 'registerOrganizationIv'");
    view = finder.findRequiredView(source, R.id.registerCpy_nextTep_btn, "field 'registerCpyNextTepBtn'");
    target.registerCpyNextTepBtn = finder.castView(view, R.id.registerCpy_nextTep_btn, "field 'registerCpyNextTepBtn'");
    view = finder.findRequiredView(source, R.id.register_StoreAddress_rdt, "field 'registerStoreAddressRdt'");
    target.registerStoreAddressRdt = finder.castView(view, R.id.register_StoreAddress_rdt, "field 'registerStoreAddressRdt'");
    view = finder.findRequiredView(source, R.id.register_photo_iv, "field 'registerPhotoIv'");
    target.registerPhotoIv = finder.castView(view, R.id.register_photo_iv, "field 'registerPhotoIv'");
    view = finder.findRequiredView(source, R.id.register_scan_iv, "field 'registerScanIv'");
    target.registerScanIv = finder.castView(view, R.id.register_scan_iv, "field 'registerScanIv'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.register_storeRegion_rdt, "field 'registerStoreRegionRdt'");
    target.registerStoreRegionRdt = finder.castView(view, R.id.register_storeRegion_rdt, "field 'registerStoreRegionRdt'");
    view = finder.findRequiredView(source, R.id.register_StorePhotos_img, "field 'registerStorePhotosImg'");
    target.registerStorePhotosImg = finder.castView(view, R.id.register_StorePhotos_img, "field 'registerStorePhotosImg'");
    view = finder.findRequiredView(source, R.id.register_validateCoderdt, "field 'registerValidateCoderdt'");
    target.registerValidateCodeRdt = finder.castView(view, R.id.register_validateCoderdt, "field 'registerValidateCoderdt'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.company_back_iv, "field 'companyBackIv'");
    target.companyBackIv = finder.castView(view, R.id.company_back_iv, "field 'companyBackIv'");
  }

  /**
   * Clearing every field lets the views be collected once the activity stops using them; touching
   * a field after this yields null.
   */
  @Override public void unbind(T target) {
    target.registerCompanyRdt = null;
    target.registerStorePhotosRdt = null;
    target.registerCodingRdt = null;
    target.registerBusinessLicenseIv = null;
    target.registerRegistrationIv = null;
    target.registerOrganizationIv = null;
    target.registerCpyNextTepBtn = null;
    target.registerStoreAddressRdt = null;
    target.registerPhotoIv = null;
    target.registerScanIv = null;
    target.textView = null;
    target.registerStoreRegionRdt = null;
    target.registerStorePhotosImg = null;
    target.registerValidateCodeRdt = null;
    target.textView2 = null;
    target.companyBackIv = null;
  }
}

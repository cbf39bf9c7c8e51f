/*
 * Connects a UserTestingActivity to its layout: eight status TextViews plus the headline and
 * submit TextViews are found by id and assigned to the activity's fields. The back_ig view gets a
 * click listener that calls the activity's no-argument onClick. unbind nulls those ten fields but
 * leaves the listener on back_ig.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class UserTestingActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.UserTestingActivity>
        implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent from the view
    // hierarchy being bound, so every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.user_ba_user_state, "field 'userBaUserState'");
    // castView casts the found view to the field's type, TextView here, and reuses the same
    // description in the error if the cast fails.
    target.userBaUserState = finder.castView(view, R.id.user_ba_user_state, "field 'userBaUserState'");
    view = finder.findRequiredView(source, R.id.user_ba_entity_state, "field 'userBaEntityState'");
    target.userBaEntityState = finder.castView(view, R.id.user_ba_entity_state, "field 'userBaEntityState'");
    view = finder.findRequiredView(source, R.id.user_ba_entityCatalog_state, "field 'userBaEntityCatalogState'");
    target.userBaEntityCatalogState = finder.castView(view, R.id.user_ba_entityCatalog_state, "field 'userBaEntityCatalogState'");
    view = finder.findRequiredView(source, R.id.user_crmListingDetail_state, "field 'userCrmListingDetailState'");
    target.userCrmListingDetailState = finder.castView(view, R.id.user_crmListingDetail_state, "field 'userCrmListingDetailState'");
    view = finder.findRequiredView(source, R.id.user_ba_categoryDetail_state, "field 'userBaCategoryDetailState'");
    target.userBaCategoryDetailState = finder.castView(view, R.id.user_ba_categoryDetail_state, "field 'userBaCategoryDetailState'");
    view = finder.findRequiredView(source, R.id.user_ba_item_state, "field 'userBaItemState'");
    target.userBaItemState = finder.castView(view, R.id.user_ba_item_state, "field 'userBaItemState'");
    view = finder.findRequiredView(source, R.id.user_ba_organization_item_state, "field 'userBaOrganizationItemState'");
    target.userBaOrganizationItemState = finder.castView(view, R.id.user_ba_organization_item_state, "field 'userBaOrganizationItemState'");
    view = finder.findRequiredView(source, R.id.user_ba_std_item_state, "field 'userBaStdItemState'");
    target.userBaStdItemState = finder.castView(view, R.id.user_ba_std_item_state, "field 'userBaStdItemState'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // back_ig is looked up only to attach the listener; it is not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the bound fields so the activity holds no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.userBaUserState = null;
    target.userBaEntityState = null;
    target.userBaEntityCatalogState = null;
    target.userCrmListingDetailState = null;
    target.userBaCategoryDetailState = null;
    target.userBaItemState = null;
    target.userBaOrganizationItemState = null;
    target.userBaStdItemState = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

/*
 * Looks up each of the thirteen row views of a cart item holder by its resource id under a source
 * object and assigns it to the matching holder field; unbind clears the same fields again. The
 * finder does both the lookup and the cast, so the same binder works for any source the finder
 * accepts.
 */
package com.beldelin.ebiz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class CartCommodityAdapter$ViewHolder$$ViewBinder<T extends CartCommodityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails when the id is not found under source, and
   * its error message names the quoted field. castView then casts to the field's declared type, so
   * a layout whose view with that id has a different type fails here instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_sub, "field 'btnSub'");
    target.btnSub = finder.castView(view, R.id.btn_sub, "field 'btnSub'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view = finder.findRequiredView(source, R.id.cart_PromotionType, "field 'PromotionType'");
    target.promotionType = finder.castView(view, R.id.cart_PromotionType, "field 'PromotionType'");
    view = finder.findRequiredView(source, R.id.cart_PromotionName, "field 'PromotionName'");
    target.promotionName = finder.castView(view, R.id.cart_PromotionName, "field 'PromotionName'");
    view = finder.findRequiredView(source, R.id.cat_item_invalid, "field 'invalid'");
    target.invalid = finder.castView(view, R.id.cat_item_invalid, "field 'invalid'");
    view = finder.findRequiredView(source, R.id.cat_item_check, "field 'itemCheck'");
    target.itemCheck = finder.castView(view, R.id.cat_item_check, "field 'itemCheck'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_prime, "field 'tvPrime'");
    target.tvPrime = finder.castView(view, R.id.tv_prime, "field 'tvPrime'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.cart_qty_tip_tv, "field 'cartQtyTipTv'");
    target.cartQtyTipTv = finder.castView(view, R.id.cart_qty_tip_tv, "field 'cartQtyTipTv'");
    view = finder.findRequiredView(source, R.id.frame_cart_details, "field 'frameCartDetails'");
    target.frameCartDetails = finder.castView(view, R.id.frame_cart_details, "field 'frameCartDetails'");
  }

  /**
   * Sets every field bound above back to null, so the holder no longer refers to the row's views.
   * Call it only on a holder that was bound earlier; its fields must not be used afterwards.
   */
  @Override public void unbind(T target) {
    target.btnSub = null;
    target.etNum = null;
    target.btnAdd = null;
    target.promotionType = null;
    target.promotionName = null;
    target.invalid = null;
    target.itemCheck = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvPrime = null;
    target.tvWeight = null;
    target.cartQtyTipTv = null;
    target.frameCartDetails = null;
  }
}

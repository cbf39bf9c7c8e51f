/*
 * Attaches CommodityEvaluationActivity to its layout. Six views are looked up in the source and
 * cast into the matching fields, including the rating bar and comment box read when a review is
 * submitted. The submit text and the back button get debounced listeners that both call
 * onClick(View), which switches on the view id to either finish or submit.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class CommodityEvaluationActivity$$ViewBinder<T extends CommodityEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    // submit_tv is needed as a field and as a click source. One lookup covers both, so a layout
    // without it fails at bind time.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.commodity_image_ig, "field 'commodityImageIg'");
    target.commodityImageIg = finder.castView(view, R.id.commodity_image_ig, "field 'commodityImageIg'");
    view = finder.findRequiredView(source, R.id.commodity_star_rb, "field 'commodityStarRb'");
    target.commodityStarRb = finder.castView(view, R.id.commodity_star_rb, "field 'commodityStarRb'");
    view = finder.findRequiredView(source, R.id.commodity_msg_edt, "field 'commodityMsgeDt'");
    target.commodityMsgeDt = finder.castView(view, R.id.commodity_msg_edt, "field 'commodityMsgeDt'");
    view = finder.findRequiredView(source, R.id.commodity_check, "field 'commodityCheck'");
    target.commodityCheck = finder.castView(view, R.id.commodity_check, "field 'commodityCheck'");
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls all six field references; the two click listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.headlineText = null;
    target.submitTv = null;
    target.commodityImageIg = null;
    target.commodityStarRb = null;
    target.commodityMsgeDt = null;
    target.commodityCheck = null;
  }
}

/*
 * Binds ServiceEvaluationActivity to its layout. bind fetches the three rating bars, the message
 * box, the title and the submit text into the activity's fields, and wires the back icon and the
 * publish button to the activity's onClick. unbind clears the six view fields only; the two click
 * listeners stay attached to their views.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class ServiceEvaluationActivity$$ViewBinder<T extends ServiceEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes a missing view fail binding with the quoted description in the message,
   * rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_commodity_packaging_rb, "field 'serviceCommodityPackagingRb'");
    target.serviceCommodityPackagingRb = finder.castView(view, R.id.service_commodity_packaging_rb, "field 'serviceCommodityPackagingRb'");
    view = finder.findRequiredView(source, R.id.service_delivery_speed_rb, "field 'serviceDeliverySpeedRb'");
    target.serviceDeliverySpeedRb = finder.castView(view, R.id.service_delivery_speed_rb, "field 'serviceDeliverySpeedRb'");
    view = finder.findRequiredView(source, R.id.service_service_attitude_rb, "field 'serviceServiceAttitudeRb'");
    target.serviceServiceAttitudeRb = finder.castView(view, R.id.service_service_attitude_rb, "field 'serviceServiceAttitudeRb'");
    view = finder.findRequiredView(source, R.id.service_msg_edt, "field 'serviceMsgEdt'");
    target.serviceMsgEdt = finder.castView(view, R.id.service_msg_edt, "field 'serviceMsgEdt'");
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    // These two views are not stored in fields; each gets a DebouncingOnClickListener whose
    // doClick forwards the clicked view to target.onClick, where the view's id picks the action.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.service_publish_service_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.serviceCommodityPackagingRb = null;
    target.serviceDeliverySpeedRb = null;
    target.serviceServiceAttitudeRb = null;
    target.serviceMsgEdt = null;
    target.headlineText = null;
    target.submitTv = null;
  }
}

/*
 * Binds the views of the order tracking screen to fields of the activity and wires their click
 * handlers, then clears those fields again on unbind. bind finds each view by resource id in the
 * given source through the Finder, casts it to the field's type and stores it on the target. Four
 * views (submit_ig, the map button, the track button and back_ig) also get a
 * DebouncingOnClickListener that forwards to the target's single onClick method, which picks the
 * action by view id. The target's view fields hold views only between a bind call and the
 * following unbind call, so bind must run before any of them is read.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

/**
 * The type parameter lets the same binder serve OrderTrackingActivity or any subclass of it.
 * Fields are assigned directly on the target, so every bound field in the activity must stay
 * non-private, which works because both classes share a package.
 */
public class OrderTrackingActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.OrderTrackingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, such as the activity itself. findRequiredView raises
   * an error when an id has no view, and the quoted description is what that error names, so a
   * layout that lacks any of these ids fails here rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener is attached right after its own
    // lookup and before view is reassigned; moving a listener further down would attach it to the
    // wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
    target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
    // The description names both the field and the method because this view is stored on the
    // target and also receives a click listener.
    view = finder.findRequiredView(source, R.id.submit_ig, "field 'submitIg' and method 'onClick'");
    target.submitIg = finder.castView(view, R.id.submit_ig, "field 'submitIg'");
    // The debouncing listener holds back further clicks until the current one has been handed on,
    // so a quick double tap on the phone icon calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view; onClick switches on its id to choose the action, so all four
        // listeners can share one handler.
        target.onClick(p0);
      }
    });
    // From here the layout repeats a pattern per order stage: an image, often a second order
    // image, a label, a date label and a containing layout, each group bound under its own ids.
    view = finder.findRequiredView(source, R.id.details_state_tv, "field 'detailsStateTv'");
    target.detailsStateTv = finder.castView(view, R.id.details_state_tv, "field 'detailsStateTv'");
    view = finder.findRequiredView(source, R.id.orderStatus_liner, "field 'orderStatusLiner'");
    target.orderStatusLiner = finder.castView(view, R.id.orderStatus_liner, "field 'orderStatusLiner'");
    view = finder.findRequiredView(source, R.id.details_orderNo_tv, "field 'detailsOrderNoTv'");
    target.detailsOrderNoTv = finder.castView(view, R.id.details_orderNo_tv, "field 'detailsOrderNoTv'");
    view = finder.findRequiredView(source, R.id.details_submit_ig, "field 'detailsSubmitIg'");
    target.detailsSubmitIg = finder.castView(view, R.id.details_submit_ig, "field 'detailsSubmitIg'");
    view = finder.findRequiredView(source, R.id.details_submit_order_ig, "field 'detailsSubmitOrderIg'");
    target.detailsSubmitOrderIg = finder.castView(view, R.id.details_submit_order_ig, "field 'detailsSubmitOrderIg'");
    view = finder.findRequiredView(source, R.id.details_submit_tv, "field 'detailsSubmitTv'");
    target.detailsSubmitTv = finder.castView(view, R.id.details_submit_tv, "field 'detailsSubmitTv'");
    view = finder.findRequiredView(source, R.id.details_date_submit_tv, "field 'detailsDateSubmitTv'");
    target.detailsDateSubmitTv = finder.castView(view, R.id.details_date_submit_tv, "field 'detailsDateSubmitTv'");
    view = finder.findRequiredView(source, R.id.details_submit_liner, "field 'detailsSubmitLiner'");
    target.detailsSubmitLiner = finder.castView(view, R.id.details_submit_liner, "field 'detailsSubmitLiner'");
    view = finder.findRequiredView(source, R.id.details_succeed_ig, "field 'detailsSucceedIg'");
    target.detailsSucceedIg = finder.castView(view, R.id.details_succeed_ig, "field 'detailsSucceedIg'");
    view = finder.findRequiredView(source, R.id.details_succeed_order_ig, "field 'detailsSucceedOrderIg'");
    target.detailsSucceedOrderIg = finder.castView(view, R.id.details_succeed_order_ig, "field 'detailsSucceedOrderIg'");
    view = finder.findRequiredView(source, R.id.details_succeed_tv, "field 'detailsSucceedTv'");
    target.detailsSucceedTv = finder.castView(view, R.id.details_succeed_tv, "field 'detailsSucceedTv'");
    view = finder.findRequiredView(source, R.id.details_date_succeed_tv, "field 'detailsDateSucceedTv'");
    target.detailsDateSucceedTv = finder.castView(view, R.id.details_date_succeed_tv, "field 'detailsDateSucceedTv'");
    view = finder.findRequiredView(source, R.id.details_succeed_liner, "field 'detailsSucceedLiner'");
    target.detailsSucceedLiner = finder.castView(view, R.id.details_succeed_liner, "field 'detailsSucceedLiner'");
    view = finder.findRequiredView(source, R.id.details_stockrl_ig, "field 'detailsStockrlIg'");
    target.detailsStockrlIg = finder.castView(view, R.id.details_stockrl_ig, "field 'detailsStockrlIg'");
    view = finder.findRequiredView(source, R.id.details_stockrl_order_ig, "field 'detailsStockrlOrderIg'");
    target.detailsStockrlOrderIg = finder.castView(view, R.id.details_stockrl_order_ig, "field 'detailsStockrlOrderIg'");
    view = finder.findRequiredView(source, R.id.details_stockrl_tv, "field 'detailsStockrlTv'");
    target.detailsStockrlTv = finder.castView(view, R.id.details_stockrl_tv, "field 'detailsStockrlTv'");
    view = finder.findRequiredView(source, R.id.details_date_stockrl_tv, "field 'detailsDateStockrlTv'");
    target.detailsDateStockrlTv = finder.castView(view, R.id.details_date_stockrl_tv, "field 'detailsDateStockrlTv'");
    view = finder.findRequiredView(source, R.id.details_stockrl_liner, "field 'detailsStockrlLiner'");
    target.detailsStockrlLiner = finder.castView(view, R.id.details_stockrl_liner, "field 'detailsStockrlLiner'");
    view = finder.findRequiredView(source, R.id.details_receiving_ig, "field 'detailsReceivingIg'");
    target.detailsReceivingIg = finder.castView(view, R.id.details_receiving_ig, "field 'detailsReceivingIg'");
    view = finder.findRequiredView(source, R.id.details_receiving_oder_ig, "field 'detailsReceivingOderIg'");
    target.detailsReceivingOderIg = finder.castView(view, R.id.details_receiving_oder_ig, "field 'detailsReceivingOderIg'");
    view = finder.findRequiredView(source, R.id.details_receiving_tv, "field 'detailsReceivingTv'");
    target.detailsReceivingTv = finder.castView(view, R.id.details_receiving_tv, "field 'detailsReceivingTv'");
    view = finder.findRequiredView(source, R.id.details_date_receiving_tv, "field 'detailsDateReceivingTv'");
    target.detailsDateReceivingTv = finder.castView(view, R.id.details_date_receiving_tv, "field 'detailsDateReceivingTv'");
    view = finder.findRequiredView(source, R.id.details_receiving_liner, "field 'detailsReceivingLiner'");
    target.detailsReceivingLiner = finder.castView(view, R.id.details_receiving_liner, "field 'detailsReceivingLiner'");
    view = finder.findRequiredView(source, R.id.details_finish_ig, "field 'detailsFinishIg'");
    target.detailsFinishIg = finder.castView(view, R.id.details_finish_ig, "field 'detailsFinishIg'");
    view = finder.findRequiredView(source, R.id.details_finish_tv, "field 'detailsFinishTv'");
    target.detailsFinishTv = finder.castView(view, R.id.details_finish_tv, "field 'detailsFinishTv'");
    view = finder.findRequiredView(source, R.id.details_date_finish_tv, "field 'detailsDateFinishTv'");
    target.detailsDateFinishTv = finder.castView(view, R.id.details_date_finish_tv, "field 'detailsDateFinishTv'");
    view = finder.findRequiredView(source, R.id.details_finish_liner, "field 'detailsFinishLiner'");
    target.detailsFinishLiner = finder.castView(view, R.id.details_finish_liner, "field 'detailsFinishLiner'");
    // The map button is both stored and listened to; the activity shows or hides it depending on
    // the order history, and the listener stays attached either way.
    view = finder.findRequiredView(source, R.id.details_mapButton_btn, "field 'detailsMapButtonBtn' and method 'onClick'");
    target.detailsMapButtonBtn = finder.castView(view, R.id.details_mapButton_btn, "field 'detailsMapButtonBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the map button: stored on the target and routed to onClick, where its id
    // selects the logistics dialog.
    view = finder.findRequiredView(source, R.id.details_track_btn, "field 'detailsTrackBtn' and method 'onClick'");
    target.detailsTrackBtn = finder.castView(view, R.id.details_track_btn, "field 'detailsTrackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logistics container and the list are only stored here; item clicks on the list are set
    // up later by the activity itself once tracking data arrives.
    view = finder.findRequiredView(source, R.id.details_logistics_relative, "field 'detailsLogisticsRelative'");
    target.detailsLogisticsRelative = finder.castView(view, R.id.details_logistics_relative, "field 'detailsLogisticsRelative'");
    view = finder.findRequiredView(source, R.id.details_track_list, "field 'detailsTrackList'");
    target.detailsTrackList = finder.castView(view, R.id.details_track_list, "field 'detailsTrackList'");
    view = finder.findRequiredView(source, R.id.details_entrepot_tv, "field 'detailsEntrepotTv'");
    target.detailsEntrepotTv = finder.castView(view, R.id.details_entrepot_tv, "field 'detailsEntrepotTv'");
    view = finder.findRequiredView(source, R.id.details_date_entrepot_tv, "field 'detailsDateEntrepotTv'");
    target.detailsDateEntrepotTv = finder.castView(view, R.id.details_date_entrepot_tv, "field 'detailsDateEntrepotTv'");
    view = finder.findRequiredView(source, R.id.details_entrepot_ig, "field 'detailsEntrepotIg'");
    target.detailsEntrepotIg = finder.castView(view, R.id.details_entrepot_ig, "field 'detailsEntrepotIg'");
    view = finder.findRequiredView(source, R.id.details_entrepot_order_ig, "field 'detailsEntrepotOrderIg'");
    target.detailsEntrepotOrderIg = finder.castView(view, R.id.details_entrepot_order_ig, "field 'detailsEntrepotOrderIg'");
    view = finder.findRequiredView(source, R.id.details_entrepot_liner, "field 'detailsEntrepotLiner'");
    target.detailsEntrepotLiner = finder.castView(view, R.id.details_entrepot_liner, "field 'detailsEntrepotLiner'");
    // back_ig has no field on the target, only a click listener, so its description names just the
    // method and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null, in the same order, each of the 38 fields that bind assigned, so the target no
   * longer refers to the views. Click listeners set during bind remain on the views themselves;
   * only the target's references are dropped.
   */
  @Override public void unbind(T target) {
    target.headlineText = null;
    target.submitIg = null;
    target.detailsStateTv = null;
    target.orderStatusLiner = null;
    target.detailsOrderNoTv = null;
    target.detailsSubmitIg = null;
    target.detailsSubmitOrderIg = null;
    target.detailsSubmitTv = null;
    target.detailsDateSubmitTv = null;
    target.detailsSubmitLiner = null;
    target.detailsSucceedIg = null;
    target.detailsSucceedOrderIg = null;
    target.detailsSucceedTv = null;
    target.detailsDateSucceedTv = null;
    target.detailsSucceedLiner = null;
    target.detailsStockrlIg = null;
    target.detailsStockrlOrderIg = null;
    target.detailsStockrlTv = null;
    target.detailsDateStockrlTv = null;
    target.detailsStockrlLiner = null;
    target.detailsReceivingIg = null;
    target.detailsReceivingOderIg = null;
    target.detailsReceivingTv = null;
    target.detailsDateReceivingTv = null;
    target.detailsReceivingLiner = null;
    target.detailsFinishIg = null;
    target.detailsFinishTv = null;
    target.detailsDateFinishTv = null;
    target.detailsFinishLiner = null;
    target.detailsMapButtonBtn = null;
    target.detailsTrackBtn = null;
    target.detailsLogisticsRelative = null;
    target.detailsTrackList = null;
    target.detailsEntrepotTv = null;
    target.detailsDateEntrepotTv = null;
    target.detailsEntrepotIg = null;
    target.detailsEntrepotOrderIg = null;
    target.detailsEntrepotLiner = null;
  }
}

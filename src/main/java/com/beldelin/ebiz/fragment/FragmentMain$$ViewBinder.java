/*
 * Binds the home fragment's fields to the views in its inflated layout and routes their clicks to
 * the fragment. bind looks up each required view by resource id in the given source, casts it to
 * the field's type and assigns it to the target; seven of the views also get a debouncing click
 * listener that forwards to the target's onClick. unbind later sets every field that bind assigned
 * back to null. bind must run after the layout exists, and unbind leaves the fields null, so any
 * code that reads them afterwards has to check for null.
 */
package com.beldelin.ebiz.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class FragmentMain$$ViewBinder<T extends FragmentMain> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the same find, cast and assign sequence for each field, reusing the local view variable
   * so a listener can be attached right after the cast. The description string passed to each call
   * names the field and, where one is attached, the method, and it appears in the error raised
   * when a required view is missing from the layout or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_search, "field 'mainSearch' and method 'onClick'");
    target.mainSearch = finder.castView(view, R.id.main_search, "field 'mainSearch'");
    // The listener is a ButterKnife debouncing listener, which ignores a second click that arrives
    // before the first has finished dispatching; every click is forwarded to the single onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner container only gets a field assignment and no click handler, so taps on it are
    // not routed to the fragment.
    view = finder.findRequiredView(source, R.id.main_banner, "field 'mainBanner'");
    target.mainBanner = finder.castView(view, R.id.main_banner, "field 'mainBanner'");
    view = finder.findRequiredView(source, R.id.main_favorite, "field 'mainFavorite' and method 'onClick'");
    target.mainFavorite = finder.castView(view, R.id.main_favorite, "field 'mainFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_classify, "field 'mainClassify' and method 'onClick'");
    target.mainClassify = finder.castView(view, R.id.main_classify, "field 'mainClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_coupon, "field 'mainCoupon' and method 'onClick'");
    target.mainCoupon = finder.castView(view, R.id.main_coupon, "field 'mainCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_order, "field 'mainOrder' and method 'onClick'");
    target.mainOrder = finder.castView(view, R.id.main_order, "field 'mainOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_liner, "field 'mainLiner'");
    target.mainLiner = finder.castView(view, R.id.main_liner, "field 'mainLiner'");
    view = finder.findRequiredView(source, R.id.recent_purchase, "field 'recentPurchase'");
    target.recentPurchase = finder.castView(view, R.id.recent_purchase, "field 'recentPurchase'");
    view = finder.findRequiredView(source, R.id.main_list, "field 'mainList'");
    target.mainList = finder.castView(view, R.id.main_list, "field 'mainList'");
    // The id here is camel-cased rather than underscored, so it must stay exactly as written in
    // the layout for the lookup to succeed.
    view = finder.findRequiredView(source, R.id.viewAll, "field 'viewAll' and method 'onClick'");
    target.viewAll = finder.castView(view, R.id.viewAll, "field 'viewAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.SelectedTopics, "field 'SelectedTopics'");
    target.SelectedTopics = finder.castView(view, R.id.SelectedTopics, "field 'SelectedTopics'");
    view = finder.findRequiredView(source, R.id.autoText, "field 'autoText'");
    target.autoText = finder.castView(view, R.id.autoText, "field 'autoText'");
    view = finder.findRequiredView(source, R.id.main_iss, "field 'mainIss'");
    target.mainIss = finder.castView(view, R.id.main_iss, "field 'mainIss'");
    view = finder.findRequiredView(source, R.id.main_gradation, "field 'mainGradation'");
    target.mainGradation = finder.castView(view, R.id.main_gradation, "field 'mainGradation'");
    view = finder.findRequiredView(source, R.id.main_bar, "field 'mainBar'");
    target.mainBar = finder.castView(view, R.id.main_bar, "field 'mainBar'");
    view = finder.findRequiredView(source, R.id.main_total, "field 'mainTotal'");
    target.mainTotal = finder.castView(view, R.id.main_total, "field 'mainTotal'");
    view = finder.findRequiredView(source, R.id.main_previce, "field 'mainPrevice' and method 'onClick'");
    target.mainPrevice = finder.castView(view, R.id.main_previce, "field 'mainPrevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_msg, "field 'myMsg'");
    target.myMsg = finder.castView(view, R.id.my_msg, "field 'myMsg'");
    view = finder.findRequiredView(source, R.id.main_topics_web, "field 'mainTopicsWeb'");
    target.mainTopicsWeb = finder.castView(view, R.id.main_topics_web, "field 'mainTopicsWeb'");
  }

  /**
   * Nulls each field bind assigned, in the same order, so the fragment drops its references to the
   * destroyed view tree; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mainSearch = null;
    target.mainBanner = null;
    target.mainFavorite = null;
    target.mainClassify = null;
    target.mainCoupon = null;
    target.mainOrder = null;
    target.mainLiner = null;
    target.recentPurchase = null;
    target.mainList = null;
    target.viewAll = null;
    target.SelectedTopics = null;
    target.autoText = null;
    target.mainIss = null;
    target.mainGradation = null;
    target.mainBar = null;
    target.mainTotal = null;
    target.mainPrevice = null;
    target.myMsg = null;
    target.mainTopicsWeb = null;
  }
}

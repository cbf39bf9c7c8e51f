/*
 * Connects FragmentClassify's view fields to the views of its inflated layout and wires the sort
 * label's click to the fragment's onClick. FragmentClassify.onCreateView reaches bind through
 * ButterKnife.bind, and onDestroyView reaches unbind, which drops every reference so the fragment
 * keeps no views once they are destroyed.
 */
package com.beldelin.ebiz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableListView;

public class FragmentClassify$$ViewBinder<T extends com.beldelin.ebiz.fragment.FragmentClassify> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps: findRequiredView looks the id up in source and fails
   * with the quoted description if it is absent, then castView checks the view against the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.main_commodity_list, "field 'mainCommodityList'");
    target.mainCommodityList = (ListView) finder.castView(view, R.id.main_commodity_list, "field 'mainCommodityList'");
    view = (View) finder.findRequiredView(source, R.id.main_classification_list, "field 'mainClassificationList'");
    target.mainClassificationList = (PullableListView) finder.castView(view, R.id.main_classification_list, "field 'mainClassificationList'");
    view = (View) finder.findRequiredView(source, R.id.main_classification_pull, "field 'mainClassificationPull'");
    target.mainClassificationPull = (PullToRefreshLayout) finder.castView(view, R.id.main_classification_pull, "field 'mainClassificationPull'");
    view = (View) finder.findRequiredView(source, R.id.main_load_fail, "field 'mainLoadFail'");
    target.mainLoadFail = (LinearLayout) finder.castView(view, R.id.main_load_fail, "field 'mainLoadFail'");
    view = (View) finder.findRequiredView(source, R.id.classify_linear, "field 'classifyLinear'");
    target.classifyLinear = (LinearLayout) finder.castView(view, R.id.classify_linear, "field 'classifyLinear'");
    // The description names both the field and the method because this one view also receives the
    // click handler set below.
    view = (View) finder.findRequiredView(source, R.id.cart_sort, "field 'cartSort' and method 'onClick'");
    target.cartSort = (TextView) finder.castView(view, R.id.cart_sort, "field 'cartSort'");
    // The debouncing listener filters rapid repeat taps before calling target.onClick, so a quick
    // double tap does not build the sort popup twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.cart_popu, "field 'cartPopu'");
    target.cartPopu = (RelativeLayout) finder.castView(view, R.id.cart_popu, "field 'cartPopu'");
  }

  /**
   * Nulls the same seven fields that bind assigns; a field left out here would keep its view
   * referenced after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mainCommodityList = null;
    target.mainClassificationList = null;
    target.mainClassificationPull = null;
    target.mainLoadFail = null;
    target.classifyLinear = null;
    target.cartSort = null;
    target.cartPopu = null;
  }
}

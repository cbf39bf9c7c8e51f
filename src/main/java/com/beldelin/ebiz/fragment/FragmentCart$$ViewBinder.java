/*
 * Wires FragmentCart's annotated view fields to the views of an inflated layout and clears them
 * again. bind looks up each id under source through the finder, which treats every view as
 * required, then casts it to the field's type and stores it straight into the field; unbind sets
 * the same eight fields back to null. The fields are assigned directly, so they must stay visible
 * to this class from the same package.
 */
package com.beldelin.ebiz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.beldelin.ebiz.R;

public class FragmentCart$$ViewBinder<T extends FragmentCart> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field and goes into the finder's error when the id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.order_delete_delete, "field 'orderDeleteDelete'");
        target.orderDeleteDelete = finder.castView(view, R.id.order_delete_delete, "field 'orderDeleteDelete'");
        view = finder.findRequiredView(source, R.id.fragment_cart_fail, "field 'fragmentCartFail'");
        target.fragmentCartFail = finder.castView(view, R.id.fragment_cart_fail, "field 'fragmentCartFail'");
        view = finder.findRequiredView(source, R.id.cat_listView_layout_bg_error, "field 'catListViewLayoutBgError'");
        target.catListViewLayoutBgError = finder.castView(view, R.id.cat_listView_layout_bg_error, "field 'catListViewLayoutBgError'");
        view = finder.findRequiredView(source, R.id.fragmentcat_lisview, "field 'fragmentCatLisview'");
        target.fragmentCatLisview = finder.castView(view, R.id.fragmentcat_lisview, "field 'fragmentCatLisview'");
        view = finder.findRequiredView(source, R.id.order_cat_check, "field 'orderCatCheck'");
        target.orderCatCheck = finder.castView(view, R.id.order_cat_check, "field 'orderCatCheck'");
        view = finder.findRequiredView(source, R.id.order_bottom_total, "field 'orderBottomTotal'");
        target.orderBottomTotal = finder.castView(view, R.id.order_bottom_total, "field 'orderBottomTotal'");
        view = finder.findRequiredView(source, R.id.order_bottom_submit, "field 'orderBottomSubmit'");
        target.orderBottomSubmit = finder.castView(view, R.id.order_bottom_submit, "field 'orderBottomSubmit'");
        view = finder.findRequiredView(source, R.id.fragment_cart_content, "field 'fragmentCartContent'");
        target.fragmentCartContent = finder.castView(view, R.id.fragment_cart_content, "field 'fragmentCartContent'");
    }

    /**
     * Reached through ButterKnife.unbind, as in onDestroyView, so the fragment stops holding views
     * of a destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.orderDeleteDelete = null;
        target.fragmentCartFail = null;
        target.catListViewLayoutBgError = null;
        target.fragmentCatLisview = null;
        target.orderCatCheck = null;
        target.orderBottomTotal = null;
        target.orderBottomSubmit = null;
        target.fragmentCartContent = null;
    }
}

/*
 * Binds RecentPurchaseActivity's five view fields by id. It routes clicks on the cart image and
 * the back image to the activity's onClick(View), passing the clicked view so the activity can
 * switch on its id. unbind clears the five fields and leaves the listeners as set.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

public class RecentPurchaseActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.RecentPurchaseActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
        target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        view = finder.findRequiredView(source, R.id.favorite_listView, "field 'favoriteListView'");
        target.favoriteListView = finder.castView(view, R.id.favorite_listView, "field 'favoriteListView'");
        // The cart image is both stored in addCart and given the click handler, so one lookup does
        // both and the description names both.
        view = finder.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'onClick'");
        target.addCart = finder.castView(view, R.id.addCart, "field 'addCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // addShopCart is only stored. The activity passes it to ElseUtil.loadCart, to the adapter,
        // and as the end point of the add-to-cart animation.
        view = finder.findRequiredView(source, R.id.addShopCart, "field 'addShopCart'");
        target.addShopCart = finder.castView(view, R.id.addShopCart, "field 'addShopCart'");
        // The back image has no field, only a listener, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back_ig, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headlineText = null;
        target.submitTv = null;
        target.favoriteListView = null;
        target.addCart = null;
        target.addShopCart = null;
    }
}

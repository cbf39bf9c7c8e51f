/*
 * Binds PointsDetailActivity's views. bind looks up each required id in source, casts it into the
 * matching field, and attaches the no-argument onClick to the back image, which here is also kept
 * as the backIg field. unbind nulls all seven fields, so the activity holds no view references
 * after unbinding.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableListView;

public class PointsDetailActivity$$ViewBinder<T extends com.beldelin.ebiz.activity.PointsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'");
        target.headlineText = finder.castView(view, R.id.headline_text, "field 'headlineText'");
        // One lookup serves both the field and the click handler, so the description names both.
        // If the id is missing from the layout, findRequiredView fails with this description in
        // its message.
        view = finder.findRequiredView(source, R.id.back_ig, "field 'backIg' and method 'onClick'");
        target.backIg = finder.castView(view, R.id.back_ig, "field 'backIg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The list and its pull-to-refresh container are bound separately. The activity sets
        // adapters on the list and the refresh listener on the container.
        view = finder.findRequiredView(source, R.id.integral_list, "field 'integralList'");
        target.integralList = finder.castView(view, R.id.integral_list, "field 'integralList'");
        view = finder.findRequiredView(source, R.id.integral_pull, "field 'IntegralPull'");
        target.IntegralPull = finder.castView(view, R.id.integral_pull, "field 'IntegralPull'");
        view = finder.findRequiredView(source, R.id.navigation_total, "field 'navigationTotal'");
        target.navigationTotal = finder.castView(view, R.id.navigation_total, "field 'navigationTotal'");
        view = finder.findRequiredView(source, R.id.navigation_integral_detail, "field 'navigationIntegralDetail'");
        target.navigationIntegralDetail = finder.castView(view, R.id.navigation_integral_detail, "field 'navigationIntegralDetail'");
        view = finder.findRequiredView(source, R.id.navigation_blow, "field 'navigationBlow'");
        target.navigationBlow = finder.castView(view, R.id.navigation_blow, "field 'navigationBlow'");
    }

    /**
     * Only fields are cleared. The click listener set on the back image in bind is not removed.
     */
    @Override
    public void unbind(T target) {
        target.headlineText = null;
        target.backIg = null;
        target.integralList = null;
        target.IntegralPull = null;
        target.navigationTotal = null;
        target.navigationIntegralDetail = null;
        target.navigationBlow = null;
    }
}

/*
 * Connects InstallActivity's five annotated TextView fields to their views by resource id. It
 * wires the back view to the activity's no-argument onClick, which finishes the screen.
 * findRequiredView throws if an id is missing from the layout, and unbind clears the same five
 * fields.
 */
package com.beldelin.ebiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldelin.ebiz.R;

/**
 * 设置页面
 */
public class InstallActivity$$ViewBinder<T extends InstallActivity>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.installAccountTv = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.install_account_tv, "field 'installAccountTv'"),
                R.id.install_account_tv,
                "field 'installAccountTv'");
        // The description string names the field in the exception message when the lookup or cast
        // fails.
        target.installVersionsUpTv = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.install_versionsUp_tv, "field 'installVersionsUpTv'"),
                R.id.install_versionsUp_tv,
                "field 'installVersionsUpTv'");
        target.installVersionsCodeTv = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.install_versions_code_tv, "field 'installVersionsCodeTv'"),
                R.id.install_versions_code_tv,
                "field 'installVersionsCodeTv'");
        target.headlineText = (TextView)finder.castView(
                (View)finder.findRequiredView(source, R.id.headline_text, "field 'headlineText'"),
                R.id.headline_text,
                "field 'headlineText'");
        target.installFaqTv = (TextView)finder
                .castView((View)finder.findRequiredView(source, R.id.install_faq_tv, "field 'installFaqTv'"),
                        R.id.install_faq_tv,
                        "field 'installFaqTv'");
        // Only the no-argument onClick runs for back. InstallActivity's onClick(View) has no back
        // case, so closing the screen depends on this listener alone.
        finder.<View>findRequiredView(source, R.id.back_ig, "method 'onClick'")
            .setOnClickListener(new DebouncingOnClickListener() {

                @Override
                public void doClick(View view)
                {
                    target.onClick();
                }
            });
    }

    @Override
    public void unbind(T target)
    {
        // Nulls each field bind assigned, so the activity stops referencing those views once
        // unbound.
        target.installAccountTv = null;
        target.installVersionsUpTv = null;
        target.installVersionsCodeTv = null;
        target.headlineText = null;
        target.installFaqTv = null;
    }
}

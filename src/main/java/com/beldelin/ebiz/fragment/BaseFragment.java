/*
 * Base for fragments built from a layout id: onCreateView inflates getLayoutId() without attaching
 * it, binds the annotated fields with ButterKnife, then calls initView, so subclasses can already
 * use bound views there.
 */
package com.beldelin.ebiz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

}

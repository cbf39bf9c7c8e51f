/*
 * Shows a fixed empty-state screen: onCreateView inflates the shared order layout, makes the empty
 * layout visible and binds refreshLayout through ButterKnife. No orders are ever requested.
 * onDestroyView unbinds so the field no longer holds the destroyed view.
 */
package com.beldelin.ebiz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.view.PullToRefreshLayout;

public class Fragment_Order_Return extends Fragment implements View.OnClickListener {

    /**
     * The field is package-private, not private, so the binder in the same package can assign it
     * and clear it.
     */
    @Bind(R.id.order_item_sv)
    PullToRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_item, null);
        emptyLayout = (LinearLayout) view.findViewById(R.id.order_item_ll);
        // Made visible every time, since this fragment loads no data that could hide it.
        emptyLayout.setVisibility(View.VISIBLE);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

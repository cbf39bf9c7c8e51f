/*
 * RecyclerView adapter for tracks group rows, each holding a title and a list layout. Row count
 * follows the size of its own tracks list. Holders are created from the my_tracks_item_one layout
 * and bound through ButterKnife.
 */
package com.beldelin.ebiz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.MyTracks;

import java.util.ArrayList;
import java.util.List;

public class MytracksAdapter extends RecyclerView.Adapter {
    /**
     * Starting with an empty list keeps getItemCount from ever seeing null; while the list is
     * empty it returns 0.
     */
    private List<MyTracks> tracks = new ArrayList<>();

    private LayoutInflater inflater;

    private ViewHolder lastViewHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the adapter needs no context of its
        // own; attachToRoot is false because RecyclerView attaches rows itself.
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.my_tracks_item_one, parent, false);
        lastViewHolder = new ViewHolder(view);
        return lastViewHolder;
    }

    public void bindItemHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * ButterKnife.bind in the constructor fills both fields through the matching ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.my_tracks_item_text)
        TextView titleView;//标题
        @Bind(R.id.my_tracks_item_list)
        RelativeLayout listLayout;//列表布局

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

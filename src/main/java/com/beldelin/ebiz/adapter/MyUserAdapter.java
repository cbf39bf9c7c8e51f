/*
 * Lists users in a RecyclerView, each row showing the entity name and an image loaded from a URL
 * built out of the entity code. A tap on a row's check layout is reported, together with the bound
 * position, to the listener registered through setOnItemClickListener.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.UserMsg;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

/**
 * 描述：用户列表适配器
 */
public class MyUserAdapter extends RecyclerView.Adapter {
    private List<UserMsg> users;

    /**
     * Stays null until setOnItemClickListener runs; it must be set before any row is tapped,
     * because the click handler calls it directly.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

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

    public MyUserAdapter(Context activity, List<UserMsg> users) {
        this.users = users;
        inflater = LayoutInflater.from(activity);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_user_item, parent, false);
        lastViewHolder = new ViewHolder(view);
        return lastViewHolder;
    }

    public void bindItemHolder(ViewHolder holder, final int position) {
        holder.userName.setText(users.get(position).getEntityName());
        // The image URL takes the first six characters of the entity code, e.g. "ABC1234567" gives
        // ".../ABC123.png". substring(0, 6) throws for a code shorter than six characters.
        ElseUtil.getImag("http://images.example/entity/" + users.get(position).getEntityCode().substring(0, 6) + ".png", holder.userImage);
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Receives the tapped view and its bound adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_ig)
        ImageView userImage;
        @Bind(R.id.user_item)
        TextView userName;
        @Bind(R.id.user_check)
        LinearLayout checkLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

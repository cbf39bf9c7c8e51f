/*
 * Lists the individual messages of a category in a RecyclerView and reports row actions to a
 * listener the caller sets. Each holder wires its long-click layout and delete button once, in its
 * constructor. It reports the holder's current adapter position, so the listener can find the
 * MessageListBean in the list it passed in. Without setClickListener, long presses are still
 * consumed but nothing is reported.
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
import com.beldelin.ebiz.entity.MsgDetail;

import java.util.List;

public class MsgDetailAdapter extends RecyclerView.Adapter<MsgDetailAdapter.ViewHolder> {
    private List<MsgDetail.MessageListBean> messages;
    private LayoutInflater inflater;
    private Context context;
    private ViewHolder lastHolder;
    /**
     * Read when an event happens, not when a holder is created, so setting it after rows exist
     * still takes effect.
     */
    private OnRecyclerViewClickListener clickListener = null;

    public MsgDetailAdapter(List<MsgDetail.MessageListBean> messages, Context context) {
        this.messages = messages;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setClickListener(OnRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.mag_item, viewGroup, false);
        lastHolder = new ViewHolder(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.message.setText(messages.get(i).getCreatedDate());
        viewHolder.date.setText(messages.get(i).getMsg());
        viewHolder.title.setText(messages.get(i).getTitle());

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Non-static so that the listeners can reach the adapter's clickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.msg_date)
        TextView date;
        @Bind(R.id.msg_data)
        TextView message;
        @Bind(R.id.msg_name)
        TextView title;
        @Bind(R.id.msg_long)
        LinearLayout longClickLayout;
        @Bind(R.id.msg_delete)
        ImageView deleteButton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            longClickLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition gives the row's position at the moment of the event,
                        // so it stays right after items move. It is RecyclerView.NO_POSITION (-1)
                        // while a change is still pending.
                        clickListener.onLongItemClick(v, getAdapterPosition());
                    }
                    // Returning true consumes the long press even when no listener is set.
                    return true;
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    //  OnRecyclerViewClickListener点击
    public interface OnRecyclerViewClickListener {
        /**
         * onItemClick comes from the delete button and onLongItemClick from a long press on the
         * row layout.
         */
        void onItemClick(View v, int position);

        void onLongItemClick(View v, int position);
    }
}

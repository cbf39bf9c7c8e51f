/*
 * Lists message categories in a RecyclerView, one row per CenterMsg, showing a type icon, an
 * unread dot, a name and the message text. onCreateViewHolder inflates a row whose holder binds
 * its views at construction. onBindViewHolder fills the row for a position and sets a click
 * handler that opens MsgDetailActivity for that category.
 */
package com.beldelin.ebiz.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.MsgDetailActivity;
import com.beldelin.ebiz.entity.CenterMsg;

import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {
    private List<CenterMsg> messages;
    private LayoutInflater inflater;
    private Activity activity;
    private ViewHolder lastHolder;

    public MessageCenterAdapter(List<CenterMsg> msgs, Activity activity) {
        messages = msgs;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it yet.
        View view = inflater.inflate(R.layout.message_list, viewGroup, false);
        lastHolder = new ViewHolder(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Types 100, 200 and 300 each pick an icon; for any other type this code sets no icon.
        if (messages.get(position).getMsgType() == 100) {
            viewHolder.icon.setImageResource(R.mipmap.iconsale);
        } else if (messages.get(position).getMsgType() == 200) {
            viewHolder.icon.setImageResource(R.mipmap.order_detail);
        } else if (messages.get(position).getMsgType() == 300) {
            viewHolder.icon.setImageResource(R.mipmap.noification);
        }
        // INVISIBLE instead of GONE keeps the dot's space, so the row layout does not shift
        // between read and unread.
        if (messages.get(position).getUnReadNum() > 0) {
            viewHolder.unreadDot.setVisibility(View.VISIBLE);

        } else {
            viewHolder.unreadDot.setVisibility(View.INVISIBLE);
        }
        viewHolder.name.setText(messages.get(position).getDicName());
        viewHolder.message.setText(messages.get(position).getMsg());
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the type and name to the detail screen and finishes this activity, so
                // leaving the detail screen does not return to this one.
                Intent intent = new Intent(activity, MsgDetailActivity.class);
                intent.putExtra("MsgType", messages.get(position).getMsgType());
                intent.putExtra("Title", messages.get(position).getDicName());
                activity.startActivity(intent);
                activity.finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Binding in the constructor means every field is set before onBindViewHolder uses it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.msg_ig)
        ImageView icon;
        @Bind(R.id.msg_name)
        TextView name;
        @Bind(R.id.msg_item)
        TextView message;
        @Bind(R.id.msg_dian)
        TextView unreadDot;
        @Bind(R.id.msg_re)
        RelativeLayout layout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}

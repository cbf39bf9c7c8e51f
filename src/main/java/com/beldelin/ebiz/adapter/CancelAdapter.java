/*
 * Shows cancellation reasons as a single-choice list of radio buttons and writes the chosen
 * reason's name into a given TextView. Checked state is kept per position in checkedStates rather
 * than in the reused views, so onBindViewHolder restores it each time a row is bound. A click
 * clears every stored flag and records the clicked position. It then calls notifyDataSetChanged so
 * that all rows rebind and only the clicked one stays checked.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Reason;

import java.util.HashMap;
import java.util.List;

public class CancelAdapter extends RecyclerView.Adapter<CancelAdapter.CancelViewHolder> {

    private Context context;
    private CancelViewHolder currentHolder;
    private List<Reason> reasons;
    private TextView reasonText;
    /**
     * Keys are positions written as strings. A position with no entry yields null here, which is
     * treated as unchecked.
     */
    private HashMap<String, Boolean> checkedStates = new HashMap<>();

    public CancelAdapter(Context context,List<Reason> reasons ,TextView reasonText) {
        this.context = context;
        this.reasons = reasons;
        this.reasonText = reasonText;
    }

    @Override
    public CancelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cancel_user_item, parent, false);
        currentHolder = new CancelViewHolder(view);
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(CancelViewHolder holder, int position) {
        holder.radioButton.setText(reasons.get(position).getName());
        holder.radioButton.setChecked(Boolean.TRUE.equals(checkedStates.get(String.valueOf(position))));
        // A new listener is attached on every bind, so a reused view always acts on the position
        // it now shows.
        holder.radioButton.setOnClickListener(new OnCheck(position,holder.radioButton).listener);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    static class CancelViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.cancel_radio_btn)
        RadioButton radioButton;

        CancelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The listener field below is set before the constructor body runs, but it reads position and
     * radioButton only when clicked, after both are assigned.
     */
    private class OnCheck {

        private int position;
        private RadioButton radioButton;

        OnCheck(int position, RadioButton radioButton) {
            this.position = position;
            this.radioButton = radioButton;
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (String key : checkedStates.keySet()){
                    checkedStates.put(key,false);
                }
                // With position 0 checked, a click on position 2 leaves {"0": false, "2": true}.
                checkedStates.put(String.valueOf(position),radioButton.isChecked());
                notifyDataSetChanged();
                reasonText.setText(reasons.get(position).getName());
            }
        };
    }
}

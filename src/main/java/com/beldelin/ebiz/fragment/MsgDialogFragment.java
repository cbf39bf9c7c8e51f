package com.beldelin.ebiz.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.MsgDetailActivity;
import com.beldelin.ebiz.entity.MsgDetailDialog;

/**
 * The home page's dialog for the latest unread message: its title and text, with "view", which
 * opens the message list of its type as the message centre does, and "close". The message is kept
 * in the arguments, so a re-created fragment shows it again.
 */
public class MsgDialogFragment extends DialogFragment {

    public MsgDialogFragment() {
    }

    public MsgDialogFragment(MsgDetailDialog message) {
        Bundle args = new Bundle();
        args.putString("Title", message.getTitle());
        args.putString("Msg", message.getMsg());
        args.putInt("MsgType", message.getMsgType());
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("Title"))
                .setMessage(args.getString("Msg"))
                .setPositiveButton(R.string.popup_msg_view, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                        intent.putExtra("MsgType", args.getInt("MsgType"));
                        intent.putExtra("Title", args.getString("Title"));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.popup_close, null)
                .create();
    }
}

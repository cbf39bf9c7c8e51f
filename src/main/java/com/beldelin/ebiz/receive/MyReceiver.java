/*
 * Receives JPush broadcasts, logs each one with its extras, and branches on the action. A custom
 * message is rebroadcast inside the app, but only while MainActivity reports itself in the
 * foreground. An opened notification starts one of two activities, chosen by its alert text.
 * Registration, notification arrival, rich-push and connection events are only logged. printBundle
 * turns the extras into log text and expands the JSON extra field into one line per entry.
 */
package com.beldelin.ebiz.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.beldelin.ebiz.activity.MainActivity;
import com.beldelin.ebiz.activity.MsgDetailActivity;
import com.beldelin.ebiz.activity.ShipmentsJPushActivity;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ExampleUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		ElseUtil.printMsg("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: "
				+ printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			ElseUtil.printMsg("JPush", "[MyReceiver] 接收Registration Id : "
					+ bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			ElseUtil.printMsg("JPush", "[MyReceiver] 接收到推送下来的自定义消息: "
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			forwardMessageBroadcast(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			ElseUtil.printMsg("[MyReceiver] 接收到推送下来的通知", "JPush");
			// The notification id and alert text are read here, but only the id is logged.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			String content = bundle.getString(JPushInterface.EXTRA_ALERT);
			ElseUtil.printMsg("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId, "JPush");

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			ElseUtil.printMsg("JPush", "[MyReceiver] 用户点击打开了通知");

			String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
			ElseUtil.printMsg("[MyReceiver] 接收到推送下来的通知的content: " + bundle.getString(JPushInterface.EXTRA_ALERT), "JPush");
			Intent i = null;
			// Alerts containing the fixed phrase open the shipments screen, and every other alert
			// opens the message detail screen.
			if (alert.contains("他人付款")) {
				i = new Intent(context, ShipmentsJPushActivity.class);
			} else {
				i = new Intent(context, MsgDetailActivity.class);
			}
			// The target activity gets all of the push extras plus MsgType 200.
			i.putExtras(bundle);
			i.putExtra("MsgType", 200);
			// NEW_TASK is required because a BroadcastReceiver context is not an Activity.
			// CLEAR_TOP removes any activities stacked above an existing instance of the target.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			ElseUtil.printMsg("JPush",
					"[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {  
            // Defaults to false when the intent carries no connection flag.
            boolean connected =  
                    intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);  
            ElseUtil.printMsg("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to "  
                    + connected); 
        } else {
			ElseUtil.printMsg("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Each key is read with a getter matching its stored type: the notification id as an
			// int, the connection flag as a boolean, and everything else as a string.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// On API 9 and above, an empty extra string is logged and skipped before any JSON
				// parsing. isEmpty is only available from that level.
				if (Build.VERSION.SDK_INT >= 9&&bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					ElseUtil.printMsg("JPush", "This message has no Extra data");
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						// Each JSON field becomes its own line under the extra key. For example,
						// {"a":"1"} yields "value: [a - 1]".
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					ElseUtil.printMsg("JPush", "Get message extra JSON error!");
				}
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 主界面在前台时把自定义消息以广播转发出去
	private void forwardMessageBroadcast(Context context, Bundle bundle) {
		// Nothing is sent when the main screen is not in the foreground. The message is always
		// attached. The extras are attached only if they parse as a JSON object with at least one
		// field: "{}" is left off, and malformed JSON prints a stack trace while the broadcast is
		// still sent without extras.
		if (MainActivity.inForeground) {
			String messge = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Intent msgIntent = new Intent("com.beldelin.ebiz.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", messge);
			if (!ExampleUtil.isEmpty(extras)) {
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (extraJson.length() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			context.sendBroadcast(msgIntent);
		}
	}
}

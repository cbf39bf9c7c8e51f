/*
 * Turns a Button into a countdown button. start disables it and runs a CountDownTimer that shows
 * the remaining seconds after defaultString. onFinish enables it again, restores the text and
 * notifies an optional listener. The constructor takes both times in seconds.
 */
package com.beldelin.ebiz.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class CodeButtonHelper {
	private OnFinishListener listener;

	private Button button;
	private CountDownTimer countDownTimer;

	public CodeButtonHelper(final Button button, final String defaultString,
                           int millisInFuture, int countDownInterval) {
		this.button = button;
		// The tick interval is 10 ms shorter than the requested step. For example, 60 and 1 give a
		// 60000 ms timer that ticks every 990 ms.
		countDownTimer = new CountDownTimer(millisInFuture * 1000,
				(countDownInterval * 1000) - 10) {

			public void onTick(long millisUntilFinished) {
				// Adding 15 ms before integer division keeps a tick that arrives slightly early on
				// the intended second. For example, 58988 ms left shows (58988+15)/1000 = 59.
				button.setText(defaultString + "(" + (millisUntilFinished + 15)
						/ 1000 + "秒)");
			}

			public void onFinish() {
				button.setEnabled(true);
				button.setText(defaultString);
				if (listener != null) {
					listener.finish();
				}
			}
		};
	}

	public void start() {
		button.setEnabled(false);
		countDownTimer.start();
	}

	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}

	public interface OnFinishListener {
		public void finish();
	}
}

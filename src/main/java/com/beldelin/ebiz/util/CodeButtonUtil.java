/*
 * Runs the same disable, count down and re-enable cycle as CodeButtonHelper. The difference is the
 * tick text: it always reads "重新发送(Ns)", and defaultString returns only when the count finishes.
 * Times are passed in seconds, and an optional listener is told when the count ends.
 */
package com.beldelin.ebiz.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class CodeButtonUtil {

    private OnFinishListener listener;

    private Button button;
    private CountDownTimer countDownTimer;

    public CodeButtonUtil(final Button button, final String defaultString, int millisInFuture, int countDownInterval) {
        this.button = button;
        // Converts seconds to milliseconds. The tick interval is 10 ms under the step, so with a
        // 1-second step ticks come every 990 ms.
        countDownTimer = new CountDownTimer(millisInFuture * 1000, (countDownInterval * 1000) - 10) {

            public void onTick(long millisUntilFinished) {
                // The 15 ms added before dividing rounds a slightly early tick up to the expected
                // whole second. For example, 29990 ms left shows 30s.
                button.setText("重新发送(" + (millisUntilFinished + 15) / 1000 + "s)");
            }
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                if(listener!=null) {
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

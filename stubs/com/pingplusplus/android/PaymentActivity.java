/*
 * Billing stand-in's payment screen (see Pingpp): answers at once, unpaid unless a test set it.
 * A paid answer is confirmed to the shop server the way the provider does it: the
 * charge.succeeded event goes to the notify URL the charge names, before the app hears "success".
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (Pingpp.isAnswerPaid()) {
            notifyPaid(getIntent().getStringExtra(EXTRA_CHARGE));
            result.putExtra("pay_result", "success");
        } else {
            result.putExtra("pay_result", "fail");
            result.putExtra("error_msg", "unpaid");
            result.putExtra("extra_msg", "no payment channel in this build");
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** Posts {"type":"charge.succeeded","data":{"object":<the charge, paid>}} to its notify_url. */
    private static void notifyPaid(final String charge) {
        Thread post = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject paid = new JSONObject(charge).put("paid", true);
                    byte[] event = new JSONObject().put("type", "charge.succeeded")
                            .put("data", new JSONObject().put("object", paid)).toString().getBytes(StandardCharsets.UTF_8);
                    HttpURLConnection c = (HttpURLConnection) new URL(paid.getString("notify_url")).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(event);
                    }
                    Log.i("Pingpp", "charge.succeeded sent, HTTP " + c.getResponseCode());
                    c.disconnect();
                } catch (Exception e) {
                    Log.w("Pingpp", "charge.succeeded not sent: " + e);
                }
            }
        });
        post.start();
        try {
            post.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

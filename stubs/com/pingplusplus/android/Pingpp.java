/*
 * Billing stand-in for the payment SDK, which no registry serves. It takes no payment: it opens
 * its PaymentActivity, which hands the result back to the caller's onActivityResult under
 * REQUEST_CODE_PAYMENT with "pay_result" = "fail" (unpaid). Only a test's own call to
 * setAnswerPaid(true) makes it answer "success", after it has confirmed the charge to the shop
 * server as the provider would (the charge.succeeded event to the charge's notify_url).
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    private static boolean answerPaid;

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: whether the stand-in answers paid. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    static boolean isAnswerPaid() {
        return answerPaid;
    }
}

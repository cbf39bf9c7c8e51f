/* Billing stand-in's payment screen (see Pingpp): answers at once, unpaid unless a test set it. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (Pingpp.isAnswerPaid()) {
            result.putExtra("pay_result", "success");
        } else {
            result.putExtra("pay_result", "fail");
            result.putExtra("error_msg", "unpaid");
            result.putExtra("extra_msg", "no payment channel in this build");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}

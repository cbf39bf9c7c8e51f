/*
 * Handles the response that starts a payment. On success, the response data is passed as a string
 * to the Pingpp library's createPayment, with the activity's context cast to the launching
 * Activity. On failure, it reports through DataFactory, opens OrderActivity through
 * ElseUtil.intentDataClass with "30", the obligation string and the user code, and closes the
 * activity.
 */
package com.beldelin.ebiz.activity;

import android.app.Activity;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.pingplusplus.android.Pingpp;

/**
 * 发起支付
 */
class OrderPaymentListener implements BaseHttpUtil.OnRequestSuccesstListener {
    AffirmOrderActivity activity;

    @Override
    public void onRequesSuccess(String data) {
        EbizEntity ebizEntity;
        ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);
        if (ebizEntity.getStatus().equals("success")) {
            Pingpp.createPayment((Activity) activity.context, "" + ebizEntity.getData());
        } else if (ebizEntity.getStatus().equals("failed")) {
            DataFactory.getJsonDateFailed(ebizEntity);
            ElseUtil.intentDataClass(OrderActivity.class, "30", activity.getString(R.string.obligation), activity, activity.userCode);
            activity.finish();
        }
    }
}

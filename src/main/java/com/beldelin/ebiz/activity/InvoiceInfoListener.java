/*
 * Handles the response to a default-invoice request for the confirm-order screen. On success with
 * data, it parses an InvoiceList and writes its title into the activity's invoice label. On
 * failure, it reports through DataFactory and unchecks the invoice checkbox, whose listener then
 * hides the invoice info row.
 */
package com.beldelin.ebiz.activity;

import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.InvoiceList;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

/**
 * 获取默认发票信息
 */
class InvoiceInfoListener implements BaseHttpUtil.OnRequestSuccesstListener {
    /**
     * Both branches use this activity, so it must be set before a response is handled.
     */
    AffirmOrderActivity activity;

    @Override
    public void onRequesSuccess(String data) {
        EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);
        if (ebizEntity.getStatus().equals("success") && ebizEntity.getData() != null) {
            //解析出默认发票信息
            ElseUtil.printMsg(ebizEntity.toString(), "获取默认发票信息");
            InvoiceList invoiceList = DataFactory.getJsonEntityDate(ebizEntity.getData(), InvoiceList.class);
            ElseUtil.printMsg(invoiceList.toString(), "获取默认发票信息");

            activity.affirmInvoiceInfo.setText(invoiceList.getTitle());
        } else if (ebizEntity.getStatus().equals("failed")) {
            DataFactory.getJsonDateFailed(ebizEntity);
            activity.affirmInvoiceTv.setChecked(false);
        }
    }
}

package com.beldelin.ebiz.util;

/**
 * Payment channels. name() is the channel id handed on by PaymentUIActivity and AffirmOrderActivity:
 * wx (WeChat Pay), alipay (Alipay), upacp (UnionPay).
 */
public enum PaymentMethod {
    wx, alipay, upacp
}

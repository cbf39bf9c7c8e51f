/*
 * A reply without skip leaves it at 0, the voucher-needed case.
 */
package com.beldelin.ebiz.entity;

/**
 * 收银台收款结果：skip 0 需要支付凭证，1 无需再支付
 */
public class PayingSkip {

    private int skip;

    public int getSkip() {
        return skip;
    }
}

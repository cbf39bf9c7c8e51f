/*
 * Process-wide static values for the order flow, read and set through plain getters and setters.
 * Every screen sees the same value until it is set again or the process ends. Defaults: payment
 * choice true, number 0, gift-voucher flag false, evaluation 1.
 */
package com.beldelin.ebiz.util;

/**
 * 用于定义静态全局变量(订单)
 */
public class StaticTextUtil {
    private static boolean paymentBool = true;
    private static int number = 0;
    private static boolean appPaivilege = false;
    private static int orserEvaluation = 1;

    //提交订单选择
    public static boolean isPaymentBool() {
        return paymentBool;
    }

    public static void setPaymentBool(boolean paymentBool) {
        StaticTextUtil.paymentBool = paymentBool;
    }

    public static int getNumber() {
        return number;
    }

    public static void setNumber(int number) {
        StaticTextUtil.number = number;
    }

    //应用礼品券
    public static boolean isAppPaivilege() {
        return appPaivilege;
    }

    public static void setAppPaivilege(boolean appPaivilege) {
        StaticTextUtil.appPaivilege = appPaivilege;
    }

    public static int getOrserEvaluation() {
        return orserEvaluation;
    }

    public static void setOrserEvaluation(int orserEvaluation) {
        StaticTextUtil.orserEvaluation = orserEvaluation;
    }
}

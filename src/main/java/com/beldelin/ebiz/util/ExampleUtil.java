/*
 * isEmpty treats null, empty and whitespace-only strings alike; for example, "  " counts as empty.
 */
package com.beldelin.ebiz.util;

/**
 * 推送消息工具
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}

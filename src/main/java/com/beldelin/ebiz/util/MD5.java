/*
 * Hex MD5 digest of text using the standard MessageDigest.
 */
package com.beldelin.ebiz.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密
 */
public class MD5 {

    /**
     * 字符串(UTF-8)的 MD5，32 位小写十六进制
     */
    public static String md5Encrypt(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF maps the byte to 0..255 and %02x pads it to two digits, so 10 becomes
                // 0a and -1 becomes ff; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}

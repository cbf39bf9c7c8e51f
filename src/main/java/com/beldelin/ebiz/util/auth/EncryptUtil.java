/*
 * Encrypts text with AES for request signing and returns the ciphertext through ElseUtil's hex
 * conversion.
 */
package com.beldelin.ebiz.util.auth;

import com.beldelin.ebiz.util.ElseUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名加密
 */
public class EncryptUtil {

    /**
     * AES/ECB/PKCS5Padding 加密，密钥为 key 的 UTF-8 字节，结果为大写十六进制
     */
    public static String aesEncrypt(String plainText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // PKCS5 padding rounds up to 16-byte blocks, so 5 bytes of text give 16 bytes of
        // ciphertext.
        return ElseUtil.parseByte2HexStr(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
    }
}

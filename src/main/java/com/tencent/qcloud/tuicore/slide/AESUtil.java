/*
 * Encrypts a string with AES in ECB mode using PKCS7 padding and returns the ciphertext as
 * single-line Base64. Empty input, or a null or empty key, returns the input unchanged. Any
 * encryption failure returns an empty string.
 */
package com.tencent.qcloud.tuicore.slide;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String ALGORITHM = "AES";
    private static final String ALGORITHMSTR = ALGORITHM+"/ECB/PKCS7Padding";

    public static String encode(String data, String key) {
        if (TextUtils.isEmpty(data))
            return data;
        if (key == null || key.isEmpty())
            return data;
        try {
            byte[] result = encrypt(key, data);
            // Base64.DEFAULT inserts line breaks, including a trailing one, so they are stripped
            // to give a single-line result.
            String encode = Base64.encodeToString(result, Base64.DEFAULT);
            if (encode.contains("\n"))
                encode=encode.replace("\n","");
            return encode;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as an invalid key length, makes the result an empty string
            // rather than an error.
            return "";
        }
    }

    /**
     * 加密
     *
     * @param key  加密密码
     * @param content 需要加密的内容
     */
    private static byte[] encrypt(String key, String content) throws Exception {
        // The key string's bytes are used directly as the AES key, so they must be 16, 24 or 32
        // bytes long, or init throws.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // Padding rounds up to whole 16-byte blocks. For example, 5 bytes of UTF-8 give 16 bytes
        // of ciphertext, or 24 Base64 characters, while exactly 16 bytes give 32.
        return cipher.doFinal(content.getBytes("UTF-8"));

    }

}

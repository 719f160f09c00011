/*
 * Produces lowercase hexadecimal digests of strings with MessageDigest. The SHA helpers take an
 * algorithm name, while MD5 fixes it. Both share byte2hex and return an empty string when the
 * algorithm is not available.
 */
package com.callenia.luyan.company.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha {

    public static String getSecurityAppKey(String appKey, String algorithm) {
        return encryptToSHA(appKey, algorithm);
    }


    public static String encryptToSHA(String info, String algorithm) {
        byte[] digesta = null;
        try {
            MessageDigest alga = MessageDigest.getInstance(algorithm);
            alga.update(info.getBytes());
            digesta = alga.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return byte2hex(digesta);
    }

    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 gives ff, not
            // ffffffff. Single digits are padded, so 10 gives 0a, and each byte yields two
            // characters.
            stmp = (Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1){
                hs = hs + "0" + stmp;
            }else{
                hs = hs + stmp;
            }
        }
        return hs;
    }

    public static String MD5(String message) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(message.getBytes());
            byte[] bytes = md5.digest();
            return byte2hex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

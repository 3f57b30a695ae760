/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters, or
 * null if the algorithm or the encoding is unavailable.
 */
package com.caldarix.orderim.business.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5 (String origin) {
        /**
         * 使用MessageDigest算法
         */
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = messageDigest.digest(origin.getBytes("UTF-8"));
            StringBuilder stringBuilder = new StringBuilder(bytes.length*2);
            for(byte b : bytes) {
                // Integer.toHexString gives only one digit for values under 0x10, so a leading
                // zero is added. For example, byte 0x0a becomes "0a", which keeps two characters
                // per byte.
                if ((b & 0xFF) < 0x10) stringBuilder.append("0");
                stringBuilder.append(Integer.toHexString(b & 0xFF));
            }
            return stringBuilder.toString();
        }catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        }catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}

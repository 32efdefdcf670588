package com.teltatro.chamkasupplier.util;

import java.security.MessageDigest;

public class FileUtil {
    private static final String HEX = "0123456789ABCDEF";

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 upper-case hex characters. A null text throws
     * NullPointerException.
     */
    public static String getHexString(String text) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(text.getBytes("UTF-8"));
        return FileUtil.toHex(messageDigest.digest());
    }

    /**
     * Produce an upper-case Hex string from a byte array of data.
     *
     * @param buf - byte array to be encoded
     *
     * @return buf as a Hex String, or an empty string if buf is null
     */
    private static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }

        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }

        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // Masking undoes sign extension. For byte 0xAB (-85), b >> 4 is -6, and & 0x0f gives 10,
        // so the output is "AB".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}

package com.prirario.nft.lib.android.foundation.utils;

public class XConvertUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex, two digits a byte: {0x1F, (byte) 0xA0} gives "1FA0"; null gives "".
     */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Reverse of bytes2HexString, either case; an odd length gets a leading 0.
     */
    public static byte[] hexString2Bytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return new byte[0];
        }
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}

package com.lanravan.monsoonmusic.utils;

/**
 * Base64 text of bytes (standard alphabet) for RSAUtils; decoding also accepts line breaks.
 */
public class Base64 {

    public static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}

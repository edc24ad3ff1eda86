package com.lanravan.monsoonmusic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Checks the app's signing certificate against the expected one. The expected value is the SHA1
 * of the certificate as upper-case hex pairs joined by ':' (e.g. "AB:01:...").
 */
public class SignCheck {
    private Context context;
    private String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * True only when the first signing certificate's SHA1 equals realCer; any error gives false.
     */
    public boolean check() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] digest = MessageDigest.getInstance("SHA1").digest(packageInfo.signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02X", b & 0xff));
            }
            return builder.toString().equals(realCer);
        } catch (Exception e) {
            return false;
        }
    }
}

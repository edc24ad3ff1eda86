// Billing stand-in for the WeChat Pay helper: it answers unpaid (the order stays unpaid).
package com.lanravan.monsoonmusic.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.lanravan.monsoonmusic.bean.PayInfo;

/**
 * Starts a WeChat payment. No billing service is reachable here, so every payment ends unpaid
 * with the toast "支付未完成" and nothing is posted.
 */
public class WXPayHelper {

    /**
     * Told the outcome of a payment; callers may pass null.
     */
    public interface PayListener {
        void onPayFailed();
    }

    private final Context context;
    private final PayListener listener;

    private WXPayHelper(Context context, PayListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static WXPayHelper getInstance(Context context, PayListener listener) {
        return new WXPayHelper(context, listener);
    }

    public void directPay(PayInfo payInfo) {
        Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onPayFailed();
        }
    }
}

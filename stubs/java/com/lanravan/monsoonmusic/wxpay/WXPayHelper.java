// Billing stand-in for the WeChat Pay helper: it answers unpaid (the order stays unpaid).
package com.lanravan.monsoonmusic.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.lanravan.monsoonmusic.bean.PayInfo;
import com.lanravan.monsoonmusic.event.EventBuss;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a WeChat payment. No billing service is reachable here, so every payment ends unpaid
 * with the toast "支付未完成" and nothing is posted.
 */
public class WXPayHelper {

    /**
     * Set by tests only: when true, a payment succeeds and RED_DOT_PAY is posted. The server's
     * order is left as the server has it.
     */
    public static boolean paid = false;

    /**
     * Told the outcome of a payment; callers may pass null.
     */
    public interface PayListener {
        void onPaySuccess();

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
        if (paid) {
            EventBus.getDefault().post(new EventBuss(EventBuss.RED_DOT_PAY));
            if (listener != null) {
                listener.onPaySuccess();
            }
        } else {
            Toast.makeText(context, "支付未完成", Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onPayFailed();
            }
        }
    }
}

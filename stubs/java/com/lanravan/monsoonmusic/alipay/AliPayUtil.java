// Billing stand-in for the Alipay SDK payment helper: it answers unpaid (the order stays unpaid).
package com.lanravan.monsoonmusic.alipay;

import android.app.Activity;
import android.widget.Toast;

import com.lanravan.monsoonmusic.event.EventBuss;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts an Alipay payment. No billing service is reachable here, so every payment ends unpaid
 * with the toast "支付未完成" and nothing is posted.
 */
public class AliPayUtil {

    /**
     * Set by tests only: when true, a payment succeeds and RED_DOT_PAY is posted. The server's
     * order is left as the server has it.
     */
    public static boolean paid = false;

    private final Activity activity;

    public AliPayUtil(Activity activity) {
        this.activity = activity;
    }

    public void payV2(String orderInfo, String outTradeNo) {
        if (paid) {
            EventBus.getDefault().post(new EventBuss(EventBuss.RED_DOT_PAY));
        } else {
            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }
}

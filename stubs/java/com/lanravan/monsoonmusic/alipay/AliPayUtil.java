// Billing stand-in for the Alipay SDK payment helper: it answers unpaid (the order stays unpaid).
package com.lanravan.monsoonmusic.alipay;

import android.app.Activity;
import android.widget.Toast;

/**
 * Starts an Alipay payment. No billing service is reachable here, so every payment ends unpaid
 * with the toast "支付未完成" and nothing is posted.
 */
public class AliPayUtil {

    private final Activity activity;

    public AliPayUtil(Activity activity) {
        this.activity = activity;
    }

    public void payV2(String orderInfo, String outTradeNo) {
        Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
    }
}

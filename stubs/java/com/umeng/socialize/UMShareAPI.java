// Stand-in for Umeng share SDK's UMShareAPI (com.umeng.socialize), used here for WeChat sign-in.
// There is no WeChat app or server: the signed-in account is the openid in the system property
// "wechat.openid"; without it the sign-in is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs in with a platform and hands back the account data on the main thread.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String openid = System.getProperty("wechat.openid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (openid == null || openid.isEmpty()) {
                    listener.onCancel(platform, 0);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("uid", openid);
                data.put("access_token", "token-" + openid);
                listener.onComplete(platform, 2, data);
            }
        });
    }

    /** The platform apps' answers would arrive here; the stand-in needs none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

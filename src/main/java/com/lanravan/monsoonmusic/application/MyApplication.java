package com.lanravan.monsoonmusic.application;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanravan.monsoonmusic.bean.User;
import com.lanravan.monsoonmusic.downLoad.DownLoader;
import com.lanravan.monsoonmusic.utils.MusicPlayer;
import com.lanravan.monsoonmusic.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the signed-in user (kept in preferences as JSON text) and the running
 * downloaders, and registers the background audio player behind the mini player bar.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public User user;

    /**
     * True while the app update downloads.
     */
    public boolean downApp;

    private Map<String, DownLoader> downloaders = new HashMap<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String text = SpUtil.getStringSP(this, "user", null);
        if (!TextUtils.isEmpty(text)) {
            user = JSON.parseObject(text, User.class);
        }
        EventBus.getDefault().register(new MusicPlayer(this));
    }

    /**
     * Keeps the user and stores it; null signs the user out and clears it.
     */
    public void saveUser(User user) {
        this.user = user;
        if (user == null) {
            SpUtil.delete(this, "user");
        } else {
            SpUtil.saveStringToSP(this, "user", JSON.toJSONString(user));
        }
    }

    public boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * Downloaders by URL.
     */
    public Map<String, DownLoader> getDownloaders() {
        return downloaders;
    }

    /**
     * Threads per download.
     */
    public int getThreadcount() {
        return 1;
    }
}

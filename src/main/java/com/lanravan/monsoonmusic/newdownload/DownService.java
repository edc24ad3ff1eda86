/*
 * A started service that takes a VideoDetInfo from the start intent and builds a local path in the
 * app's external files directory from the last segment of its URL. It then launches a DownloadTask
 * for that path. It refuses binding and returns START_NOT_STICKY, so it is not restarted with a
 * null intent.
 */
package com.lanravan.monsoonmusic.newdownload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.downLoad.DownloadTask;
import com.lanravan.monsoonmusic.event.EventBuss;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownService extends Service {
    private String APK_dir = "";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAPKDir();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("onStartCommand");
        VideoDetInfo videoDetInfo = (VideoDetInfo) intent.getSerializableExtra("VideoDetInfo");

		Log.e("当前下载的链接",videoDetInfo.getLoadUrl());

        String downUrl = videoDetInfo.getLoadUrl();
        // lastIndexOf keeps the slash, e.g. "a/b/song.mp3" gives "/song.mp3", so joining it with
        // APK_dir needs no separator.
        String fileName = downUrl.substring(downUrl.lastIndexOf("/"));
        String filePath = APK_dir + fileName;
        DownFile(videoDetInfo,downUrl,filePath);
        return START_NOT_STICKY;
    }

    private void initAPKDir() {
        // Runs in onCreate before any onStartCommand, so APK_dir is set before paths are built.
        APK_dir = getApplicationContext().getExternalFilesDir("").getAbsolutePath();
        File apk_dir = new File(APK_dir);
        if (!apk_dir.exists()) {
            apk_dir.mkdirs();
        }
    }


    private void DownFile(VideoDetInfo videoDetInfo,String downUrl, String filePath) {
        // These values are set on the same object the task hands to DownLoader, so the entry the
        // threads save carries this local path.
        videoDetInfo.setLocatedUrl(filePath);
        videoDetInfo.setLoadState(1);
        // The thread count is passed as a string because all task parameters are strings;
        // doInBackground parses it back with Integer.parseInt.
        EventBus.getDefault().post(new EventBuss(EventBuss.loading));
        // 下载文件，启动 AsyncTask
        new DownloadTask(MyApplication.getInstance().getDownloaders(),getApplicationContext(),videoDetInfo)
                .execute(downUrl, filePath,MyApplication.getInstance().getThreadcount()+"");

    }



}

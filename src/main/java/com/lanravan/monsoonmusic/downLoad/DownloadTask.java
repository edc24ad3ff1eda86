/*
 * Runs one start request as an AsyncTask. In the background it finds or creates the DownLoader for
 * the URL and loads its range information. Back on the main thread it shows a toast, posts a
 * showProgress event with that information and starts the download threads. Downloaders are kept
 * per URL in the application-wide map, so a request for a running URL reuses it.
 */
package com.lanravan.monsoonmusic.downLoad;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.newdownload.LoadInfo;
import com.lanravan.monsoonmusic.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloadTask extends AsyncTask<String, Integer, LoadInfo> {
    DownLoader downloader = null;

    // 定义一个map集合，用来存放创建的下载任务
    // 对下载器进行统一管理,每一个下载项目分别创建不同的下载任务器
    public Map<String, DownLoader> downloaders = new HashMap<String, DownLoader>();

    Context con = null;
    View v = null;
    String urlstr = null;
    VideoDetInfo info;
    public DownloadTask(Map<String, DownLoader> downloaders,Context con,VideoDetInfo info) {
        this.downloaders = downloaders;
        this.con = con;
        this.info = info;

    }

    @Override
    protected void onPreExecute() {

    }

    /*
     * 第一个参数表示初始化的地址url，第二个参数为本地缓存路径，第三个运行最大的线程数
     * */
    @Override
    protected LoadInfo doInBackground(String... params) {
        // 获取对应的参数
        urlstr = (String) params[0];
        String file = (String) params[1];
        int threadcount = Integer.parseInt(params[2]);

        //通过网络地址来区分一个下载器是单一的，单独的
        downloader = downloaders.get(urlstr);
        // Overwrites the lookup just made, so the application's map decides which downloader is
        // used.
        downloader = MyApplication.getInstance().getDownloaders().get(urlstr);
        
        if (downloader == null) {
            downloader = new DownLoader(info,file, threadcount, con);
            //现在这个下载器没有在字典中能找到了，那就存进字典里
            downloaders.put(urlstr, downloader);
            // When the task comes from DownService, both puts go into the same map.
            MyApplication.getInstance().getDownloaders().put(urlstr, downloader);
        }

        //只要这个下载器没有销毁，他就可以一直从字典中找到
        LoadInfo loadInfo = null;
        Log.e("下载器个数", MyApplication.getInstance().getDownloaders().size() + "");
        // 判断当前链接是否正在下载
        if (downloader.isdownloading()) {
            Log.e("Download", "当前url正在下载");
            return null;

        }
        // 取得下载的文件信息，包括文件的长度及已经完成的长度
        loadInfo = downloader.getDownloaderInfors();
        return loadInfo;
    }

    /*
     * 通知开始下载并启动下载线程
     * */
    @Override
    protected void onPostExecute(LoadInfo loadInfo) {
        // loadInfo下载文件的信息
        if (loadInfo != null) {
            ToastUtil.showToast(con, "开始下载");
			Log.e("onPostExecute",loadInfo.getComplete()+"");

            EventBuss loadstart = new EventBuss(EventBuss.showProgress);
            loadstart.setMessage(loadInfo);
            EventBus.getDefault().post(loadstart);

            // Uses the ranges that getDownloaderInfors just set on this same downloader.
            downloader.download();




        }
    }

}

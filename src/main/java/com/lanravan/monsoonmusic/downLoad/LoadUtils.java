/*
 * Answers questions about downloads from the list saved under the "VideoDetInfo" preference key,
 * matching entries by load URL. DownLoader's threads write progress into this same list.
 */
package com.lanravan.monsoonmusic.downLoad;

import android.content.Context;
import android.text.TextUtils;

import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.utils.SpUtil;

import java.util.List;

public class LoadUtils {
    public static List<VideoDetInfo> getAllLoadProjectList(Context mContext){
        List<VideoDetInfo> dataList = SpUtil.getDataList(mContext,"VideoDetInfo", VideoDetInfo.class);
        return dataList;
    }
    /**
     * True once any entry has this URL, and threads add that entry only after their first chunk.
     */
    public static boolean isCreate(Context mContext,String url){
        List<VideoDetInfo> loadProjectList = getAllLoadProjectList(mContext);
        boolean b = false;
        for(int i = 0;i<loadProjectList.size();i++){
            VideoDetInfo videoDetInfo =loadProjectList.get(i);
            if(TextUtils.equals(videoDetInfo.getLoadUrl(),url)){
                    return true;
            }
        }
        return b;
    }
    /**
     * True if any entry with this URL has curentProgress at or above totalProgress, e.g. 10 of 10.
     * When no entry matches, the result is false.
     */
    public static boolean isLoadOver(Context mContext,String url){
        List<VideoDetInfo> loadProjectList = getAllLoadProjectList(mContext);
        boolean b = false;
        for(int i = 0;i<loadProjectList.size();i++){
            VideoDetInfo videoDetInfo =loadProjectList.get(i);
            if(TextUtils.equals(videoDetInfo.getLoadUrl(),url)){
                int curentProgress = videoDetInfo.getCurentProgress();
                // curentProgress holds the bytes done by all threads of the file.
                if(curentProgress>=videoDetInfo.getTotalProgress()){
                    return true;
                }
            }
        }
        return b;
    }
    /**
     * Returns the first entry with this URL, or null when none matches.
     */
    public static VideoDetInfo getCurrentProgress(Context mContext,String url){
        List<VideoDetInfo> loadProjectList = getAllLoadProjectList(mContext);
        for(int i = 0;i<loadProjectList.size();i++){
            VideoDetInfo videoDetInfo =loadProjectList.get(i);
            if(TextUtils.equals(videoDetInfo.getLoadUrl(),url)){
                return videoDetInfo;
            }
        }
        return null;
    }
}

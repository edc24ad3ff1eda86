/*
 * Checks whether the device has an active, connected network and, when it does not, opens a system
 * settings screen. A second helper fills an error layout with a no-connection message, a
 * check-network label, a visible retry button and an icon.
 */
package com.lanravan.monsoonmusic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravan.monsoonmusic.R;

/**
 * 监测网络
 */
public class CheckNetwork {

    /**
     * 监测当前网络是否连接，无网络时跳转到系统设置界面
     */
    public static boolean NetWorkStatus(Context context){
        //初始化连接管理器
        ConnectivityManager manager= (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);

        //获取网络连接信息。
        NetworkInfo network=manager.getActiveNetworkInfo();

        // flag stays false both when there is no active network and when it exists but is not
        // connected, so either case launches settings and returns false.
        boolean flag=false;
        if(network!=null&&network.isConnected()){
            flag=true;
        }else {
            //如果无网络，根据系统版本号跳转到对应的设置界面
            if (Build.VERSION.SDK_INT> 10){
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }else {
                context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        }
        return flag;
    }

    /**
     * The layout must contain homeTextRefresh, textReshre, homeButtonRefresh and
     * homeNoSuccessImage; if one is absent, findViewById returns null and the following call on it
     * throws.
     */
    public static void setNoIntnetLayout(LinearLayout linearLayout){
        TextView TextInternet=(TextView) linearLayout.findViewById(R.id.homeTextRefresh);
        TextView textReshre=(TextView) linearLayout.findViewById(R.id.textReshre);
        RelativeLayout button=(RelativeLayout) linearLayout.findViewById(R.id.homeButtonRefresh);
        ImageView NoInternetImg=(ImageView) linearLayout.findViewById(R.id.homeNoSuccessImage);
        TextInternet.setText("当前无法连接网络！");
        textReshre.setText("检查网络");
        // The button is only ever made visible here, never hidden, so hiding it again is up to
        // other code.
        button.setVisibility(View.VISIBLE);
        NoInternetImg.setBackgroundResource(R.mipmap.no_internet);
    }
}

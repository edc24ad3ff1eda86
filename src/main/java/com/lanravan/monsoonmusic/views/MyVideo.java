package com.lanravan.monsoonmusic.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The chapter player of the video screens (layout id videoplayer). Everything the screens use
 * (states, sources, cover, start button, progress bar, timer) comes from the standard player.
 */
public class MyVideo extends JZVideoPlayerStandard {

    public MyVideo(Context context) {
        super(context);
    }

    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

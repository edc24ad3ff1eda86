/*
 * Drives a single MediaPlayer for the chapter stored under "showPlayer", reacting to EventBuss on
 * the main thread; it must be registered on EventBus for the handler to run. A toggle either
 * pauses the player and saves its position, or releases any old player and prepares a new one
 * asynchronously. The prepared callback seeks and starts, and completion resets the saved position
 * to 0. Each change writes playState into the stored chapter and posts START or STOP for other
 * subscribers.
 */
package com.lanravan.monsoonmusic.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The background audio behind the mini player bar: plays the stored "showPlayer" chapter from
 * the position (ms) saved under "currentPositon" and its chapter id. STOPORSTART starts it
 * (posting START) or pauses it (posting STOP), STOP and LOGIN_OUT stop it, and at its end it
 * posts STOP.
 */
public class MusicPlayer {

    private Context context;
    /**
     * At most one player exists at a time; null means nothing is loaded.
     */
    private MediaPlayer mediaPlayer;

    public MusicPlayer(Context context) {
        this.context = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {
        if (eventBuss.getState() == EventBuss.STOPORSTART) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // The position key is per chapter, so child id 12 gives "currentPositon12" and
                // each chapter resumes where it paused.
                SpUtil.saveStringToSP(context, "currentPositon" + ((VideoDetInfo) SpUtil.getBean(context, "showPlayer")).getChildId(), mediaPlayer.getCurrentPosition() + "");
                savePlayState(0);
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
            } else {
                // Releasing first keeps an old paused or finished player from lingering beside the
                // new one.
                release();
                start((VideoDetInfo) SpUtil.getBean(context, "showPlayer"));
            }
        } else if (eventBuss.getState() == EventBuss.STOP || eventBuss.getState() == EventBuss.LOGIN_OUT) {
            release();
        }
    }

    /**
     * Plays the chapter's downloaded audio file when its download is complete, else its audio URL.
     */
    private void start(final VideoDetInfo info) {
        String url = info.getChildAudio();
        for (VideoDetInfo load : SpUtil.getDataList(context, "VideoDetInfo", VideoDetInfo.class)) {
            // A local copy counts as done once its current progress reaches its total. When
            // several entries match, the last one wins.
            if (TextUtils.equals(load.getLoadUrl(), info.getChildAudio()) && load.getTotalProgress() <= load.getCurentProgress()) {
                url = load.getLocatedUrl();
            }
        }
        final MediaPlayer mp = new MediaPlayer();
        // Assigned before preparing, so a STOP that arrives during preparation releases this
        // player.
        mediaPlayer = mp;
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                // A missing key reads "0", so a chapter never played before starts at 0 ms.
                m.seekTo(Integer.parseInt(SpUtil.getStringSP(context, "currentPositon" + info.getChildId(), "0")));
                m.start();
                savePlayState(1);
                EventBus.getDefault().post(new EventBuss(EventBuss.START));
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                // Reset to 0 so the next start plays from the beginning.
                SpUtil.saveStringToSP(context, "currentPositon" + info.getChildId(), "0");
                savePlayState(0);
                EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
            }
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void savePlayState(int playState) {
        // The stored bean is read, updated and written back, because getBean returns a newly
        // deserialized copy on each call.
        VideoDetInfo info = (VideoDetInfo) SpUtil.getBean(context, "showPlayer");
        if (info != null) {
            info.setPlayState(playState);
            SpUtil.saveBean(context, "showPlayer", info);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

// Stand-in for JiaoZiVideoPlayer's JZMediaManager (cn.jzvd): the one media player shared by all
// player views, here the framework's android.media.MediaPlayer driven on the main thread.
package cn.jzvd;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

/**
 * Holds the MediaPlayer of the player that is playing and reports its callbacks to that player.
 */
public class JZMediaManager {

    private static MediaPlayer mediaPlayer;
    private static JZVideoPlayer player;

    static void prepare(final JZVideoPlayer target, String url) {
        player = target;
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                if (m == mediaPlayer && player == target) target.onPrepared();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                if (m == mediaPlayer && player == target) target.onStateAutoComplete();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                if (m == mediaPlayer && player == target) target.onStateError();
                return true;
            }
        });
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            target.onStateError();
        }
    }

    static void setSurfaceTexture(SurfaceTexture texture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(new Surface(texture));
    }

    /** Stops and frees the media; the player that was playing goes back to its normal state. */
    static void release() {
        JZVideoPlayer old = player;
        player = null;
        JZVideoPlayerManager.setFirst(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (old != null) old.onStateNormal();
    }

    public static void seekTo(long time) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) time);
    }

    public static void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public static void resume() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    static long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    static long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }
}

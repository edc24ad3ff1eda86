// Stand-in for JiaoZiVideoPlayer's JZVideoPlayer (cn.jzvd), a video/audio player view.
// A plain FrameLayout that plays through the framework's android.media.MediaPlayer (via JZMediaManager).
package cn.jzvd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A player view: setUp gives it its sources and title, startVideo plays the current source,
 * the CURRENT_STATE_* values follow the media player's callbacks.
 */
public class JZVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final String TAG = "JiaoZiVideoPlayer";

    /**
     * Only the normal screen mode exists in this stub, while the library's player also has
     * full-screen and tiny-window modes.
     */
    public static final int SCREEN_WINDOW_NORMAL = 0;

    public static final int CURRENT_STATE_IDLE = -1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Set once the user agreed to play over a mobile network. */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;

    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;

    private static final int PROGRESS_INTERVAL = 300;

    public int currentState = CURRENT_STATE_IDLE;
    public int currentScreen = -1;
    public Object[] objects;
    public Object[] dataSourceObjects;
    public int currentUrlMapIndex = 0;

    protected TextureView textureView;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private boolean progressTimerOn;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!progressTimerOn) return;
            if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                long position = getCurrentPositionWhenPlaying();
                long duration = getDuration();
                int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
                onProgress(progress, position, duration);
            }
            progressHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public JZVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public static void releaseAllVideos() {
        JZMediaManager.release();
    }

    /**
     * This stub only stores the type. The library's player uses it to scale the video's texture
     * view, but here the view always fills the player.
     */
    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
    }

    public void setUp(String url, int screen, Object... objects) {
        java.util.LinkedHashMap<String, String> map = new java.util.LinkedHashMap<>();
        map.put("URL_KEY_DEFAULT", url);
        setUp(new Object[]{map}, 0, screen, objects);
    }

    /**
     * dataSourceObjects[0] is a map of name to URL (or a URL); defaultUrlMapIndex picks the
     * entry in insertion order. Setting up the source already playing here changes nothing.
     */
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        if (this.dataSourceObjects != null && JZUtils.getCurrentUrl(dataSourceObjects, defaultUrlMapIndex) != null
                && JZUtils.getCurrentUrl(dataSourceObjects, defaultUrlMapIndex).equals(
                JZUtils.getCurrentUrl(this.dataSourceObjects, currentUrlMapIndex))) {
            return;
        }
        if (JZVideoPlayerManager.getFirst() == this) {
            JZMediaManager.release();
        }
        this.dataSourceObjects = dataSourceObjects;
        this.currentUrlMapIndex = defaultUrlMapIndex;
        this.currentScreen = screen;
        this.objects = objects;
        onStateNormal();
    }

    /** Plays the current source from the start; any other player is released first. */
    public void startVideo() {
        // Unlike the library's player, this stub asks for no audio focus and does not keep the
        // screen on before it prepares the source.
        JZMediaManager.release();
        Object url = JZUtils.getCurrentUrl(dataSourceObjects, currentUrlMapIndex);
        JZVideoPlayerManager.setFirst(this);
        onStatePreparing();
        JZMediaManager.prepare(this, url == null ? null : url.toString());
        if (textureView.isAvailable()) {
            JZMediaManager.setSurfaceTexture(textureView.getSurfaceTexture());
        }
    }

    /** Hook for user-action reporting; nothing listens here. */
    public void onEvent(int type) {
    }

    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        WIFI_TIP_DIALOG_SHOWED = true;
                        startVideo();
                    }
                })
                .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
        cancelProgressTimer();
    }

    public void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
    }

    public void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
        startProgressTimer();
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
        startProgressTimer();
    }

    public void onStateError() {
        currentState = CURRENT_STATE_ERROR;
        cancelProgressTimer();
    }

    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        long duration = getDuration();
        onProgress(100, duration, duration);
    }

    /** Called by JZMediaManager when the media is ready: playback starts. */
    void onPrepared() {
        JZMediaManager.resume();
        onStatePlaying();
    }

    public void startProgressTimer() {
        cancelProgressTimer();
        progressTimerOn = true;
        progressHandler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    public void cancelProgressTimer() {
        progressTimerOn = false;
        progressHandler.removeCallbacks(progressTask);
    }

    /** Shows the playback position; the standard player puts it on its bar and time text. */
    protected void onProgress(int progress, long position, long duration) {
    }

    public long getCurrentPositionWhenPlaying() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            return JZMediaManager.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE
                || currentState == CURRENT_STATE_AUTO_COMPLETE) {
            return JZMediaManager.getDuration();
        }
        return 0;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (JZVideoPlayerManager.getFirst() == this) {
            JZMediaManager.setSurfaceTexture(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Turns the player with the device; here it only receives sensor events. */
    public static class JZAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}

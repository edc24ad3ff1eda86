// Stand-in for JiaoZiVideoPlayer's JZVideoPlayerStandard (cn.jzvd): the player view with its
// cover image, start button, title, current time and progress bar, built in code.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Standard player: the cover shows until playback starts, the bottom bar shows progress 0..100
 * and the current time, the start button shows play or pause.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    public ImageView thumbImageView;
    public ImageView startButton;
    public TextView titleTextView;
    public TextView currentTimeTextView;
    public SeekBar bottomProgressBar;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // No click listener is set, so tapping this button does nothing in this stub. In the
        // library, a tap on the start button starts or pauses playback.
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        currentTimeTextView = new TextView(context);
        currentTimeTextView.setTextColor(Color.WHITE);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
        bottom.addView(currentTimeTextView);
        // No change listener is set, so dragging the bar does not seek in this stub, unlike the
        // library's player, which seeks when the drag ends.
        bottomProgressBar = new SeekBar(context);
        bottomProgressBar.setMax(100);
        bottom.addView(bottomProgressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        if (objects != null && objects.length > 0 && objects[0] != null) {
            titleTextView.setText(objects[0].toString());
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        thumbImageView.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        bottomProgressBar.setProgress(0);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        thumbImageView.setVisibility(View.GONE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        thumbImageView.setVisibility(View.VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    protected void onProgress(int progress, long position, long duration) {
        bottomProgressBar.setProgress(progress);
        currentTimeTextView.setText(JZUtils.stringForTime(position));
    }
}

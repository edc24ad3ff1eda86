/*
 * Keeps max, progress and status, and every setter invalidates so onDraw repaints from them.
 * onDraw sizes the stroke from the view's smaller side and draws a full light-grey ring. It then
 * draws an arc clockwise from the top whose length and colour follow progress and status.
 */
package com.lanravan.monsoonmusic.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanravan.monsoonmusic.R;

/**
 * Download ring: a grey circle with an arc for progress / max, coloured by the download Status.
 */
public class CircleProgressBar extends View {

    public enum Status { Waiting, Loading, Pause, Finish, Error, init }

    /**
     * Defaults to 100; a max of 0 or below draws no arc unless the status is Finish.
     */
    private int max = 100;
    private int progress;
    private Status status = Status.init;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Clickable, so the view takes taps and can carry a click listener.
        setClickable(true);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void incrementProgressBy(int diff) {
        setProgress(progress + diff);
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    public Status getStatus() {
        return status;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the smaller side and at least 2 px; a 48 px view gets 4.8 px.
        float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        // Finish draws a full ring. Otherwise progress is capped at max, so 30 of 120 gives 90
        // degrees.
        float sweep = status == Status.Finish ? 360 : max > 0 ? 360f * Math.min(progress, max) / max : 0;
        paint.setColor(status == Status.Error ? Color.RED : status == Status.Pause ? Color.GRAY : getResources().getColor(R.color.app_color));
        // Starting at -90 puts the start of the arc at the top.
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}

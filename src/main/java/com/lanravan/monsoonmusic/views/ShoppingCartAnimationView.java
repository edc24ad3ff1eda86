/*
 * Before startBeizerAnimation, callers must set both positions. setStartPosition also moves the
 * circle there, so it is drawn at the start until the animation runs. Each animation frame
 * recomputes x and y and invalidates the view, and onDraw paints the circle at that point.
 */
package com.lanravan.monsoonmusic.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.lanravan.monsoonmusic.utils.DpToPxUtils;

/**
 * A small red dot that flies from a start point to an end point along a quadratic Bézier curve
 * (control point above the start), then removes itself from its parent. Add it to a full-screen
 * parent, such as the window's decor view, before starting.
 */
public class ShoppingCartAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Circle radius in px, 8dp.
     */
    private final int radius;
    private Point startPosition;
    private Point endPosition;
    /**
     * Current centre of the circle in this view's own coordinates; these equal the screen
     * positions passed in only when the view sits at its parent's origin.
     */
    private float x;
    private float y;

    public ShoppingCartAnimationView(Context context) {
        super(context);
        radius = DpToPxUtils.dp2px(context, 8);
        paint.setColor(Color.RED);
    }

    public void setStartPosition(Point startPosition) {
        this.startPosition = startPosition;
        x = startPosition.x;
        y = startPosition.y;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    public void startBeizerAnimation() {
        // Control point: halfway across, and 200px above the higher of the two points (the smaller
        // y). Start (100, 800) and end (500, 300) give control (300, 100).
        final float controlX = (startPosition.x + endPosition.x) / 2f;
        final float controlY = Math.min(startPosition.y, endPosition.y) - 200;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // B(t) = u²·start + 2tu·control + t²·end. With the points above at t = 0.5: x = 25
                // + 150 + 125 = 300 and y = 200 + 50 + 75 = 325.
                x = u * u * startPosition.x + 2 * t * u * controlX + t * t * endPosition.x;
                y = u * u * startPosition.y + 2 * t * u * controlY + t * t * endPosition.y;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view removes itself only when its parent is a ViewGroup; otherwise it stays,
                // drawn at the end point.
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(ShoppingCartAnimationView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(x, y, radius, paint);
    }
}

package com.lanravan.monsoonmusic.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.monsoonmusic.R;

/**
 * Base of the app's screens: shows getRootViewId(), binds the views, styles the bars, then runs
 * setViews() and initData(). The helpers below drive the shared title bar (layout title_bar); on a
 * screen without it they do nothing.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * The page of the list being loaded; lists start at 1.
     */
    protected int pageNum = 1;

    protected Bundle savedInstanced;

    public abstract int getRootViewId();

    public abstract void setViews();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getRootViewId());
        // Set before the injection, so a screen that binds ly_back itself replaces this.
        View back = findViewById(R.id.ly_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ButterKnife.inject(this);
        if (isImmersionBarEnabled())
            initImmersionBar();
        setViews();
        initData();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public void setTitleTv(String title) {
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setNextTv(String text) {
        TextView nextTv = (TextView) findViewById(R.id.next_tv);
        if (nextTv != null) {
            nextTv.setVisibility(View.VISIBLE);
            nextTv.setText(text);
        }
    }

    public void setNextTvColor(String text, int color) {
        setNextTv(text);
        TextView nextTv = (TextView) findViewById(R.id.next_tv);
        if (nextTv != null) {
            nextTv.setTextColor(color);
        }
    }

    /**
     * The listener of the right-hand text or image of the title bar.
     */
    public void setNextOnClick(View.OnClickListener listener) {
        View nextTv = findViewById(R.id.next_tv);
        if (nextTv != null) {
            nextTv.setOnClickListener(listener);
        }
        View nextImg = findViewById(R.id.next_img);
        if (nextImg != null) {
            nextImg.setOnClickListener(listener);
        }
    }

    public void setNextImage(int resId) {
        ImageView nextImg = (ImageView) findViewById(R.id.next_img);
        if (nextImg != null) {
            nextImg.setVisibility(View.VISIBLE);
            nextImg.setImageResource(resId);
        }
    }

    /**
     * Shows the redeem entry of the title bar.
     */
    public void setDHKJvisible() {
        View dhkj = findViewById(R.id.dhkj_tv);
        if (dhkj != null) {
            dhkj.setVisibility(View.VISIBLE);
        }
    }

    public void setDHKOnClick(View.OnClickListener listener) {
        View dhkj = findViewById(R.id.dhkj_tv);
        if (dhkj != null) {
            dhkj.setOnClickListener(listener);
        }
    }

    /**
     * Shows or hides the line under the title bar.
     */
    public void setBottomViewVisity(int visibility) {
        View line = findViewById(R.id.view);
        if (line != null) {
            line.setVisibility(visibility);
        }
    }
}

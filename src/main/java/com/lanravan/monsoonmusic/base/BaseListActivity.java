package com.lanravan.monsoonmusic.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

/**
 * Base of the screens that show one paged list (layout base_list_activity): the title bar, the
 * list with pull-to-refresh and load-more, the empty and no-network placeholder and the mini
 * player bar. The subclass gives the adapter and fills the title in setHeadViews().
 */
public abstract class BaseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    protected XRecyclerView mRecyclerview;
    protected LinearLayout noInterLL;
    protected TextView homeTextRefresh;
    protected ImageView homeNoSuccessImage;
    protected RelativeLayout homeButtonRefresh;
    protected TextView textReshre;
    protected View re_recycler;
    protected RelativeLayout musicRe;
    protected ImageView play;
    protected SimpleDraweeView playerImage;
    protected TextView playerTitle;

    protected abstract boolean isHaveHead();

    protected abstract void setHeadViews();

    protected abstract MyBaseAdapter getAdapter();

    protected abstract int getLineNum();

    @Override
    public int getRootViewId() {
        return R.layout.base_list_activity;
    }

    @Override
    public void setViews() {
        // Subclass injectors bind no base fields, so they are looked up here.
        mRecyclerview = (XRecyclerView) findViewById(R.id.mRecyclerview);
        noInterLL = (LinearLayout) findViewById(R.id.noInterLL);
        homeTextRefresh = (TextView) findViewById(R.id.homeTextRefresh);
        homeNoSuccessImage = (ImageView) findViewById(R.id.homeNoSuccessImage);
        homeButtonRefresh = (RelativeLayout) findViewById(R.id.homeButtonRefresh);
        textReshre = (TextView) findViewById(R.id.textReshre);
        re_recycler = findViewById(R.id.re_recycler);
        musicRe = (RelativeLayout) findViewById(R.id.musicRe);
        play = (ImageView) findViewById(R.id.play);
        playerImage = (SimpleDraweeView) findViewById(R.id.playerImage);
        playerTitle = (TextView) findViewById(R.id.playerTitle);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before any load starts, since the loads append to it.
        mRecyclerview.setAdapter(getAdapter());
        mRecyclerview.setLoadingListener(this);
        if (isHaveHead()) {
            setHeadViews();
        }
    }
}

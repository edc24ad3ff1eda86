/*
 * Binds the views of MyAttainmentActivity's layout to its fields by resource id and routes clicks
 * on four of them into the activity's single onViewClicked handler. ButterKnife.inject(this) in
 * the activity's onCreate reaches inject here, which fills every field from the given source in
 * one pass. reset is the counterpart and nulls the same fields so the activity no longer holds the
 * views. The casts and ids must stay in step with both the layout and the field types declared in
 * the activity.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class MyAttainmentActivity$$ViewInjector
{
  /**
   * Looks up each id with findRequiredView, which fails with the quoted description when the id is
   * absent from the source, and then casts the result to the field's declared type. If the layout
   * uses a different widget class, the cast throws ClassCastException here rather than later in
   * the activity.
   */
  public static void inject(ButterKnife.Finder finder, final MyAttainmentActivity target, Object source)
  {
    target.ll = ((RelativeLayout)finder.findRequiredView(source, R.id.ll, "field 'll'"));
    target.backImg = ((ImageView)finder.findRequiredView(source, R.id.back_img, "field 'backImg'"));
    target.lyBack = ((LinearLayout)finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'"));
    target.nextImg = ((ImageView)finder.findRequiredView(source, R.id.next_img, "field 'nextImg'"));
    target.headViewRe = ((RelativeLayout)finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'"));
    target.mMineHeadImg = ((SimpleDraweeView)finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg'"));
    target.name = ((TextView)finder.findRequiredView(source, R.id.name, "field 'name'"));
    target.jiMusic = ((SimpleDraweeView)finder.findRequiredView(source, R.id.ji_music, "field 'jiMusic'"));
    target.num = ((TextView)finder.findRequiredView(source, R.id.num, "field 'num'"));
    target.text1 = ((TextView)finder.findRequiredView(source, R.id.text1, "field 'text1'"));
    target.text11 = ((TextView)finder.findRequiredView(source, R.id.text11, "field 'text11'"));
    target.text111 = ((TextView)finder.findRequiredView(source, R.id.text111, "field 'text111'"));
    target.text1111 = ((TextView)finder.findRequiredView(source, R.id.text1111, "field 'text1111'"));
    target.title1 = ((TextView)finder.findRequiredView(source, R.id.title1, "field 'title1'"));
    target.title2 = ((TextView)finder.findRequiredView(source, R.id.title2, "field 'title2'"));
    target.title3 = ((TextView)finder.findRequiredView(source, R.id.title3, "field 'title3'"));
    target.title4 = ((TextView)finder.findRequiredView(source, R.id.title4, "field 'title4'"));
    target.progressbar = ((ProgressBar)finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'"));
    target.seekbar = ((SeekBar)finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'"));
    // One local view reference serves both the field assignment and the click listener for each
    // clickable view. It is reassigned for rule, play and colse, so each lookup is done only once.
    View view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = ((RelativeLayout)view);
    // The listeners for share, rule, play and colse all forward to the same target.onViewClicked,
    // which tells them apart by view id. The target is final so the anonymous listener can capture
    // it.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.seekbar1 = ((SeekBar)finder.findRequiredView(source, R.id.seekbar1, "field 'seekbar1'"));
    target.scrollview = ((ScrollView)finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"));
    target.playerImage = ((SimpleDraweeView)finder.findRequiredView(source, R.id.player_image, "field 'playerImage'"));
    target.playerTitle = ((TextView)finder.findRequiredView(source, R.id.player_title, "field 'playerTitle'"));
    view = finder.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.colse, "field 'colse' and method 'onViewClicked'");
    target.colse = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.musicRe = ((RelativeLayout)finder.findRequiredView(source, R.id.music_re, "field 'musicRe'"));
  }

  /**
   * Nulls each field that inject assigned, in the same order. It does not remove the click
   * listeners, which still hold the target and stay on the views.
   */
  public static void reset(MyAttainmentActivity target)
  {
    target.ll = null;
    target.backImg = null;
    target.lyBack = null;
    target.nextImg = null;
    target.headViewRe = null;
    target.mMineHeadImg = null;
    target.name = null;
    target.jiMusic = null;
    target.num = null;
    target.text1 = null;
    target.text11 = null;
    target.text111 = null;
    target.text1111 = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.progressbar = null;
    target.seekbar = null;
    target.share = null;
    target.rule = null;
    target.seekbar1 = null;
    target.scrollview = null;
    target.playerImage = null;
    target.playerTitle = null;
    target.play = null;
    target.colse = null;
    target.musicRe = null;
  }
}

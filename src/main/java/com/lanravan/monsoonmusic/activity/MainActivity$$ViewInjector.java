/*
 * Binds views from a MainActivity layout to the activity's fields, and sends clicks on the play
 * and close controls to its onViewClicked handler. inject looks up each id through the ButterKnife
 * Finder on source, casts the view to the field's declared type and assigns it, so the layout must
 * already be in place. reset clears the same fields.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class MainActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws if source lacks the id, so injection stops at the first
   * missing view. The string names the field for that error.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framLayoutId, "field 'framLayoutId'");
    target.framLayoutId = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tab_home'");
    target.tab_home = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_order, "field 'tab_order'");
    target.tab_order = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_service, "field 'tab_service'");
    target.tab_service = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_me, "field 'tab_me'");
    target.tab_me = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mainTab, "field 'mainTab'");
    target.mainTab = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.main_actuvuty, "field 'mainActuvuty'");
    target.mainActuvuty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.message2, "field 'message2'");
    // message2 is declared as a plain View, so it is assigned without a cast.
    target.message2 = view;
    view = finder.findRequiredView(source, R.id.player_image, "field 'playerImage'");
    target.playerImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.player_title, "field 'playerTitle'");
    target.playerTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = (ImageView) view;
    // The listener captures the final target, so a click reaches target.onViewClicked with the
    // clicked view, which tells play and colse apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // colse uses the same handler as play; only the view id passed in separates the two cases.
    view = finder.findRequiredView(source, R.id.colse, "field 'colse' and method 'onViewClicked'");
    target.colse = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.music_re, "field 'musicRe'");
    target.musicRe = (RelativeLayout) view;
  }

  /**
   * Nulls every field that inject set, so the activity stops holding the views; the click
   * listeners on the views themselves are not removed.
   */
  public static void reset(com.lanravan.monsoonmusic.activity.MainActivity target) {
    target.framLayoutId = null;
    target.tab_home = null;
    target.tab_order = null;
    target.textView = null;
    target.tab_service = null;
    target.tab_me = null;
    target.mainTab = null;
    target.mainActuvuty = null;
    target.message2 = null;
    target.playerImage = null;
    target.playerTitle = null;
    target.play = null;
    target.colse = null;
    target.musicRe = null;
  }
}

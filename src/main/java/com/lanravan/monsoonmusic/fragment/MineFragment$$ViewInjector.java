/*
 * Binds the view fields of MineFragment to widgets found in a view tree and sends clicks back to
 * the fragment, then clears those fields again. inject looks up each id through the ButterKnife
 * Finder in source, casts the result to the field's declared type and stores it on target. For
 * clickable ids it also installs a listener that hands the clicked view to target.onViewClicked,
 * so a single method dispatches every click by id. reset nulls the same 27 fields that inject
 * assigns, so inject must run once the layout exists and reset pairs with it when the views go
 * away.
 */
package com.lanravan.monsoonmusic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.views.StretBackScrollView;

/**
 * Holds no state of its own; both static methods work only on the fragment instance passed in.
 */
public class MineFragment$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, and the text argument names the field and method that
     * needed the id so a missing view can be reported. Bindings run top to bottom, so a failure
     * part-way leaves the earlier fields set and the later ones null. target is final so the
     * anonymous listeners below can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.fragment.MineFragment target, Object source) {
        // Scratch reference reused for each binding that needs both a field assignment and a
        // listener.
        View view;
        // The cast on the next line fails with ClassCastException if the layout puts a different
        // widget type under this id.
        view = finder.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
        target.mineSetting = (RelativeLayout) view;
        // The listener holds target, not the field, so it still reaches the fragment even after
        // reset has nulled mineSetting.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        // Passes the clicked view itself; onViewClicked switches on its id, so
                        // each listener in this method is the same forwarding code.
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.mine_message, "field 'mineMessage' and method 'onViewClicked'");
        target.mineMessage = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // The head image is a Fresco SimpleDraweeView and is also clickable, but it takes its
        // listener through the same shared handler.
        view = finder.findRequiredView(source, R.id.mMineHeadImg, "field 'mMineHeadImg' and method 'onViewClicked'");
        target.mMineHeadImg = (SimpleDraweeView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // Fields that only display data get the single-expression form: lookup, cast and store,
        // with no listener.
        target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.bzjText = (TextView) finder.findRequiredView(source, R.id.bzj_text, "field 'bzjText'");
        target.minenew = (ImageView) finder.findRequiredView(source, R.id.minenew, "field 'minenew'");
        view = finder.findRequiredView(source, R.id.shenfen_text, "field 'shenfenText' and method 'onViewClicked'");
        target.shenfenText = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // Non-clickable container, bound only so the fragment can reach it.
        target.mMineHeadRv = (RelativeLayout) finder.findRequiredView(source, R.id.mMineHeadRv, "field 'mMineHeadRv'");
        view = finder.findRequiredView(source, R.id.mybuy, "field 'mybuy' and method 'onViewClicked'");
        target.mybuy = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.myhistory, "field 'myhistory' and method 'onViewClicked'");
        target.myhistory = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.myload, "field 'myload' and method 'onViewClicked'");
        target.myload = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // Bound for field access only; no click is routed from this layout.
        target.realRe = (LinearLayout) finder.findRequiredView(source, R.id.real_re, "field 'realRe'");
        view = finder.findRequiredView(source, R.id.mycollection, "field 'mycollection' and method 'onViewClicked'");
        target.mycollection = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.myactivity, "field 'myactivity' and method 'onViewClicked'");
        target.myactivity = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.myorder, "field 'myorder' and method 'onViewClicked'");
        target.myorder = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.mine_address, "field 'mineAddress' and method 'onViewClicked'");
        target.mineAddress = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.mine_card, "field 'mineCard' and method 'onViewClicked'");
        target.mineCard = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.mine_suggestion, "field 'mineSuggestion' and method 'onViewClicked'");
        target.mineSuggestion = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.mine_help, "field 'mineHelp' and method 'onViewClicked'");
        target.mineHelp = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.mine_about, "field 'mineAbout' and method 'onViewClicked'");
        target.mineAbout = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // This and the next three fields have no click handler; the fragment uses the image and
        // text ones as its empty-state widgets.
        target.stretbackscrollview = (StretBackScrollView) finder.findRequiredView(source, R.id.stretbackscrollview, "field 'stretbackscrollview'");
        target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
        target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
        target.textReshre = (TextView) finder.findRequiredView(source, R.id.textReshre, "field 'textReshre'");
        // The retry button is the only error-state widget that forwards clicks; onViewClicked
        // reloads data from it when a user is logged in and the network is up.
        view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
        target.homeButtonRefresh = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        // locatedRe is bound without a listener; the fragment shows or hides it and fills it from
        // CheckNetwork on failure.
        target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
        // Last binding; its click opens a screen only for a logged-in user, as decided in
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.chengjiu_re, "field 'chengjiuRe' and method 'onViewClicked'");
        target.chengjiuRe = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
    }

    /**
     * Clears every view reference so the fragment keeps none once its view is destroyed. Only
     * fields change; listeners added by inject stay on their views. After this, any fragment code
     * touching these fields sees null, which is why the fragment's network callbacks test
     * locatedRe first.
     */
    public static void reset(com.lanravan.monsoonmusic.fragment.MineFragment target) {
        target.mineSetting = null;
        target.mineMessage = null;
        target.mMineHeadImg = null;
        target.name = null;
        target.bzjText = null;
        target.minenew = null;
        target.shenfenText = null;
        target.mMineHeadRv = null;
        target.mybuy = null;
        target.myhistory = null;
        target.myload = null;
        target.realRe = null;
        target.mycollection = null;
        target.myactivity = null;
        target.myorder = null;
        target.mineAddress = null;
        target.mineCard = null;
        target.mineSuggestion = null;
        target.mineHelp = null;
        target.mineAbout = null;
        target.stretbackscrollview = null;
        target.homeNoSuccessImage = null;
        target.homeTextRefresh = null;
        target.textReshre = null;
        target.homeButtonRefresh = null;
        target.locatedRe = null;
        target.chengjiuRe = null;
    }
}

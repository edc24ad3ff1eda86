/*
 * Binds the personal-info screen's views to fields on the activity and attaches its click
 * listeners, then clears those fields again. inject looks up each view by id from source through
 * the finder and casts it to the field's type. For the name row, the two sex options and the
 * birthday field it also installs a listener that passes the clicked view to target.onViewClicked,
 * which picks the action by the view's id. reset sets all seventeen bound fields back to null.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

public class PersonalActivity$$ViewInjector {
    /**
     * Every lookup is required, so the layout behind source must contain each id used here. The
     * quoted string names the field in the finder's error when an id is absent. Each cast must
     * match the view type declared in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final com.lanravan.monsoonmusic.activity.PersonalActivity target, Object source) {
        View view;
        target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
        target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
        target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
        target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
        target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
        target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
        // The local view is reused for each clickable binding. It is stored in the field and then
        // given its listener, so each pair must stay together in this order.
        view = finder.findRequiredView(source, R.id.mNameRv, "field 'mNameRv' and method 'onViewClicked'");
        target.mNameRv = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // All four listeners call the same method, which tells them apart by clickedView's
                // id. A new clickable view needs a case there as well.
                target.onViewClicked(clickedView);
            }
        });
        target.mNickName = (EditText) finder.findRequiredView(source, R.id.mNickName, "field 'mNickName'");
        view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'onViewClicked'");
        target.man = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.woman, "field 'woman' and method 'onViewClicked'");
        target.woman = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.sexRe = (RelativeLayout) finder.findRequiredView(source, R.id.sex_re, "field 'sexRe'");
        view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
        target.birthday = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulls each field bound in inject, so the activity keeps no view references afterward. A
     * field added to inject needs a matching line here.
     */
    public static void reset(com.lanravan.monsoonmusic.activity.PersonalActivity target) {
        target.backImg = null;
        target.backTv = null;
        target.lyBack = null;
        target.titleTv = null;
        target.nextTv = null;
        target.nextImg = null;
        target.searhNextImg = null;
        target.view = null;
        target.headViewRe = null;
        target.headView = null;
        target.headImage = null;
        target.mNameRv = null;
        target.mNickName = null;
        target.man = null;
        target.woman = null;
        target.sexRe = null;
        target.birthday = null;
    }
}

/*
 * Binds SearchShopsActivity's eight view fields to views in the layout, and unbinds them. inject
 * looks up each field's view by id through the ButterKnife finder and casts it to the field's
 * type. For back, search and clearImage it also sets a click listener that passes the clicked view
 * to target.onViewClicked. reset sets the same eight fields back to null.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

public class SearchShopsActivity$$ViewInjector {
    /**
     * The target is final because the anonymous click listeners below hold on to it. Every lookup
     * is required, so a missing id fails here instead of leaving a field null.
     */
    public static void inject(ButterKnife.Finder finder, final SearchShopsActivity target, Object source) {
        View view;
        // The description string names the field and the method, so the finder's error message
        // says what could not be bound.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        // onViewClicked gets the view itself and uses its id to choose the action,
                        // so all three listeners can share one method.
                        target.onViewClicked(p0);
                    }
                });
        target.edit = (EditText) finder.findRequiredView(source, R.id.edit, "field 'edit'");
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.image = (ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.nocontentRe = (RelativeLayout) finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
        target.recyclerview = (XRecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.clearImage, "field 'clearImage' and method 'onViewClicked'");
        target.clearImage = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Clears only the fields. The click listeners stay on the views, but they no longer matter
     * once the views are dropped.
     */
    public static void reset(SearchShopsActivity target) {
        target.back = null;
        target.edit = null;
        target.search = null;
        target.image = null;
        target.nocontentRe = null;
        target.recyclerview = null;
        target.ll = null;
        target.clearImage = null;
    }
}

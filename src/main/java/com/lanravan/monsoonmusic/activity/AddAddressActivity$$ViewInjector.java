/*
 * Binds the views of the address form to AddAddressActivity's fields and routes their clicks back
 * to the activity. inject looks up each view by ID in source through the ButterKnife finder, casts
 * it to the field's declared type and stores it on target. Five views also get a listener that
 * forwards to target.onViewClicked, which switches on the view ID. reset undoes only the field
 * assignments, so the two methods pair around the lifetime of one view hierarchy.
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

public class AddAddressActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an ID is absent from source, so every
   * view listed here must exist in the layout, and each cast fails if the layout declares a
   * different widget type. target is final so the anonymous listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source) {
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
    target.addressName = (EditText) finder.findRequiredView(source, R.id.addressName, "field 'addressName'");
    // The local view is reused for each lookup that also wires a click, because the same object is
    // both stored in the field and given the listener.
    view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'onViewClicked'");
    target.man = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.woman, "field 'woman' and method 'onViewClicked'");
    target.woman = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.addressphone = (EditText) finder.findRequiredView(source, R.id.addressphone, "field 'addressphone'");
    target.addressAddress = (TextView) finder.findRequiredView(source, R.id.addressAddress, "field 'addressAddress'");
    view = finder.findRequiredView(source, R.id.map_re, "field 'mapRe' and method 'onViewClicked'");
    target.mapRe = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.addresscity = (EditText) finder.findRequiredView(source, R.id.addresscity, "field 'addresscity'");
    target.defaultImg = (ImageView) finder.findRequiredView(source, R.id.defaultImg, "field 'defaultImg'");
    view = finder.findRequiredView(source, R.id.addressDefault, "field 'addressDefault' and method 'onViewClicked'");
    target.addressDefault = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    // save_re has no field on the activity; it is looked up only to attach the click that runs the
    // save branch of onViewClicked.
    view = finder.findRequiredView(source, R.id.save_re, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears all twenty bound fields so the activity stops holding the views; the click listeners
   * attached in inject remain on the views themselves.
   */
  public static void reset(AddAddressActivity target) {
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
    target.addressName = null;
    target.man = null;
    target.woman = null;
    target.addressphone = null;
    target.addressAddress = null;
    target.mapRe = null;
    target.addresscity = null;
    target.defaultImg = null;
    target.addressDefault = null;
    target.ll = null;
  }
}

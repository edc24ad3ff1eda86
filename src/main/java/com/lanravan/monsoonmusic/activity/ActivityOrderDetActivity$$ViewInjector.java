/*
 * Binds ActivityOrderDetActivity's view fields to views in its layout, wires four click handlers,
 * and later clears those fields. inject looks up each id through the ButterKnife Finder on the
 * given source, casts the view to the field's type and assigns it. For homeButtonRefresh, canle,
 * pay and copy it also sets a click listener that forwards to the activity's onViewClicked. reset
 * sets every field that inject assigned back to null, so it belongs after inject, once the views
 * are being released.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.monsoonmusic.R;

/**
 * Holds only static methods. The activity's fields are package-private, and this class is in the
 * same package, so it can write them directly.
 */
public class ActivityOrderDetActivity$$ViewInjector
{

	/**
	 * source is what the Finder searches, for example the activity itself. target is final so the
	 * anonymous listeners below can capture it. Every lookup is required: a layout lacking one of
	 * these ids makes findRequiredView throw, and the fields after it are left unassigned.
	 */
	public static void inject(ButterKnife.Finder finder, final ActivityOrderDetActivity target, Object source)
	{
		// The third argument only feeds the error message, naming which field's view was not
		// found.
		target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
		target.backImg = (ImageView) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
		target.backTv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
		target.lyBack = (LinearLayout) finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
		target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
		target.nextTv = (TextView) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
		target.nextImg = (ImageView) finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
		target.searhNextImg = (ImageView) finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
		// No cast is needed here because this field is declared as a plain View.
		target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
		target.headViewRe = (RelativeLayout) finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
		target.headView = (LinearLayout) finder.findRequiredView(source, R.id.head_view, "field 'headView'");
		target.noPayLL = (LinearLayout) finder.findRequiredView(source, R.id.noPayLL, "field 'noPayLL'");
		target.firstImage = (SimpleDraweeView) finder.findRequiredView(source, R.id.firstImage, "field 'firstImage'");
		target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
		target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
		target.location = (TextView) finder.findRequiredView(source, R.id.location, "field 'location'");
		target.notyfyLL = (LinearLayout) finder.findRequiredView(source, R.id.notyfyLL, "field 'notyfyLL'");
		target.homeNoSuccessImage = (ImageView) finder.findRequiredView(source, R.id.homeNoSuccessImage, "field 'homeNoSuccessImage'");
		target.homeTextRefresh = (TextView) finder.findRequiredView(source, R.id.homeTextRefresh, "field 'homeTextRefresh'");
		// One local is reused for the four views that need a click listener, so the same found
		// view is both stored in its field and wired.
		View view;
		view = finder.findRequiredView(source, R.id.homeButtonRefresh, "field 'homeButtonRefresh' and method 'onViewClicked'");
		target.homeButtonRefresh = (RelativeLayout) view;
		// Each listener passes the clicked view on unchanged. onViewClicked tells the four apart
		// by getId, so they all share one handler method.
		view.setOnClickListener(
			new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(
									android.view.View p0)
				{
					target.onViewClicked(p0);
				}
			});
		target.locatedRe = (LinearLayout) finder.findRequiredView(source, R.id.located_re, "field 'locatedRe'");
		target.orderNum = (TextView) finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
		target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.phone = (TextView) finder.findRequiredView(source, R.id.phone, "field 'phone'");
		target.num = (TextView) finder.findRequiredView(source, R.id.num, "field 'num'");
		target.paySort = (TextView) finder.findRequiredView(source, R.id.paySort, "field 'paySort'");
		target.payTime = (TextView) finder.findRequiredView(source, R.id.payTime, "field 'payTime'");
		target.yhMoney = (TextView) finder.findRequiredView(source, R.id.yhMoney, "field 'yhMoney'");
		target.yhMoneyRe = (RelativeLayout) finder.findRequiredView(source, R.id.yhMoneyRe, "field 'yhMoneyRe'");
		target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
		target.payLL = (LinearLayout) finder.findRequiredView(source, R.id.payLL, "field 'payLL'");
		target.syTime = (TextView) finder.findRequiredView(source, R.id.syTime, "field 'syTime'");
		target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
		// The description names both the field and the method because this view is bound for both.
		view = finder.findRequiredView(source, R.id.canle, "field 'canle' and method 'onViewClicked'");
		target.canle = (TextView) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(
									android.view.View p0)
				{
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
		target.pay = (TextView) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(
									android.view.View p0)
				{
					target.onViewClicked(p0);
				}
			});
		target.canleLL = (LinearLayout) finder.findRequiredView(source, R.id.canleLL, "field 'canleLL'");
		target.text1 = (TextView) finder.findRequiredView(source, R.id.text1, "field 'text1'");
		target.text2 = (TextView) finder.findRequiredView(source, R.id.text2, "field 'text2'");
		target.text3 = (TextView) finder.findRequiredView(source, R.id.text3, "field 'text3'");
		view = finder.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
		target.copy = (TextView) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(
									android.view.View p0)
				{
					target.onViewClicked(p0);
				}
			});
	}

	/**
	 * Clears every field set by inject so the activity no longer references the views. The click
	 * listeners set by inject remain on the views themselves.
	 */
	public static void reset(ActivityOrderDetActivity target)
	{
		target.ll = null;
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
		target.noPayLL = null;
		target.firstImage = null;
		target.title = null;
		target.time = null;
		target.location = null;
		target.notyfyLL = null;
		target.homeNoSuccessImage = null;
		target.homeTextRefresh = null;
		target.homeButtonRefresh = null;
		target.locatedRe = null;
		target.orderNum = null;
		target.name = null;
		target.phone = null;
		target.num = null;
		target.paySort = null;
		target.payTime = null;
		target.yhMoney = null;
		target.yhMoneyRe = null;
		target.money = null;
		target.payLL = null;
		target.syTime = null;
		target.price = null;
		target.canle = null;
		target.pay = null;
		target.canleLL = null;
		target.text1 = null;
		target.text2 = null;
		target.text3 = null;
		target.copy = null;
	}
}

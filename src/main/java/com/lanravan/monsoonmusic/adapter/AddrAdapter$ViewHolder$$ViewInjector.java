/*
 * Binds the eight views of one address row to the fields of AddrAdapter.ViewHolder, and clears
 * them again. inject looks up each id in the source through the ButterKnife finder and casts the
 * view to the field's widget type. reset sets the same fields back to null.
 */
package com.lanravan.monsoonmusic.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.monsoonmusic.R;

import www.linwg.org.lib.LCardView;

public class AddrAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here instead of leaving
   * a field null. The message string names the field that could not be filled.
   */
  public static void inject(ButterKnife.Finder finder, final AddrAdapter.ViewHolder target, Object source) {
    target.addrPlace = (TextView) finder.findRequiredView(source, R.id.addrPlace, "field 'addrPlace'");
    target.addrEdit = (RelativeLayout) finder.findRequiredView(source, R.id.addrEdit, "field 'addrEdit'");
    target.addrName = (TextView) finder.findRequiredView(source, R.id.addrName, "field 'addrName'");
    target.addrPhone = (TextView) finder.findRequiredView(source, R.id.addrPhone, "field 'addrPhone'");
    target.defaultTv = (TextView) finder.findRequiredView(source, R.id.defaultTv, "field 'defaultTv'");
    target.add = (TextView) finder.findRequiredView(source, R.id.add, "field 'add'");
    target.lcardview = (LCardView) finder.findRequiredView(source, R.id.lcardview, "field 'lcardview'");
    target.addressLL = (LinearLayout) finder.findRequiredView(source, R.id.addressLL, "field 'addressLL'");
  }

  /**
   * After reset every field is null, so the holder has to be injected again before any of its
   * views are touched.
   */
  public static void reset(AddrAdapter.ViewHolder target) {
    target.addrPlace = null;
    target.addrEdit = null;
    target.addrName = null;
    target.addrPhone = null;
    target.defaultTv = null;
    target.add = null;
    target.lcardview = null;
    target.addressLL = null;
  }
}

/*
 * Binds the map view of a LoactionActivity to its mapView field and the go button to
 * onViewClicked. findRequiredView fails with the given description when an id is absent. reset
 * clears only mapView, the one bound field.
 */
package com.lanravan.monsoonmusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.lanravan.monsoonmusic.R;

/*** Generated code from Butter Knife. Do not modify!
 */
public class LoactionActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoactionActivity target, Object source) {
    View view;
    target.mapView = (MapView) finder.findRequiredView(source, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.go, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(LoactionActivity target) {
    target.mapView = null;
  }
}

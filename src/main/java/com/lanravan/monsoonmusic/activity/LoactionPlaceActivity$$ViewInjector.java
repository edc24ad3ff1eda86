/*
 * Fills the mapView field of a LoactionPlaceActivity from the map id and fails if that view is
 * absent; reset clears the field again.
 */
package com.lanravan.monsoonmusic.activity;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.lanravan.monsoonmusic.R;

/*** Generated code from Butter Knife. Do not modify!
 */
public class LoactionPlaceActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoactionPlaceActivity target, Object source) {
    target.mapView = (MapView) finder.findRequiredView(source, R.id.map, "field 'mapView'");
  }

  public static void reset(LoactionPlaceActivity target) {
    target.mapView = null;
  }
}

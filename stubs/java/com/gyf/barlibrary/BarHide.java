// Stand-in for the ImmersionBar library (com.gyf.barlibrary): which system bars hideBar hides.
package com.gyf.barlibrary;

/**
 * The bars {@link ImmersionBar#hideBar(BarHide)} can hide.
 */
public enum BarHide {
    FLAG_HIDE_BAR
}

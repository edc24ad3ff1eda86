/*
 * Single-method callback handing one untyped parameter to onPlayStopClick.
 */
package com.lanravan.monsoonmusic.callback;

public interface PlayStopClick {

    void onPlayStopClick(Object param);
}

/*
 * Single-method callback that hands back one untyped result for the receiver to cast.
 */
package com.lanravan.monsoonmusic.callback;

public interface CallbackResult {
    void OnBackResult(Object obj);
}

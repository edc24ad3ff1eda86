/*
 * Single-method callback that reports only an item position, with no other data.
 */
package com.lanravan.monsoonmusic.callback;

public interface OnItemDelectClick {
    void onItemDelectClick(int position);
}

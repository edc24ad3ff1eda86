/*
 * Item-click callback passing the item's position and one untyped parameter.
 */
package com.lanravan.monsoonmusic.callback;

public interface OnItemClick {

    void onItemClick(int position, Object param);


}

/*
 * Item-click callback carrying a position, a sub-position within it, and an untyped parameter.
 */
package com.lanravan.monsoonmusic.callback;

public interface OnItemClick1 {

    void onItemClick(int position,int subPosition, Object param);


}

// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), under the
// name the app's code imports.
package com.bigkoo.pickerview.d;

import android.view.View;

/**
 * Told the indexes picked on the three levels.
 */
public interface e {
    void a(int options1, int options2, int options3, View v);
}

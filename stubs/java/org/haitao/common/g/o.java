// Stand-in for the private utility library org.haitao.common: keyboard helper (its obfuscated name o is kept).
package org.haitao.common.g;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper.
 */
public class o {

    /** Hides the soft keyboard shown for the given view's window. */
    public static void a(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

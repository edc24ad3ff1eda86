// Stand-in for the private utility library org.haitao.common: a logger (its obfuscated name b_2 is kept).
package org.haitao.common.g;

import android.util.Log;

/**
 * Writes debug messages to the Android log.
 */
public class b_2 {

    public static void a(String msg) {
        Log.d("b_2", msg);
    }
}

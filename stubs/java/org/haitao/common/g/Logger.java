// Stand-in for the private utility library org.haitao.common: logging.
package org.haitao.common.g;

import android.util.Log;

/**
 * Writes debug messages to the Android log.
 */
public class Logger {

    public static void print(String msg) {
        Log.d("Logger", msg);
    }
}

package org.anddev.andengine.util;

import android.util.Log;

/**
 * Stand-in for AndEngine (GLES1), a whole engine no registry here serves, not rebuilt:
 * debug logging.
 */
public class Debug {

    public static void d(String message) {
        Log.d("AndEngine", message);
    }
}

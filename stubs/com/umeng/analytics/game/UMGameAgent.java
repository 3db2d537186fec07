/*
 * All three calls do nothing here.
 */
package com.umeng.analytics.game;

import android.content.Context;

/**
 * Stand-in for the Umeng game analytics SDK, which is not served by any registry. It does nothing:
 * the screens only report that they start, pause and resume.
 */
public class UMGameAgent {
    public static void init(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}

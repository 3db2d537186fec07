package com.selnenia.adsdk;

import android.content.Context;

/**
 * Stand-in for the facade of the ad SDK, which no registry serves. It does nothing: the app starts
 * it in MyApp and calls it on the wage and sign-in screens, and no ad entrance is shown.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public static void i() {
    }

    public static void b() {
    }

    public void a(Context context) {
    }

    public void b(Context context) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void h() {
    }
}

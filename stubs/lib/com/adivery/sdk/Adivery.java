/*
 * Stand-in for the unserved ad library com.adivery:sdk, written from the app's calls only. It
 * contacts nothing.
 */
package com.adivery.sdk;

import android.app.Application;

public final class Adivery {
    private Adivery() {
    }

    public static void configure(Application application, String appId) {
    }
}

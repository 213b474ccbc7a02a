/*
 * Stand-in for the R class of the unserved ad library com.adivery:sdk. The app reads
 * com.adivery.sdk.R.color.white; it is the app's own colour white.
 */
package com.adivery.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int white = ir.iranimovie.android.R.color.white;

        private color() {
        }
    }
}

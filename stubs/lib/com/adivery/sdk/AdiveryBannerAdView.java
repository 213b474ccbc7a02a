/*
 * Stand-in for the unserved ad library com.adivery:sdk, written from the app's calls only. A
 * banner slot that loads nothing and shows nothing.
 */
package com.adivery.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdiveryBannerAdView extends FrameLayout {
    public AdiveryBannerAdView(Context context) {
        super(context);
    }

    public AdiveryBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(String placementId) {
    }
}

// Stand-in for the ad SDK, which no registry serves: a plain test ad, not the real service.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * The AdChoices mark of a native ad, drawn as a small orange square.
 */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        int side = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setMinimumWidth(side);
        setMinimumHeight(side);
        setBackgroundColor(0xFFFF9800);
    }
}

// Stand-in for the ad SDK, which no registry serves: a plain test ad, not the real service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner; once filled it shows a blue strip that names its placement id, and stays empty when
 * the placement id is missing.
 */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        // Fills from fixed test text without any network request, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || placementId == null || placementId.isEmpty()) {
                    return;
                }
                setHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
                setGravity(Gravity.CENTER);
                setBackgroundColor(0xFF1565C0);
                setTextColor(0xFFFFFFFF);
                setText("Test banner: " + placementId);
            }
        });
    }

    /**
     * Releases the banner; a load still pending then fills nothing.
     */
    public void destroy() {
        destroyed = true;
    }
}

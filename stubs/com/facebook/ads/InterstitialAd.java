// Stand-in for the ad SDK, which no registry serves: a plain test ad, not the real service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. Loads and shows answer later on the main thread; a shown ad reports displayed,
 * then dismissed, and is not loaded again until the next loadAd().
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                loaded = placementId != null && !placementId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    // Unlike the real SDK, dismissal follows display at once, with no user closing
                    // the ad.
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Drops pending loads and shows and the listener.
     */
    public void destroy() {
        mainThread.removeCallbacksAndMessages(null);
        listener = null;
        loaded = false;
    }
}

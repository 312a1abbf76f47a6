// Stand-in for the ad SDK, which no registry serves: a plain test ad, not the real service.
package com.facebook.ads;

/**
 * Callbacks shared by every ad; all of them come on the main thread.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

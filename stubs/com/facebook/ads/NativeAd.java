// Stand-in for the ad SDK, which no registry serves: a plain test ad, not the real service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad whose texts the app lays out itself. A load answers later on the main thread and
 * fills the ad with plain test texts whose title names the placement id.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String advertiserName, adBodyText, adSocialContext, adCallToAction, sponsoredTranslation;
    private NativeAdListener listener;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(final LoadAdConfig config) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener = config.listener;
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAd.this, new AdError());
                    return;
                }
                advertiserName = "Test ad: " + placementId;
                adBodyText = "A plain test ad in place of the ad service.";
                adSocialContext = "Test placement";
                adCallToAction = "Open";
                sponsoredTranslation = "Sponsored";
                // No media or impression is reported here, unlike the real SDK, so
                // onMediaDownloaded and onLoggingImpression never come.
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null;
    }

    /**
     * Keeps the ad's views, draws the cover picture in mediaView and the icon in iconView; a click
     * on one of the clickable views reports onAdClicked.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView,
                                           List<View> clickableViews) {
        mediaView.setBackgroundColor(0xFF455A64);
        mediaView.setContentDescription("Test cover: " + placementId);
        iconView.setBackgroundColor(0xFF43A047);
        iconView.setContentDescription("Test icon: " + placementId);
        registeredViews.add(adView);
        registeredViews.add(iconView);
        registeredViews.add(mediaView);
        for (View view : clickableViews) {
            registeredViews.add(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the real SDK, a click only reports and opens no ad page.
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    /**
     * Drops a pending load, the views and the listener.
     */
    public void destroy() {
        mainThread.removeCallbacksAndMessages(null);
        unregisterView();
        listener = null;
    }

    public static class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }

    public static class LoadAdConfig {
        final NativeAdListener listener;

        LoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}

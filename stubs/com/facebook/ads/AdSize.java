// Stand-in for the ad SDK, which no registry serves: a plain test ad, not the real service.
package com.facebook.ads;

/**
 * Height of a banner, in dp.
 */
public class AdSize {
    /**
     * Only this size exists here, unlike the SDK's other sizes.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

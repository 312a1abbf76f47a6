/*
 * Menu screen with six tappable layouts. Each tap stores a title resource in strTestType and a
 * target activity in activityDirect. It then either shows a loaded interstitial or starts the
 * target with "Type" set to that title. When an interstitial is dismissed, its listener reads the
 * same two fields to navigate and starts loading the next ad. The screen also hosts a banner and
 * its own native ad, kept in fields so that onDestroy can release them.
 */
package com.pelraDor.playbeamNGDriveg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

public class GuidMainActivity extends AppCompatActivity {
    LinearLayout layTest1, layTest2, layTest3, layTest4, layTest5, layTest6;
    /**
     * The last tapped item's title. It is sent as the "Type" extra and read again by the dismissal
     * callback.
     */
    String strTestType = null;
    /**
     * The activity to open for the last tap. It is shared between the click handlers and
     * onInterstitialDismissed.
     */
    Class activityDirect;
    AdView banner;
    InterstitialAd fullScreenAd;
    NativeAd nativeAd;
    /**
     * Counts interstitials shown by this activity instance. It is never reset here. For example, a
     * first tap with an ad loaded shows it (count 1), a later tap after the reload shows another
     * (count 2), and any tap after that navigates directly.
     */
    int adsCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid_main);

        // This must run before the listeners below are attached; otherwise the layTest fields are
        // still null.
        findId();

        layTest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strTestType = getResources().getString(R.string.strTest1);
                activityDirect = LinkWebViewPage.class;
                // fullScreenAd is assigned later in onCreate, but clicks are only handled after
                // onCreate returns. isAdLoaded is false while a reload is pending or after an
                // error, so the tap navigates at once and the counter stays the same.
                if (adsCounter < 2 && fullScreenAd.isAdLoaded()) {
                    // Navigation is deferred until onInterstitialDismissed, which relies on the
                    // two fields set just above.
                    fullScreenAd.show();
                    adsCounter++;
                } else {
                    Intent intent = new Intent(GuidMainActivity.this, activityDirect);
                    intent.putExtra("Type", strTestType);
                    startActivity(intent);
                }

            }
        });
        layTest2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strTestType = getResources().getString(R.string.strTest2);
                activityDirect = WebViewPageActivity.class;
                if (adsCounter < 2 && fullScreenAd.isAdLoaded()) {
                    fullScreenAd.show();
                    adsCounter++;
                } else {
                    Intent intent = new Intent(GuidMainActivity.this, activityDirect);
                    intent.putExtra("Type", strTestType);
                    startActivity(intent);
                }
            }
        });
        layTest3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strTestType = getResources().getString(R.string.strTest3);
                activityDirect = GuidDescription.class;
                if (adsCounter < 2 && fullScreenAd.isAdLoaded()) {
                    fullScreenAd.show();
                    adsCounter++;
                } else {
                    Intent intent = new Intent(GuidMainActivity.this, activityDirect);
                    intent.putExtra("Type", strTestType);
                    startActivity(intent);
                }
            }
        });
        layTest4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strTestType = getResources().getString(R.string.strTest4);
                activityDirect = LinkWebViewPage.class;

                if (adsCounter < 2 && fullScreenAd.isAdLoaded()) {
                    fullScreenAd.show();
                    adsCounter++;
                } else {
                    Intent intent = new Intent(GuidMainActivity.this, activityDirect);
                    intent.putExtra("Type", strTestType);
                    startActivity(intent);
                }
            }
        });
        layTest5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strTestType = getResources().getString(R.string.strTest5);
                activityDirect = GuidDescription.class;
                if (adsCounter < 2 && fullScreenAd.isAdLoaded()) {
                    fullScreenAd.show();
                    adsCounter++;
                } else {
                    Intent intent = new Intent(GuidMainActivity.this, activityDirect);
                    intent.putExtra("Type", strTestType);
                    startActivity(intent);
                }
            }
        });
        layTest6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strTestType = getResources().getString(R.string.strTest6);
                activityDirect = GuidDescription.class;
                if (adsCounter < 2 && fullScreenAd.isAdLoaded()) {
                    fullScreenAd.show();
                    adsCounter++;
                } else {
                    Intent intent = new Intent(GuidMainActivity.this, activityDirect);
                    intent.putExtra("Type", strTestType);
                    startActivity(intent);
                }
            }
        });
        // The banner is created after the click listeners; its container is the adview layout.
        banner = new AdView(this, ConstantData.fbBanner, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adview);
        adContainer.addView(banner);
        banner.loadAd();

        loadNative();


        // Created and loaded once here. Later loads happen only after each dismissal.
        fullScreenAd = new InterstitialAd(this, ConstantData.fbInterstitial);
        fullScreenAd.loadAd();

        fullScreenAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Starts loading the next interstitial. isAdLoaded returns false until that load
                // finishes.
                fullScreenAd.loadAd();
                // This opens the target chosen by the tap that showed the ad, with the same "Type"
                // extra the direct path would send.
                Intent intent = new Intent(GuidMainActivity.this, activityDirect);
                intent.putExtra("Type", strTestType);
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        banner.destroy();
        fullScreenAd.destroy();
        // nativeAd was assigned by loadNative during onCreate.
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * Binds the six menu rows; it must run after setContentView so that findViewById can find
     * them.
     */
    private void findId() {
        layTest1 = findViewById(R.id.layTest1);
        layTest2 = findViewById(R.id.layTest2);
        layTest3 = findViewById(R.id.layTest3);
        layTest4 = findViewById(R.id.layTest4);
        layTest5 = findViewById(R.id.layTest5);
        layTest6 = findViewById(R.id.layTest6);
    }

    /**
     * Works like ConstantData.loadNative, but keeps the NativeAd in a field so that onDestroy can
     * destroy it. The container is looked up only when the ad arrives.
     */
    private void loadNative() {
        nativeAd = new NativeAd(this, ConstantData.fbNativeAds);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                try {
                    if (nativeAd != null) {
                        nativeAd.unregisterView();
                    }

                    NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    nativeAdLayout.setLayoutParams(nativeAdLayout.getLayoutParams());
                    // Inflation and binding are delegated to the shared helper, which appends a
                    // new ad view to the container.
                    ConstantData.inflateAd(GuidMainActivity.this, nativeAd, nativeAdLayout, 0);
                } catch (Exception e) {
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


}

/*
 * Holds the ad placement ids and three HTML guide texts shared by the screens, plus two static
 * helpers for native ads. The placement id fields have no initializer, so they are null until
 * assigned, and every ad constructor in the activities reads them at call time; they must be set
 * before any screen builds an ad. loadNative creates a NativeAd for fbNativeAds and starts an
 * asynchronous load. Only when the load succeeds does its listener show the container and call
 * inflateAd. inflateAd inflates the fb_native layout into the container, fills it from the ad's
 * metadata and registers the views for interaction.
 */
package com.pelraDor.playbeamNGDriveg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class is used only as a holder and is never instantiated by the
 * code here.
 */
public class ConstantData {
    /**
     * Read by SplashActivity, which assigns the placement ids below from it before any screen
     * builds an ad.
     */
    public static String url = "https://ads-config.example/adsaccount5/Beamng.json";


    /**
     * Banner placement id; both activities pass it straight to the AdView constructor when they
     * create their banner.
     */
    public static String fbBanner;
    /**
     * Interstitial placement id; GuidMainActivity reads it once, in onCreate, when it builds its
     * InterstitialAd.
     */
    public static String fbInterstitial;
    /**
     * Native ad placement id; read both by loadNative below and by GuidMainActivity's own
     * loadNative.
     */
    public static String fbNativeAds;






    /**
     * HTML fragment shown by GuidDescription when the "Type" extra matches strTest3. Html.fromHtml
     * treats the embedded \n characters as ordinary whitespace, so the blank lines here do not
     * become paragraph breaks on screen.
     */
    public static String str_TestGuid1 = "\n<p> By default, Reload Vehicle is set to Ctrl + R and when using this key combination, the game will reload your vehicle in steady state in its current location. This is useful if you collide with your car in the middle of something and don't want to start over from the beginning.\n" +
            "The retry scenario option is set to the \"R\" key by default and will restart you at the start of the starting point (or last reload). It is important to note that when Car Reload is performed, this is now the new starting point.\n" +
            "\n" +
            "Now that I understand the two options to reload and try again, what I will generally do is place my car before the place I want to start an experiment or simulation and hit Ctrl + R to reload my car there. This allows me to try what I want to do and if I need to start over I can press the \"R\" key to try again. Change a vehicle and use multiple vehicles\n" +
            "The keyboard shortcut you'll use a lot is to combine \"Ctrl + E\" to open the car selection menu. This allows you to quickly create a new vehicle or some of the most used obstacles and accessories, such as towers, cylinder block walls, and bulkheads to name a few. You have two options when building new vehicles or accessories: build new or replace current. Both options are self-explanatory, Spawn New will create a new version of the assigned vehicle or accessory while leaving your current vehicle and \"Power Replacement\" will replace your current vehicle with the new vehicle or accessory.\n" +
            "\n" +
            "If you choose to produce a new vehicle that leaves multiple vehicles on the map, you can simply browse it using the \"Tab\" key. Also, you can scroll in reverse order with the hes \"Shift + Tab\" key combination.\n" +
            "\n" +
            "5. Modify!\n" +
            "My final tip is to check out some mods available for the game. This includes vehicles, maps, props, etc., available directly from the developer's website: http://www.beamng.com/sources/. The game mods are very easy to install. You only need to download one from the site and save the .zip file in the My Documents \\ BeamNG.drive \\ mods folder. There is no need to decompress the files and the game will only download mods automatically the next time you launch them!\n" +
            "\n" +
            "Check out my Mod Reviews page for in-depth BeamNG.drive mod reviews!\n" +
            "\n" +
            "My recommendation to download the first mod is Blue Bird from SampleModder7 American School Bus! Have fun!</p>\n";

    /**
     * Shown by GuidDescription for strTest5, rendered through Html.fromHtml like the other guide
     * strings.
     */
    public static String str_TestGuid5 = "\n<p>One of my favorite features of BeamNG.drive is the ability to watch your failures in slow motion. The feature was originally included by the developer and can be enabled by using the default \"Alt\" and \"Left Arrow\" keys to slow down time in increments of 2, 4, 8, 16, 100 times slower than in real time. Using \"Alt\" and \"Right Arrow\" will speed things up in the opposite direction again. In addition, you can use \"Alt\" and \"Arrow down\" to activate slow motion at 8 times slower than real time, and \"Alt\" and \"Arrow up\" to return to real time.\n" +
            "\n" +
            "Personally, I use a PlayStation 4 DualShock 4 controller and have the shortcut to go 8 times slower than the actual time assigned to the L1 button and the real shortcut assigned to the R1 button. This allows me to quickly activate slow motion and easily return to real time while gaming. Change a vehicle and use multiple vehicles\n" +
            "The keyboard shortcut you'll use a lot is to combine \"Ctrl + E\" to open the car selection menu. This allows you to quickly create a new vehicle or some of the most used obstacles and accessories, such as towers, cylinder block walls, and bulkheads to name a few. You have two options when building new vehicles or accessories: build new or replace current. Both options are self-explanatory, Spawn New will create a new version of the assigned vehicle or accessory while leaving your current vehicle and \"Power Replacement\" will replace your current vehicle with the new vehicle or accessory.\n" +
            "\n" +
            "If you choose to produce a new vehicle that leaves multiple vehicles on the map, you can simply browse it using the \"Tab\" key. Also, you can scroll in reverse order with the hes \"Shift + Tab\" key combination.\n" +
            "</p>\n";

    /**
     * Shown by GuidDescription for strTest6; this is the longest of the three texts and is
     * rendered the same way.
     */
    public static String str_TestGuid56 = "\n<p>When I first played the game, I thought I could get rid of keyboard and mouse use. This was the first difficulty I had with the game as I found the cars very difficult to control and I was more likely to drive. I finally got used to pressing the arrow keys to steer more precisely with the keyboard as well as getting into a car that I found could easily be controlled with the keyboard, the Ibishu Covet. However, this was far from ideal because the game wasn't really designed to be played with a keyboard and mouse. It wasn't until I plugged in my PlayStation 4's DualShock 4 controller that I realized what I was missing out on. I immediately managed to take control of any vehicle and drive it with ease. For this reason, I highly recommend using a console with this game for a much better playing experience. It doesn't have to be a cool racing wheel or anything from the game. Like, all you need is a game console like a PlayStation or Xbox controller.\n" +
            "\n" +
            "If you must insist on using a keyboard and mouse to play the game, like we mentioned, Ishibu Covet is your friend.\n" +
            "\n" +
            "2. Retry / Reload they are your friends\n" +
            "For the experimental physics game, you will need to repeat your simulations over and over again trying different things. To do this easily, you can use the options \"Car Reload\" and \"Retry Scenario\".\n" +
            "\n" +
            "By default, Reload Vehicle is set to Ctrl + R and when using this key combination, the game will reload your vehicle in steady state in its current location. This is useful if you collide with your car in the middle of something and don't want to start over from the beginning.\n" +
            "The retry scenario option is set to the \"R\" key by default and will restart you at the start of the starting point (or last reload). It is important to note that when Car Reload is performed, this is now the new starting point.\n" +
            "\n" +
            "Now that I understand the two options to reload and try again, what I will generally do is place my car before the place I want to start an experiment or simulation and hit Ctrl + R to reload my car there. This allows me to try what I want to do and if I need to start over I can press the \"R\" key to try again.\n" +
            "3. Slow motion\n" +
            "One of my favorite features of BeamNG.drive is the ability to watch your failures in slow motion. The feature was originally included by the developer and can be enabled by using the default \"Alt\" and \"Left Arrow\" keys to slow down time in increments of 2, 4, 8, 16, 100 times slower than in real time. Using \"Alt\" and \"Right Arrow\" will speed things up in the opposite direction again. In addition, you can use \"Alt\" and \"Arrow down\" to activate slow motion at 8 times slower than real time, and \"Alt\" and \"Arrow up\" to return to real time.\n" +
            "\n" +
            "Personally, I use a PlayStation 4 DualShock 4 controller and have the shortcut to go 8 times slower than the actual time assigned to the L1 button and the real shortcut assigned to the R1 button. This allows me to quickly activate slow motion and easily return to real time while gaming.\n" +
            "\n" +
            "4. Change a vehicle and use multiple vehicles\n" +
            "The keyboard shortcut you'll use a lot is to combine \"Ctrl + E\" to open the car selection menu. This allows you to quickly create a new vehicle or some of the most used obstacles and accessories, such as towers, cylinder block walls, and bulkheads to name a few. You have two options when building new vehicles or accessories: build new or replace current. Both options are self-explanatory, Spawn New will create a new version of the assigned vehicle or accessory while leaving your current vehicle and \"Power Replacement\" will replace your current vehicle with the new vehicle or accessory.\n" +
            "\n" +
            "If you choose to produce a new vehicle that leaves multiple vehicles on the map, you can simply browse it using the \"Tab\" key. Also, you can scroll in reverse order with the hes \"Shift + Tab\" key combination.</p>\n";

    /**
     * The method returns as soon as the request has started. The NativeAd is referenced only from
     * the listener closure, so the caller gets no handle to destroy it. On an error the listener
     * does nothing, so the container keeps whatever visibility the layout XML gave it.
     */
    public static void loadNative(Context mContext, NativeAdLayout nativeAdLayout) {
        // fbNativeAds is read at call time, so whatever value was assigned before this call is the
        // placement that gets requested.
        final NativeAd nativeAd = new NativeAd(mContext, fbNativeAds);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // An exception thrown while binding, such as a view id missing from fb_native, is
                // caught and dropped. In that case the container can be left partly filled instead
                // of the exception leaving the callback.
                try {
                    if (nativeAd != null) {
                        // This clears any earlier binding of this ad before it is bound again;
                        // inflateAd also unregisters on entry.
                        nativeAd.unregisterView();
                    }

                    // The container becomes visible only on this success path.
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    // Setting the view's own LayoutParams again makes it request a new layout
                    // pass.
                    nativeAdLayout.setLayoutParams(nativeAdLayout.getLayoutParams());
                    inflateAd(mContext, nativeAd, nativeAdLayout, 0);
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

        // Loading is asynchronous. Results arrive only through the listener, which is attached
        // through the load config built here.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    /**
     * Each call inflates a new fb_native view and appends it to nativeAdLayout without removing
     * existing children, so the container holds one ad view per call. The temp parameter is not
     * read.
     */
    public static void inflateAd(Context mContext, NativeAd nativeAd, NativeAdLayout nativeAdLayout,int temp) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdLayout, false);

        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view is built against the outer NativeAdLayout, not the inflated adView.
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, nativeAdLayout);
        // The container is cleared first so that the options view is its only child, placed at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The text is set even when the button is hidden.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // The title and the call-to-action button are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // adView is registered as the ad container, nativeAdMedia as the media view and
        // nativeAdIcon as the icon view. The list limits click handling to the two views added
        // above.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


}

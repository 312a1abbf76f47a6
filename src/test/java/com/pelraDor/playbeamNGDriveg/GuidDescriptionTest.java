/*
 * Drives the guide description screen and the ad slots of both the menu and that screen through
 * Robolectric. Entries are reached the way a user would, by tapping the menu and starting the
 * intent it produced, and each check compares the shown title with the "Type" extra and the
 * details with the guide text rendered from HTML. The ad placement ids live in static ConstantData
 * fields that every test shares, so tests set them before building a screen and reset them
 * afterwards. Ad loads are posted to the main looper, so the looper is idled before any ad view is
 * inspected.
 */
package com.pelraDor.playbeamNGDriveg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuidDescriptionTest {

    /**
     * The ids are static and outlive a test in the same JVM; clearing them keeps a test that
     * expects no ids from seeing ones another test set.
     */
    @After
    public void resetIds() {
        ConstantData.fbBanner = null;
        ConstantData.fbInterstitial = null;
        ConstantData.fbNativeAds = null;
    }

    /**
     * Taps the entry, starts the screen its intent names, checks that the title equals the "Type"
     * extra, then hands back the details text for the caller to compare.
     */
    private static String details(GuidMainActivity menu, int entryId) throws ClassNotFoundException {
        GuidDescription guide = GuidMainActivityTest.open(GuidMainActivityTest.tap(menu, entryId));
        assertEquals(guide.getIntent().getStringExtra("Type"), guide.tvTestTitle.getText().toString());
        return guide.tvTestDetails.getText().toString();
    }

    @Test
    public void entriesShowTheirOwnText() throws ClassNotFoundException {
        GuidMainActivity menu = Robolectric.setupActivity(GuidMainActivity.class);
        // Entries are checked as the code maps them: entry 3 against str_TestGuid1, entry 6
        // against str_TestGuid56, all as plain text after HTML rendering.
        assertEquals(Html.fromHtml(ConstantData.str_TestGuid1).toString(), details(menu, R.id.layTest3));
        assertEquals(Html.fromHtml(ConstantData.str_TestGuid5).toString(), details(menu, R.id.layTest5));
        assertEquals(Html.fromHtml(ConstantData.str_TestGuid56).toString(), details(menu, R.id.layTest6));

        // "Nothing" matches no entry title, so the details are expected to stay an empty string.
        Intent unmatched = new Intent(menu, GuidDescription.class).putExtra("Type", "Nothing");
        GuidDescription guide = Robolectric.buildActivity(GuidDescription.class, unmatched).setup().get();
        assertEquals("", guide.tvTestDetails.getText().toString());
    }

    /**
     * Checks the banner and native ad of a screen built after the placement ids are set.
     */
    private static void assertAdsShown(Activity screen) {
        // Both the banner and the native ad fill themselves in a runnable posted to the main
        // looper; without idling, nothing would be shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout adview = screen.findViewById(R.id.adview);
        // A filled banner reads "Test banner: " plus its id, so finding the id proves that this
        // screen's banner used fbBanner.
        assertTrue(((AdView) adview.getChildAt(0)).getText().toString().contains("banner-id"));

        NativeAdLayout container = screen.findViewById(R.id.native_ad_container);
        // Exactly one child means the native ad view was added once to the container.
        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(R.id.native_ad_title);
        View button = container.findViewById(R.id.native_ad_call_to_action);
        assertTrue(title.getText().toString().contains("native-id"));
        assertTrue(((TextView) container.findViewById(R.id.native_ad_body)).length() > 0);
        // One AdChoices mark is expected in its own container.
        assertEquals(1, ((LinearLayout) container.findViewById(R.id.ad_choices_container)).getChildCount());
        // registerViewForInteraction gives each clickable view a listener, so the title and the
        // button must both have one.
        assertTrue(title.hasOnClickListeners());
        assertTrue(button.hasOnClickListeners());
        // registerViewForInteraction labels the cover and the icon with the placement id, which
        // shows that the native ad's views were registered.
        assertEquals("Test cover: native-id", container.findViewById(R.id.native_ad_media).getContentDescription());
        assertEquals("Test icon: native-id", container.findViewById(R.id.native_ad_icon).getContentDescription());
    }

    @Test
    public void bothScreensShowTheBannerAndNativeAd() {
        // fbInterstitial stays null, so only the banner and the native ad are under test here.
        ConstantData.fbBanner = "banner-id";
        ConstantData.fbNativeAds = "native-id";
        assertAdsShown(Robolectric.setupActivity(GuidMainActivity.class));
        // A "Nothing" type leaves the details empty, so only the ads differ from a blank screen;
        // the intent needs no component for buildActivity.
        Intent intent = new Intent().putExtra("Type", "Nothing");
        assertAdsShown(Robolectric.buildActivity(GuidDescription.class, intent).setup().get());
    }

    @Test
    public void withoutPlacementIdsNoAdIsAdded() {
        // With every id null, the banner load returns without text and the native load reports an
        // error, so no ad view is added.
        Intent intent = new Intent().putExtra("Type", "Nothing");
        for (Activity screen : new Activity[]{Robolectric.setupActivity(GuidMainActivity.class),
                Robolectric.buildActivity(GuidDescription.class, intent).setup().get()}) {
            shadowOf(Looper.getMainLooper()).idle();
            NativeAdLayout container = screen.findViewById(R.id.native_ad_container);
            assertEquals(0, container.getChildCount());
            LinearLayout adview = screen.findViewById(R.id.adview);
            // The banner view is still present as the first child, only left without text.
            assertEquals("", ((AdView) adview.getChildAt(0)).getText().toString());
        }
    }
}

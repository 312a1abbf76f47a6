/*
 * Checks the menu: which screen each of its six entries starts, with which "Type" extra, how the
 * interstitial holds back the first taps, and which page the web screens load. A tap is followed
 * by idling the main looper, and the started intent is read from the activity's Robolectric
 * shadow, which hands out each started intent once. tap and open are also used by the other test
 * classes. The static placement ids are cleared after each test.
 */
package com.pelraDor.playbeamNGDriveg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuidMainActivityTest {

    @After
    public void resetIds() {
        ConstantData.fbBanner = null;
        ConstantData.fbInterstitial = null;
        ConstantData.fbNativeAds = null;
    }

    /**
     * getNextStartedActivity consumes the next started intent, so each tap's result is read
     * exactly once; it is null when nothing was started.
     */
    static Intent tap(GuidMainActivity menu, int entryId) {
        menu.findViewById(entryId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> screen, int title) {
        // The intent must name a component, since the class is compared by the name it carries.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(menuTitle(title), intent.getStringExtra("Type"));
    }

    private static String menuTitle(int title) {
        return RuntimeEnvironment.getApplication().getString(title);
    }

    /**
     * Starts the screen that an intent names, as the system would.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked: the caller's T must fit the named class, and LinkWebViewPage fits
        // WebViewPageActivity as its subclass. Passing the intent gives the screen its extras, and
        // setup runs it up to resumed.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void eachEntryOpensItsScreenWithItsTitle() {
        // No interstitial id is set here, so each tap starts its screen at once.
        GuidMainActivity menu = Robolectric.setupActivity(GuidMainActivity.class);
        assertOpens(tap(menu, R.id.layTest1), LinkWebViewPage.class, R.string.strTest1);
        assertOpens(tap(menu, R.id.layTest2), WebViewPageActivity.class, R.string.strTest2);
        assertOpens(tap(menu, R.id.layTest3), GuidDescription.class, R.string.strTest3);
        assertOpens(tap(menu, R.id.layTest4), LinkWebViewPage.class, R.string.strTest4);
        assertOpens(tap(menu, R.id.layTest5), GuidDescription.class, R.string.strTest5);
        assertOpens(tap(menu, R.id.layTest6), GuidDescription.class, R.string.strTest6);
    }

    @Test
    public void interstitialShowsOnTwoTapsThenEntriesOpenDirectly() {
        // The id must be set before the menu is built, and the idle lets the posted load run so
        // the interstitial counts as loaded before the first tap.
        ConstantData.fbInterstitial = "interstitial-id";
        GuidMainActivity menu = Robolectric.setupActivity(GuidMainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        menu.findViewById(R.id.layTest3).performClick();
        // The ad is showing: nothing opens until it is dismissed.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // show() posts displayed and dismissed together; running them lets the dismissal start the
        // tapped entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(shadowOf(menu).getNextStartedActivity(), GuidDescription.class, R.string.strTest3);

        menu.findViewById(R.id.layTest5).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(shadowOf(menu).getNextStartedActivity(), GuidDescription.class, R.string.strTest5);

        // The reloaded ad is ready again, but the cap of two is reached.
        assertTrue(menu.fullScreenAd.isAdLoaded());
        // No idle is needed this time: with the cap reached, the tap starts the entry directly.
        menu.findViewById(R.id.layTest6).performClick();
        assertOpens(shadowOf(menu).getNextStartedActivity(), GuidDescription.class, R.string.strTest6);
    }

    /**
     * Opens the web screen, checks that its title is the "Type" extra, and returns the last
     * address its WebView loaded, or null if none was loaded.
     */
    private static String loadedPage(Intent intent) throws ClassNotFoundException {
        WebViewPageActivity page = open(intent);
        assertEquals(intent.getStringExtra("Type"), page.getTitle().toString());
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void webEntriesLoadTheirOwnPages() throws ClassNotFoundException {
        GuidMainActivity menu = Robolectric.setupActivity(GuidMainActivity.class);
        // Entries 1 and 4 get their pages from LinkWebViewPage's type match; entry 2 gets strLink2
        // from the base screen for any type.
        assertEquals(menu.getString(R.string.strLink1), loadedPage(tap(menu, R.id.layTest1)));
        assertEquals(menu.getString(R.string.strLink2), loadedPage(tap(menu, R.id.layTest2)));
        assertEquals(menu.getString(R.string.strLink4), loadedPage(tap(menu, R.id.layTest4)));

        // LinkWebViewPage returns null for an unmatched type, so onCreate skips loadUrl and no
        // address is recorded, while the title still reads "Nothing".
        Intent unmatched = new Intent(menu, LinkWebViewPage.class).putExtra("Type", "Nothing");
        assertNull(loadedPage(unmatched));
    }
}

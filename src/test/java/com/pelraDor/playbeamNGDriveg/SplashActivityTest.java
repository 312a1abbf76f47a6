/*
 * Starts the app at its launcher with the configuration file from the stubs directory served over
 * HTTP on the loopback address, then checks the menu that the launcher hands on to. The launcher
 * reads the configuration on a background thread and only posts its hand-off to the main looper,
 * so launch polls by idling the looper, looking for a started intent and sleeping 50 ms, for at
 * most 200 rounds (about 10 seconds). ConstantData.url must point at the server before launch,
 * because the thread reads it when it runs. The server is stopped and the ids cleared after each
 * test.
 */
package com.pelraDor.playbeamNGDriveg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app from its launcher, with the stubs/ configuration file served on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    private String base;

    @Before
    public void serveConfiguration() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The file path is relative to the directory the tests run in.
        serve("/adsaccount5/Beamng.json", Files.readAllBytes(Paths.get("stubs/adsaccount5/Beamng.json")));
        server.start();
        // The actual port is only known after binding, so the base address is built from the
        // server's bound address.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Each request to the path gets status 200 and the same bytes; contexts may also be added
     * after the server has started.
     */
    private void serve(String path, final byte[] body) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
        ConstantData.fbBanner = null;
        ConstantData.fbInterstitial = null;
        ConstantData.fbNativeAds = null;
    }

    /**
     * Runs the launcher until it hands on to the next screen, and opens that screen.
     */
    private static GuidMainActivity launch() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The hand-off only runs once the main looper is idled, so each round idles before
        // looking; 200 rounds of 50 ms gives up after about 10 seconds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                // The launcher calls finish right after startActivity, so it is already finishing.
                assertTrue(splash.isFinishing());
                GuidMainActivity menu = GuidMainActivityTest.open(next);
                // Idles once more so the menu's posted ad loads have run before its views are
                // checked.
                shadowOf(Looper.getMainLooper()).idle();
                return menu;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the launcher opened nothing");
    }

    @Test
    public void launcherReadsTheConfigurationAndOpensTheMenuWithItsAds() throws Exception {
        ConstantData.url = base + "/adsaccount5/Beamng.json";
        GuidMainActivity menu = launch();

        // The expected values are the ones written in the served JSON file.
        assertEquals("stub-banner-placement", ConstantData.fbBanner);
        assertEquals("stub-interstitial-placement", ConstantData.fbInterstitial);
        assertEquals("stub-native-placement", ConstantData.fbNativeAds);
        TextView banner = (TextView) ((LinearLayout) menu.findViewById(R.id.adview)).getChildAt(0);
        assertTrue(banner.getText().toString().contains("stub-banner-placement"));
        TextView nativeTitle = menu.findViewById(R.id.native_ad_title);
        assertTrue(nativeTitle.getText().toString().contains("stub-native-placement"));
        assertTrue(menu.fullScreenAd.isAdLoaded());
    }

    @Test
    public void unreadableConfigurationStillOpensTheMenuWithoutIds() throws Exception {
        // "/text" answers 200 with a body that is not JSON, so parsing throws; "/missing.json" has
        // no handler, so the server answers 404 and reading the response throws. The launcher
        // catches both.
        serve("/text", "not json".getBytes("UTF-8"));
        for (String path : new String[]{"/missing.json", "/text"}) {
            ConstantData.url = base + path;
            GuidMainActivity menu = launch();
            // Each pass launches afresh; nothing has set the ids, so they stay null.
            assertNull(ConstantData.fbBanner);
            assertNull(ConstantData.fbNativeAds);
            // Without a native id no native ad view is inflated, so the menu has no native title
            // at all.
            assertNull(menu.findViewById(R.id.native_ad_title));
        }
    }
}

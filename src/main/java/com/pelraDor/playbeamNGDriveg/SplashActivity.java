package com.pelraDor.playbeamNGDriveg;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Launcher: reads the ad configuration at ConstantData.url off the main thread, assigns the
 * placement ids from it, then opens the menu. A configuration that can't be read or parsed leaves
 * the ids unset and still opens the menu.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android forbids network reads on the main thread, so the read runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getString throws on a missing key, so ids after a missing one stay unset
                    // while earlier ones keep their values.
                    JSONObject config = new JSONObject(read(ConstantData.url));
                    ConstantData.fbBanner = config.getString("fbBanner");
                    ConstantData.fbInterstitial = config.getString("fbInterstitial");
                    ConstantData.fbNativeAds = config.getString("fbNativeAds");
                } catch (Exception e) {
                }

                // Also reached after any Exception, so a failed read still opens the menu.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivity.this, GuidMainActivity.class));
                        // Finishing takes the launcher off the back stack, so Back from the menu
                        // doesn't return to it.
                        finish();
                    }
                });
            }
        }).start();
    }

    private static String read(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // getInputStream throws for error replies such as 404, so those count as unreadable.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server declares.
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}

package com.pelraDor.playbeamNGDriveg;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web page screen titled with the "Type" extra; it shows entry 2's page, and links open in the
 * same WebView.
 */
public class WebViewPageActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        String newTestType = getIntent().getStringExtra("Type");
        // Adding to "" turns a missing extra into the title "null" rather than passing null.
        setTitle("" + newTestType);

        webView = findViewById(R.id.webView);
        // Without a client, WebView hands tapped links to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String pageUrl = pageUrl(newTestType);
        // A subclass returns null to leave the WebView blank.
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }
    }

    /**
     * The address to show for the given type, or null to load nothing.
     */
    String pageUrl(String newTestType) {
        return getResources().getString(R.string.strLink2);
    }
}

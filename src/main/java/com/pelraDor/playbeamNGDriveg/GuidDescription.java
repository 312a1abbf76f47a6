/*
 * Shows one guide page chosen by the "Type" extra. The extra becomes the title. It is then
 * compared case-insensitively with three string resources to pick one of ConstantData's HTML
 * texts. A value that matches none of them leaves the details view as the layout defines it. The
 * activity then adds a banner and a native ad through ConstantData.loadNative.
 */
package com.pelraDor.playbeamNGDriveg;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;

public class GuidDescription extends AppCompatActivity {
    TextView tvTestTitle, tvTestDetails;
    String newTestType;
    AdView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guiddescription);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            newTestType = null;
        } else {
            newTestType = extras.getString("Type");
            Log.e("Type Btn", newTestType);
            Toast.makeText(this, newTestType, Toast.LENGTH_LONG).show();
        }
        tvTestTitle = findViewById(R.id.tvTestTitle);
        tvTestDetails = findViewById(R.id.tvTestDetails);
        // The string concatenation turns a null type into the literal text "null".
        tvTestTitle.setText("" + newTestType);

        // equalsIgnoreCase is called on the resource string, so a null newTestType simply fails
        // every branch.
        if (getResources().getString(R.string.strTest3).equalsIgnoreCase(newTestType)) {
            //for test 3
            tvTestDetails.setText(Html.fromHtml(ConstantData.str_TestGuid1));
        } else if (getResources().getString(R.string.strTest5).equalsIgnoreCase(newTestType)) {
            //for test 5

            tvTestDetails.setText(Html.fromHtml(ConstantData.str_TestGuid5));
        } else if (getResources().getString(R.string.strTest6).equalsIgnoreCase(newTestType)) {
            //for test 6

            tvTestDetails.setText(Html.fromHtml(ConstantData.str_TestGuid56));
        }



        // The banner is kept in a field so that onDestroy can destroy it.
        banner = new AdView(this, ConstantData.fbBanner, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adview);
        adContainer.addView(banner);
        banner.loadAd();

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        ConstantData.loadNative(GuidDescription.this,nativeAdLayout);
    }

    @Override
    protected void onDestroy() {
        banner.destroy();
        super.onDestroy();
    }
}

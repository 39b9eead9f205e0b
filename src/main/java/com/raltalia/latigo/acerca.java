/*
 * About screen with three buttons: share a text carrying a link built from the direction string,
 * open a website, and open the same link in a viewer. It also shows a fixed version label and
 * loads an ad banner using the same request configuration as the main screen. A click on any other
 * registered view throws IllegalStateException.
 */
package com.raltalia.latigo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

public class acerca extends AppCompatActivity implements View.OnClickListener  {

    @Override
    public void onClick(View v) {



        // Every click plays the bounce animation before its action.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        v.startAnimation(animation);

        switch (v.getId()) {

            case R.id.buttonQR:
                String sAux1;

                Toast.makeText(this, 2131820594, Toast.LENGTH_LONG).show();

                // Any exception while building or launching the share chooser is swallowed, so a
                // failure leaves only the toast.
                try {

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_intent_subject));
                    sAux1 = "\n" + getString(R.string.share_intent_message) + "\n http://enlaz.ar/" + getString(R.string.direction) + " \n";

                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux1);
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.share_intent_option)));

                } catch (Exception e) {
                }
                return;

            case R.id.buttonweb:


                String url = "https://studio.example/";

                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                Toast.makeText(this, url, Toast.LENGTH_LONG).show();
                return;

            case R.id.buttonplay:

                // Uses the same link as the share text, built from the direction string.
                Uri uri1 = Uri.parse("http://enlaz.ar/" + getString(R.string.direction));
                startActivity(new Intent(Intent.ACTION_VIEW, uri1));
                Toast.makeText(this, "playstore.com", Toast.LENGTH_LONG).show();
                return;


        }
        // Reached only for an id matching no case; onCreate registers just the three handled
        // buttons.
        throw new IllegalStateException("Unexpected value: " + v.getId());
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acerca);


        // Each of the three buttons gets a click listener here.
        findViewById(R.id.buttonQR).setOnClickListener(this);
        findViewById(R.id.buttonweb).setOnClickListener(this);
        findViewById(R.id.buttonplay).setOnClickListener(this);


        TextView view = findViewById(R.id.version_acerca);
        // The version label is fixed in code, not read from package info.
        view.setText("V 12.59");


        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("0a3ed94a-81ed-44b9-b983-7e09fe958519", "09c52e8e-7469-4f58-8476-ba187b69b3ec", "fb92ec40-1f10-41d4-9ced-af18ac777e82", "c0cf37fc-3a88-402a-bab1-b9eaccbd7890"))
                        .setTagForChildDirectedTreatment(0)
                        .setTagForUnderAgeOfConsent(0)
                        .build();
        // Applied before initialize and before the banner request, matching the main screen's
        // setup.
        MobileAds.setRequestConfiguration(configuration);





        MobileAds.initialize(this);
        AdView mAdView = findViewById(2131230793);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    @Override
    protected void onStart() {
        super.onStart();


    }







}

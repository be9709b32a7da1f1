/*
 * Shows a grid of frame thumbnails and opens tempori with the picked position, mixing in
 * interstitial ads from two networks. onCreate loads a banner, a Google Mobile Ads interstitial
 * and an AppLovin interstitial. The AppLovin listeners keep loadedAd filled and fetch a
 * replacement after each display. A grid pick passes the position to tempori as the string extra
 * "pit". On every second pick it shows the Google ad if that is loaded, otherwise the AppLovin
 * one. Coming back from tempori gives AppLovin one more try in onResume, driven by the static
 * showAdOnReturn flag.
 */
package garbevio.eid.adha.photoframes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements AppLovinAdLoadListener,AppLovinAdDisplayListener {

    /**
     * Static, so a grid pick sets it and the next onResume reads it. It is cleared after one
     * attempt whether or not an ad appeared.
     */
    public static boolean showAdOnReturn= false;
    /**
     * Static, so the pick count survives leaving and recreating this activity within the same
     * process.
     */
    public static int count=0;
    InterstitialAd interstitialAd;
    public AppLovinInterstitialAdDialog interstitialAd1;
    public  AppLovinAd loadedAd;

    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
        // Closing an ad reloads it through loadAd, because a shown interstitial cannot be shown
        // again.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println("loaded");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAd();
            }
        });
        AppLovinSdk.initializeSdk(this);
        interstitialAd1 = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this  ), this);
        interstitialAd1.setAdDisplayListener(this);
        // The result comes back in adReceived or failedToReceiveAd on this activity.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, this);
        GridView gridView = findViewById(R.id.gridView1);

        gridView.setAdapter(new ImageAdapter(this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showAdOnReturn=true;
                count++;
                String s=Integer.toString(position);
                Intent i1= new Intent(MainActivity.this,tempori.class);
                i1.putExtra("pit",s);
                startActivity(i1);
                // every second pick shows an interstitial
                if(count%2==0){
                    if(interstitialAd.isLoaded())
                    {
                        showAd();
                    }
                    else if (interstitialAd1.isAdReadyToDisplay()) {
                        interstitialAd1.showAndRender( loadedAd );
                    }
                }

            }
        });

    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        System.out.println("Ad Received");
        loadedAd=appLovinAd;
    }

    @Override
    public void failedToReceiveAd(int i) {
        AppLovinSdk.getInstance(this).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, this );
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AppLovinSdk.getInstance(this).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, this );
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {

    }

    @Override
    public void onResume() {
        if(showAdOnReturn) {
            // Only AppLovin is tried on return. The Google interstitial is left for the next
            // even-numbered pick.
            if (interstitialAd1.isAdReadyToDisplay()) {
                interstitialAd1.showAndRender(loadedAd);
            }
            showAdOnReturn = false;
        }
        super.onResume();
    }
    void  loadAd(){
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }
    void  showAd(){
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

}

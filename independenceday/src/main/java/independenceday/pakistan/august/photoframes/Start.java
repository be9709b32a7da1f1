/*
 * Runs the start screen: a banner ad, a consent button, and three buttons that open the image
 * grid, a social page, or a share sheet. The consent helper is built in onCreate before the
 * location check. Inside the EEA the consent button asks for consent when tapped; elsewhere it is
 * taken out of the layout. Interstitials follow the same two-source scheme as MainActivity: AdMob
 * reloads after each close, while AppLovin ads are fetched on receipt, display or failure. The
 * grid button sets this class's own static showAdOnReturn, so onResume tries an AppLovin ad when
 * the user comes back.
 */
package independenceday.pakistan.august.photoframes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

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

public class Start extends AppCompatActivity implements AppLovinAdLoadListener, AppLovinAdDisplayListener {
    AdView mAdView;
    Button b3,b4,b5;
    /**
     * Set to this activity when it is constructed; the ad and share code use it wherever it needs
     * a Context.
     */
    Context cont=this;
    /**
     * Static, and separate from the MainActivity field of the same name; set by the grid button
     * and cleared by the next onResume.
     */
    public static boolean showAdOnReturn=false;
    InterstitialAd interstitialAd;
    public AppLovinAd loadedAd;
    public AppLovinInterstitialAdDialog interstitialAd1;
    /**
     * Stays null until initConsentSDK runs in onCreate; the consent button's click handler uses
     * it.
     */
    private ConsentSDK consentSDK = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        mAdView.loadAd(adRequest);
        b3=findViewById(R.id.button3);
        b4=findViewById(R.id.button4);
        b5=findViewById(R.id.button5);


        // Must run before the click listener below can fire, since that listener calls
        // requestConsent on the built instance.
        initConsentSDK(this);
        if (ConsentSDK.isUserLocationWithinEea(this)) {
            Button button = findViewById(R.id.button7);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    consentSDK.requestConsent(new ConsentSDK.ConsentStatusCallback() {
                        @Override
                        public void onResult(boolean isRequestLocationInEeaOrUnknown, int isConsentPersonalized) {
                            // Consent status result
                        }
                    });
                }
            });
        } else {
            // Removing button7 from the rv layout means users outside the EEA never see the
            // consent button.
            RelativeLayout relLayout1 = findViewById(R.id.rv);
            relLayout1.removeView(findViewById(R.id.button7));
        }

        AppLovinSdk.initializeSdk(cont);
        interstitialAd1 = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(cont), cont);

        interstitialAd1.setAdDisplayListener(this);
       AppLovinSdk.getInstance(cont).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);

        interstitialAd = new InterstitialAd(cont);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The request comes from ConsentSDK, so ad loads follow the consent state recorded for
        // this user.
        interstitialAd.loadAd(ConsentSDK.getAdRequest(cont));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println("loaded");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loading again after each close means a later grid-button tap can find an AdMob
                // ad ready.
                loadAd();
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Set before launching MainActivity so that returning to this screen triggers the
                // AppLovin attempt in onResume.
                showAdOnReturn=true;
                Intent i = new Intent(Start.this, MainActivity.class);
                startActivity(i);
                // AdMob goes first; AppLovin is tried only when no AdMob ad is loaded, and if
                // neither is ready nothing shows.
                if (interstitialAd.isLoaded()) {
                    showAd();
                }
                else if(interstitialAd1.isAdReadyToDisplay()) {
                    interstitialAd1.showAndRender(loadedAd);
                }

            }

        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // fb scheme, so the catch opens the https page in a browser instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
                    startActivity(intent);
                }
                catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.facebook.com/examplepage/?_rdc=screen1&_rdr")));
                }
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // An ACTION_SEND with type text/plain lets the system offer any app that accepts
                // shared text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The package name is appended, so the link points to this app's own store
                // listing.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I am using using this amazing app. Here is the download link: https://play.google.com/store/apps/details?id="+cont.getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

    }
    @Override
    public void adReceived(AppLovinAd ad) {

        System.out.println("Ad Received");
        loadedAd = ad;

    }
    /**
     * Asks for another interstitial straight away; the error code is not used.
     */
    public void failedToReceiveAd(int errorCode) {
        AppLovinSdk.getInstance(cont).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }
    public void adDisplayed(AppLovinAd appLovinAd) {


        // Fetches the next interstitial as soon as one is shown, so loadedAd is refilled before
        // the next display.
        AppLovinSdk.getInstance(cont).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }

    public void adHidden(AppLovinAd appLovinAd) {

    }

    void loadAd() {

        interstitialAd.loadAd(ConsentSDK.getAdRequest(cont));
    }

    void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onResume(){

        // The flag is cleared even when no ad is ready, so each return gets a single attempt.
        if (showAdOnReturn) {
            if (interstitialAd1.isAdReadyToDisplay()) {
                interstitialAd1.showAndRender(loadedAd);
            }
            showAdOnReturn = false;
        }
        super.onResume();

    }
    /**
     * Builds the consent helper with a log tag, a privacy policy URL and a publisher id, and
     * stores it in consentSDK for the consent button.
     */
    private void initConsentSDK(Context context) {

        consentSDK = new ConsentSDK.Builder(context)

                .addCustomLogTag("CUSTOM_TAG")

                .addPrivacyPolicy("https://privacy-policy.example/") // Add your privacy policy url

                .addPublisherId("pub-XXXXXXXXXXXXXXXX") // Add your admob publisher id

                .build();
    }

}

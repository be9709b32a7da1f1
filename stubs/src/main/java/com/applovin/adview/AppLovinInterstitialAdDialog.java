// Stand-in for AppLovin's interstitial dialog (the AppLovin SDK is not served here): showing an ad
// logs, uses up the sdk's ready ad, and tells the listener it was displayed and then hidden.
package com.applovin.adview;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {

    private final AppLovinSdk sdk;
    private AppLovinAdDisplayListener adDisplayListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener adDisplayListener) {
        this.adDisplayListener = adDisplayListener;
    }

    public boolean isAdReadyToDisplay() {
        return sdk.getAdService().hasReadyAd();
    }

    public void showAndRender(AppLovinAd ad) {
        Log.i("AppLovinInterstitialAd", "showing interstitial " + ad);
        sdk.getAdService().useReadyAd();
        if (adDisplayListener != null) {
            // Hidden at once; the real dialog hides on close.
            adDisplayListener.adDisplayed(ad);
            adDisplayListener.adHidden(ad);
        }
    }
}

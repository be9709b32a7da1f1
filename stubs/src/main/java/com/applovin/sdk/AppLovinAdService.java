// Stand-in for AppLovin's ad service (the AppLovin SDK is not served here): each request brings a new
// ad on the main thread, which the service keeps as the ad ready to show until it is shown.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AppLovinAd readyAd;

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        // Never fails; the real service can fail.
        mainThread.post(() -> {
            readyAd = new AppLovinAd();
            listener.adReceived(readyAd);
        });
    }

    /** For the stand-in's interstitial dialog: whether an ad is kept and not yet shown. */
    public boolean hasReadyAd() {
        return readyAd != null;
    }

    /** For the stand-in's interstitial dialog: the kept ad is shown. */
    public void useReadyAd() {
        readyAd = null;
    }
}

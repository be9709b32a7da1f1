// Stand-in for AppLovin's ad sizes (the AppLovin SDK is not served here).
package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}

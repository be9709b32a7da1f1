// Stand-in for the AppLovin SDK (not served here): one instance per app, holding its ad service.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance;
    private final Context application;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(Context application) {
        this.application = application;
    }

    /**
     * Here this only creates the instance, whereas the real SDK's initializeSdk also starts its
     * initialization.
     */
    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new AppLovinSdk(application);
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}

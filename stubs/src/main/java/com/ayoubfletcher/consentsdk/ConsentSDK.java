// Stand-in for the ConsentSDK library (on no registry here): the EEA is told from the country of the
// app's locale, and consent is asked in a plain dialog that names the privacy policy; the answer is kept
// in the app's preferences, and ad requests follow it.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;

public class ConsentSDK {

    private static final List<String> EEA_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
            "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    private static final String PERSONALIZED = "personalized";

    private final Context context;
    private final String logTag;
    private final String privacyPolicy;
    private final String publisherId;

    private ConsentSDK(Builder builder) {
        context = builder.context;
        logTag = builder.logTag;
        privacyPolicy = builder.privacyPolicy;
        publisherId = builder.publisherId;
    }

    /** The answer: isConsentPersonalized is 1 for personalized ads and 0 for non-personalized ones. */
    public interface ConsentStatusCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown, int isConsentPersonalized);
    }

    public static class Builder {
        private final Context context;
        private String logTag = "ConsentSDK";
        private String privacyPolicy;
        private String publisherId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(this);
        }
    }

    public static boolean isUserLocationWithinEea(Context context) {
        // The library takes this from Google's consent information update, which can also report
        // an unknown location, rather than from the locale's country.
        return EEA_COUNTRIES.contains(context.getResources().getConfiguration().getLocales().get(0).getCountry());
    }

    public static AdRequest getAdRequest(Context context) {
        // Here the stored answer only sets this stub AdRequest's own non-personalized flag; the
        // library marks a non-personalized request with AdMob's npa network extras bundle instead.
        return new AdRequest.Builder().setNonPersonalized(!preferences(context).getBoolean(PERSONALIZED, true)).build();
    }

    public void requestConsent(final ConsentStatusCallback callback) {
        final boolean inEea = isUserLocationWithinEea(context);
        new AlertDialog.Builder(context)
                .setTitle("Ads")
                .setMessage("May the ads you see be personalized? Privacy policy: " + privacyPolicy)
                .setPositiveButton("Personalized", (dialog, which) -> answer(callback, inEea, 1))
                .setNegativeButton("Non-personalized", (dialog, which) -> answer(callback, inEea, 0))
                .show();
    }

    private void answer(ConsentStatusCallback callback, boolean inEea, int personalized) {
        preferences(context).edit().putBoolean(PERSONALIZED, personalized == 1).apply();
        Log.i(logTag, "consent for " + publisherId + ": personalized=" + personalized);
        callback.onResult(inEea, personalized);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ConsentSDK", Context.MODE_PRIVATE);
    }
}

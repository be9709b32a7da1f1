// Stand-in for Google Mobile Ads' banner AdView (the ad service is not served here): an empty view
// that logs the banner request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", adRequest.isNonPersonalized() ? "loading non-personalized banner" : "loading banner");
    }
}

// Stand-in for Google Mobile Ads, which no registry here serves. It fetches no ad: once an ad
// request is loaded, the banner area shows as a plain grey box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Logs instead of fetching; the tests expect, for example, "loadAd sumares".
        Log.i("Ads", "loadAd " + getContext().getClass().getSimpleName());
        setBackgroundColor(Color.LTGRAY);
    }
}

// Stand-in for Google Mobile Ads, which no registry here serves. It contacts no network: it only
// logs the app id that the app starts the ads with.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("Ads", "initialize " + applicationCode);
    }
}

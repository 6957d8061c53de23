/*
 * Holds one app-wide Google interstitial ad in static state: createAd builds it and starts loading
 * it, and getAd hands it out, so getAd returns null until createAd has run.
 */
package com.live.newstv.Admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.live.newstv.R;

public class AdManager {
    private static AdManager singleton = null;
    private static InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if(singleton == null) {
            singleton = new AdManager();
        }
        return singleton;
    }

    /**
     * Each call replaces the stored ad with a new one that is still loading.
     */
    public static void createAd(Context ctx) {
        interstitialAd = new InterstitialAd(ctx);
        interstitialAd.setAdUnitId(ctx.getResources().getString(R.string.interstitial_admob_ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static InterstitialAd getAd() {
        return interstitialAd;
    }

}

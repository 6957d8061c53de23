/*
 * Keeps one app-wide Facebook interstitial ad in static state: createFBAds builds it with the unit
 * ID from resources and starts loading it, and getFBAds returns it.
 */
package com.live.newstv.FBAds;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.live.newstv.R;

public class FBAdsManager {
    private static FBAdsManager singleton=null;
    private static InterstitialAd interstitialAd;

    public static FBAdsManager getInstance(){
        if(singleton == null){
            singleton=new FBAdsManager();
        }
        return singleton;
    }

    public static void createFBAds(Context ctx){
        interstitialAd = new InterstitialAd(ctx, ctx.getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
    }
    /**
     * Returns null until createFBAds has run.
     */
    public static InterstitialAd getFBAds(){
        return interstitialAd;
    }
}

/*
 * Holds one static counter, starting at zero, that any code in the app can read and change.
 */
package com.live.newstv.AdmobInterstitial;

public class admobInterstitial {
    public static int counter = 0;
}

/*
 * Process-wide static counters that set how often ads show. Each check method advances its own
 * counter and returns true once a threshold is reached, resetting the counter to 0.
 */
package com.live.newstv;

public class Constants {
    public static int TOTAL_CLICK_COUNT = 1;
    public static int TOTAL_COUNT_BACK = 0;
    public static int TOTAL_COUNT_BACK_EVENT = 0;


    /**
     * Starts at 1, so the first true comes on the fourth call (2, 3, 4, then reset) and every
     * fifth call after that.
     */
    public static boolean isClickCountZero() {
        if (TOTAL_CLICK_COUNT >= 4) {
            TOTAL_CLICK_COUNT = 0;
            return true;
        } else {
            TOTAL_CLICK_COUNT++;
            return false;
        }
    }

    /**
     * From 0, it alternates between false and true; ChannelActivity uses it so every second back
     * press tries an interstitial.
     */
    public static boolean isBackCountZero() {
        if (TOTAL_COUNT_BACK_EVENT >= 1) {
            TOTAL_COUNT_BACK_EVENT = 0;
            return true;
        } else {
            TOTAL_COUNT_BACK_EVENT++;
            return false;
        }
    }

    /**
     * From 0, two calls return false and the third returns true and resets.
     */
    public static boolean isbackthree() {
        if (TOTAL_COUNT_BACK >= 2) {
            TOTAL_COUNT_BACK = 0;
            return true;
        } else {
            TOTAL_COUNT_BACK++;
            return false;
        }
    }
}

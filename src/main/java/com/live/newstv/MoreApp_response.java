/*
 * Gson model that maps a JSON "recent_app" array onto a list of MoreApp; the field stays null when
 * the key is absent.
 */
package com.live.newstv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class MoreApp_response {
    @SerializedName("recent_app")
    @Expose
    private List<MoreApp> recentApp = null;

    public List<MoreApp> getRecentApp() {
        return recentApp;
    }

    public void setRecentApp(List<MoreApp> recentApp) {
        this.recentApp = recentApp;
    }


}

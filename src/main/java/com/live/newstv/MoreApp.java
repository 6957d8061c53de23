/*
 * Gson model of one entry of the server's recent-app list: its name, the link a tap opens and its
 * logo.
 */
package com.live.newstv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class MoreApp {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("logo")
    @Expose
    private String logo;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getLogo() {
        return logo;
    }
}

package com.live.newstv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news channel of the "news" array: its name and the link that BreakingNewsActivity opens.
 */
class Post {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("link")
    @Expose
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}

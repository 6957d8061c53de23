/*
 * Gson model of a news reply: the "news" array of Post objects, left null when the key is absent.
 */
package com.live.newstv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class news_response {
    @SerializedName("news")
    @Expose
    private List<Post> news = null;

    public List<Post> getNews() {
        return news;
    }
}

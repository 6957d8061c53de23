/*
 * Gson model of one entry of the server's language list: a numeric id and a display name.
 */
package com.live.newstv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Lang {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

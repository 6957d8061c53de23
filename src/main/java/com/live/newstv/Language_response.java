/*
 * Gson model for the language reply: the JSON "language" array fills lang, which stays null if the
 * key is absent.
 */
package com.live.newstv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class Language_response {
    @SerializedName("language")
    @Expose
    private List<Lang> lang = null;

    public List<Lang> getLang() {
        return lang;
    }

    public void setLang(List<Lang> lang) {
        this.lang = lang;
    }

}

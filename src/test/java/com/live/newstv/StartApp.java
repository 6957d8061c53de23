package com.live.newstv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import newsserver.NewsServer;

/**
 * The README's start command, not part of the test suite: serves the data file (setting
 * newstv.data) on 127.0.0.1, launches MainActivity with Robolectric as its host and prints the texts
 * that the first screen shows once the languages have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        NewsServer server = new NewsServer(System.getProperty("newstv.data", NewsServer.DATA), 0);
        System.setProperty("newstv.base_url", server.url());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ServerTest.rowTexts(activity.findViewById(R.id.languagerecycler), R.id.txt_lang);
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Robolectric tests of the exit screen against ServerTest's local server. Back on MainActivity
 * opens it, and its list shows the served recent apps. A tap on a row sends a VIEW intent for that
 * app's link, and the exit button finishes the screen. An unreachable server yields only a toast.
 */
package com.live.newstv;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest extends ServerTest {

    @Test
    public void backOnMainOpensTheServedAppsAndATapViewsTheLink() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric records started intents without running them, so the exit screen is built
        // from the captured one.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        RecyclerView apps = exit.findViewById(R.id.recycler_more);
        assertEquals(Arrays.asList("Cricket Scores", "Radio India"), rowTexts(apps, R.id.txt_more));
        // The second row, Radio India, must send its own link, not the first app's.
        apps.getChildAt(1).performClick();
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://apps.example/radio"), view.getData());

        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void unreachableServerShowsAToast() {
        server.stop();
        Robolectric.setupActivity(ExitActivity.class);
        // The connect fails on another thread, so the test polls until onFailure's toast has
        // posted.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please check your Internet connection", ShadowToast.getTextOfLatestToast());
    }
}

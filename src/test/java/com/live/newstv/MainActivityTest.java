/*
 * Robolectric tests of the launcher against ServerTest's local server. Starting it must replace
 * both shared ad objects and fill the language grid. A dead server must bring up a no-internet
 * dialog whose OK leads on to ExitActivity. Leaving before a pending request fails must show
 * nothing.
 */
package com.live.newstv;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.live.newstv.Admob.AdManager;
import com.live.newstv.FBAds.FBAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void startCreatesAdsAndShowsServedLanguages() {
        // Holds the current ad objects so the asserts can show that MainActivity built new ones
        // rather than keeping these.
        Object admob = AdManager.getAd(), facebook = FBAdsManager.getFBAds();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotSame(admob, AdManager.getAd());
        assertNotSame(facebook, FBAdsManager.getFBAds());

        RecyclerView grid = activity.findViewById(R.id.languagerecycler);
        // Only the first four shown rows are compared by text; the adapter's item count of 8
        // checks the full list.
        assertEquals(Arrays.asList("English", "Hindi", "Gujarati", "Bengali"),
                rowTexts(grid, R.id.txt_lang).subList(0, 4));
        assertEquals(8, grid.getAdapter().getItemCount());
        ImageView hindi = grid.getChildAt(1).findViewById(R.id.lang_img);
        // Row index 1 is the second language, so its picture must be hindi_03.
        assertEquals(R.drawable.hindi_03, shadowOf(hindi.getDrawable()).getCreatedFromResId());
        // The progress bar must be hidden once the reply has been bound.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_lang).getVisibility());
    }

    @Test
    public void unreachableServerShowsNoInternetDialogWhoseOkPressesBack() {
        server.stop();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // This toast writes "connection" in lower case, unlike the channel screen's text, and the
        // assert compares exact strings.
        assertEquals("Please check your Internet connection", ShadowToast.getTextOfLatestToast());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK must act like back, which on MainActivity starts ExitActivity.
        assertEquals(ExitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheLanguagesFailShowsNothing() throws Exception {
        // The silent socket holds the request open past destroy. After it is closed, settle gives
        // the failure time to arrive, and no toast may follow.
        ServerSocket silent = silentServer();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        silent.close();
        settle();
        assertNull(ShadowToast.getLatestToast());
    }
}

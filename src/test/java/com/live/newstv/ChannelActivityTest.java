/*
 * Robolectric tests of the channel screen against ServerTest's local server. They cover the path
 * from the language grid to one language's posts, and from a post to its web page. They also cover
 * back-press counting around the interstitial, the banner fallback, and the no-connection dialog.
 * Replies arrive on another thread, so tests poll the main looper with waitFor or rowTexts before
 * asserting, and use settle to show that a late callback stays silent.
 */
package com.live.newstv;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.live.newstv.FBAds.FBAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest extends ServerTest {

    /**
     * Starts ChannelActivity with the extras the grid sends, reusing the language id as the image
     * number so the row picture matches; for example, 1 gives english_03.
     */
    private static ChannelActivity open(int language, String lname) {
        Intent intent = new Intent().putExtra("language", language).putExtra("lname", lname)
                .putExtra("image", language);
        return Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
    }

    @Test
    public void leavingBeforeTheNewsFailShowsNoDialog() throws Exception {
        // The silent socket accepts the connection and never replies, so the request is still
        // pending when the activity is destroyed. Closing the socket afterwards makes it fail, and
        // no dialog may appear for the gone activity.
        ServerSocket silent = silentServer();
        Intent intent = new Intent().putExtra("language", 1).putExtra("lname", "English");
        Robolectric.buildActivity(ChannelActivity.class, intent).setup().pause().stop().destroy();
        silent.close();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappingALanguageListsOnlyItsPosts() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.languagerecycler);
        // Waits for the grid's rows, which arrive asynchronously, before clicking; child 2 is the
        // third language, Gujarati.
        rowTexts(grid, R.id.txt_lang);
        grid.getChildAt(2).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());

        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        assertEquals("Gujarati", ((TextView) channel.findViewById(R.id.toolbar_lang)).getText().toString());
        RecyclerView list = channel.findViewById(R.id.recyclerview);
        // The server returns only the posts whose lang_id matches the requested id, so exactly one
        // Gujarati row is expected.
        assertEquals(Arrays.asList("Gujarat Varta"), rowTexts(list, R.id.txt_news));
        ImageView picture = list.getChildAt(0).findViewById(R.id.news_img);
        // The grid's intent must lead RecyclerAdapter to image number 3, that is IMAGES[2],
        // gujarati_03.
        assertEquals(R.drawable.gujarati_03, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, channel.findViewById(R.id.progress_channel).getVisibility());
    }

    @Test
    public void tappingAPostLoadsItsLinkInTheWebView() {
        ChannelActivity channel = open(1, "English");
        RecyclerView list = channel.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("World News 24", "City Business"), rowTexts(list, R.id.txt_news));
        // Clicking the second row checks that the listener uses its own bound position, not the
        // first post.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(channel).getNextStartedActivity();
        assertEquals(BreakingNewsActivity.class.getName(), intent.getComponent().getClassName());

        BreakingNewsActivity news = Robolectric.buildActivity(BreakingNewsActivity.class, intent).setup().get();
        WebView web = news.findViewById(R.id.web_breaking);
        assertEquals("https://citybusiness.example/live", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void arrowLeavesUncountedAndEverySecondBackTriesTheInterstitial() {
        // The counter is static and shared across tests, so it is reset first.
        Constants.TOTAL_COUNT_BACK_EVENT = 0;
        ChannelActivity channel = open(1, "English");
        ViewGroup toolbar = (ViewGroup) channel.findViewById(R.id.toolbar_lang).getParent();
        // The toolbar's first child is the navigation arrow; leaving by it must not advance the
        // back counter.
        toolbar.getChildAt(0).performClick();
        assertTrue(channel.isFinishing());
        assertEquals(0, Constants.TOTAL_COUNT_BACK_EVENT);

        channel = open(1, "English");
        // The first counted back press only finishes the activity.
        channel.onBackPressed();
        assertTrue(channel.isFinishing());

        InterstitialAd before = FBAdsManager.getFBAds();
        channel = open(1, "English");
        // The second counted back press reaches the threshold: a new interstitial object must
        // replace the one held before, and the counter starts over at 0.
        channel.onBackPressed();
        assertTrue(channel.isFinishing());
        assertNotSame(before, FBAdsManager.getFBAds());
        assertEquals(0, Constants.TOTAL_COUNT_BACK_EVENT);
    }

    @Test
    public void failedBannerFallsBackToTheAdmobBanner() {
        ChannelActivity channel = open(1, "English");
        ViewGroup banner = channel.findViewById(R.id.banner_container);
        // The com.facebook.ads banner is tried first. Its failure is posted to the main looper, so
        // idling runs that error and then the AdMob banner's failure, and both are logged under
        // the tag ChannelActivity.
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelActivity")) {
            logs.add(item.msg);
        }
        assertTrue(logs.toString(), logs.containsAll(Arrays.asList("onError: Error", "onAdFailedToLoad: FailToLoad")));
    }

    @Test
    public void unreachableServerShowsDialogWhoseOkLeaves() {
        // With the server stopped, the news request fails on connect.
        server.stop();
        ChannelActivity channel = open(1, "English");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The failure shows both the toast and the dialog, and the activity stays open until OK is
        // pressed.
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(channel.isFinishing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(channel.isFinishing());
    }
}

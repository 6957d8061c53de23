/*
 * Lists the news posts for one language picked on the previous screen and surrounds the list with
 * ads. onCreate reads the language id, name and image extras, shows any AdMob interstitial that
 * AdManager already has ready, starts the news request, and then loads a Facebook banner that
 * falls back to an AdMob banner on error. Back presses go through a counter in Constants that all
 * screens share, and every second press tries a Facebook interstitial first. The ad paths close
 * the screen, either at once when no ad is ready or after the ad is dismissed. onDestroy cancels
 * the request and frees whichever banners exist.
 */
package com.live.newstv;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.live.newstv.Admob.AdManager;
import com.live.newstv.FBAds.FBAdsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelActivity extends AppCompatActivity {

    private static final String TAG = "ChannelActivity";
    private TextView toolbar_lang;
    private RecyclerView recyclerview;
    /**
     * Empty until a successful response, which replaces it with the server's list.
     */
    private List<Post> postlist = new ArrayList<>();
    /**
     * Kept so onDestroy can cancel it; apicall assigns it during onCreate, so it is set by the
     * time onDestroy runs.
     */
    private Call<news_response> postCall;
    /**
     * language becomes the last path segment of the news request; image is handed to
     * RecyclerAdapter, and LanguageAdapter puts the same language id in both extras. Missing
     * extras read as 0.
     */
    private int language, image;
    private String lname;
    private int counter = 0;
    /**
     * Shared AdMob interstitial borrowed from the AdManager singleton; showFBInterstitialAds uses
     * a local of the same name for the Facebook ad.
     */
    private InterstitialAd mInterstitialAd;
    private ProgressBar progress_channel;
    /**
     * Fallback banner, set only by bannerAds when the Facebook banner fails, so it can be null in
     * onDestroy.
     */
    private com.google.android.gms.ads.AdView mAdView;
    private AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        recyclerview = findViewById(R.id.recyclerview);
        toolbar_lang = findViewById(R.id.toolbar_lang);
        progress_channel = findViewById(R.id.progress_channel);
        Intent intent = getIntent();
        language = intent.getIntExtra("language", 0);
        lname = intent.getStringExtra("lname");
        image = intent.getIntExtra("image", 0);
        toolbar_lang.setText(lname);
        // Ads are checked before the request so a ready interstitial appears as the screen opens;
        // the banner is loaded after the request is queued.
        loadAds();
        apicall();
        fbAds();
    }

    private void fbAds() {
        // The Audience Network SDK is initialised before the banner is built.
        AudienceNetworkAds.initialize(ChannelActivity.this);
        adView1 = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner is attached to its container before loading, so it fills in place once an ad
        // arrives.
        adContainer.addView(adView1);
        AdListener adListener1 = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob banner when the Facebook banner fails
                bannerAds();
                Log.d(TAG, "onError: Error");
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView1.setAdListener(adListener1);
        adView1.loadAd();
    }

    private void loadAds() {
        try {
            // Any exception, including a null ad from AdManager, ends in the catch below and the
            // screen carries on. The ad is shown only if already loaded; otherwise it is left for
            // a later screen.
            mInterstitialAd = AdManager.getInstance().getAd();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                Log.d(TAG, "loadAds: Adload");
            }
            Log.d(TAG, "loadAds: Adload111");
            mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "onAdFailedToLoad: Ads Load ");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // After a failure or a close, AdManager builds a fresh ad so the next screen
                    // has one. The application context is used because the ad outlives this
                    // activity.
                    AdManager.getInstance().createAd(getApplicationContext());
                    Log.d(TAG, "onAdFailedToLoad: Fail" + i);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                    AdManager.getInstance().createAd(getApplicationContext());
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClicked() {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showFBInterstitialAds() {
        try {
            final com.facebook.ads.InterstitialAd mInterstitialAd = FBAdsManager.getInstance().getFBAds();
            // With no ad ready, a new one is requested, and preLoadFBInterstitial also closes the
            // screen, so the back press still leaves without an ad.
            if (mInterstitialAd == null || (mInterstitialAd != null && !mInterstitialAd.isAdLoaded())) {
                preLoadFBInterstitial();
                Log.d(TAG, "showFBInterstitialAds: Ads not loaded");
                return;
            }
            // An invalidated ad cannot be shown, so it takes the same path as a missing one.
            if (mInterstitialAd.isAdInvalidated()) {
                preLoadFBInterstitial();
                return;
            }
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                    // Dismissal completes the deferred back press: the screen closes and another
                    // ad is requested for next time.
                    finish();
                    preLoadFBInterstitial();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    preLoadFBInterstitial();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    mInterstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            });
        } catch (Exception e) {
            // An exception here is only printed, and the screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * Asks FBAdsManager to build a new Facebook interstitial, then finishes. Its only caller is
     * the back-press ad path, so finishing here completes that back press.
     */
    private void preLoadFBInterstitial() {
        FBAdsManager.getInstance();
        FBAdsManager.createFBAds(getApplicationContext());
        finish();
    }

    @SuppressLint("MissingPermission")
    private void bannerAds() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_home_footer));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failure here is only logged, with no further fallback.
                Log.d(TAG, "onAdFailedToLoad: FailToLoad");
                super.onAdFailedToLoad(i);
            }
        });
    }

    /**
     * Requests the posts for the chosen language. On success the response replaces postlist and
     * the spinner is hidden. A non-success response leaves the spinner showing and the list empty.
     * A network failure shows a dialog that leaves the screen; leaving first cancels the request.
     */
    private void apicall() {
        // The path ends with the language id, so id 3 gives "NewsChannel/api/news/lan/3", and
        // lang_id is always "0". Retrofit resolves this relative path against the client's base
        // URL.
        postCall = ApiClient.getApiClient().create(ApiInterface.class).getAllPost("NewsChannel/api/news/lan/" + language, "0");
        postCall.enqueue(new Callback<news_response>() {
            @Override
            public void onResponse(Call<news_response> call, Response<news_response> response) {
                if (response.isSuccessful()) {
                    postlist = response.body().getNews();
                    // A new adapter and layout manager are set on every successful response, with
                    // image passed through to the rows.
                    RecyclerAdapter adapter = new RecyclerAdapter(ChannelActivity.this, postlist, image);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ChannelActivity.this, LinearLayoutManager.VERTICAL, false);
                    recyclerview.setLayoutManager(layoutManager);
                    recyclerview.setAdapter(adapter);
                    if (progress_channel.getVisibility() == View.VISIBLE) {
                        progress_channel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<news_response> call, Throwable t) {
                // Retrofit reports a cancelled call through onFailure, so this check keeps the
                // cancel in onDestroy from raising the toast and dialog.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(ChannelActivity.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onFailure: fail");
                AlertDialog.Builder alert = new AlertDialog.Builder(ChannelActivity.this);
                alert.setTitle("No Internet");
                alert.setMessage("Please check your internet connection");
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calling the superclass method skips this class's onBackPressed, so OK
                        // neither advances the back counter nor shows an ad.
                        ChannelActivity.super.onBackPressed();
                    }
                });
                alert.show();
            }
        });

    }

    /**
     * The back arrow in the toolbar goes straight to the superclass back handling, so it bypasses
     * the back counter and ads.
     */
    public void arrow_click(View view) {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The counter is static and shared by all screens. From 0, the first press anywhere
        // returns false and just finishes; the next press returns true and tries the interstitial.
        if (Constants.isBackCountZero()) {
            showFBInterstitialAds();
        } else {
            finish();
        }
    }

    /** Cancels the news request and frees the banners once the screen is gone. */
    @Override
    protected void onDestroy() {
        postCall.cancel();
        adView1.destroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows one web page full screen, with the address taken from the "openURL" extra and JavaScript
 * turned on.
 */
package com.live.newstv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BreakingNewsActivity extends AppCompatActivity {

    private WebView web_breaking;
    private String openURL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakingnews);
        web_breaking = findViewById(R.id.web_breaking);
        // init must run before loadUrl below, since it is what fills openURL from the intent.
        init();
        // A plain WebViewClient makes the WebView load tapped links itself instead of passing them
        // to a browser app.
        web_breaking.setWebViewClient(new WebViewClient());
        web_breaking.getSettings().setJavaScriptEnabled(true);
        web_breaking.loadUrl(openURL);
    }

    private void init() {
        openURL = getIntent().getStringExtra("openURL");
    }
}

/*
 * Creates both shared ad objects from the application context and shows the LanguageActivity
 * fragment as the whole content. Back does not call super, so this activity stays and ExitActivity
 * opens on top.
 */
package com.live.newstv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.live.newstv.Admob.AdManager;
import com.live.newstv.FBAds.FBAdsManager;

/**
 * The launcher: creates the shared ads and shows the language grid. Back opens the exit screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.createAd(getApplicationContext());
        FBAdsManager.createFBAds(getApplicationContext());
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new LanguageActivity()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }
}

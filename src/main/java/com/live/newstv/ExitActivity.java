/*
 * Shows a vertical list of more apps fetched from the server and an exit button. onCreate queues
 * the request through ApiClient without blocking; on a successful HTTP reply Gson maps the JSON
 * body to MoreApp_response and its recent apps become the list's adapter. A transport failure only
 * shows a toast.
 */
package com.live.newstv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The exit screen: lists more apps from the server. Exit closes the app; back returns to the grid.
 */
public class ExitActivity extends AppCompatActivity {

    private RecyclerView recycler_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        recycler_more = findViewById(R.id.recycler_more);
        recycler_more.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so MainActivity closes too instead of coming back.
                finishAffinity();
            }
        });
        ApiClient.getApiClient().create(ApiInterface.class).getApps().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-2xx reply falls through: no list and no toast, since onFailure runs only
                // for transport errors.
                if (response.isSuccessful()) {
                    MoreApp_response apps = new Gson().fromJson(response.body(), MoreApp_response.class);
                    recycler_more.setAdapter(new MoreappAdapter(ExitActivity.this, new ArrayList<>(apps.getRecentApp())));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ExitActivity.this, "Please check your Internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

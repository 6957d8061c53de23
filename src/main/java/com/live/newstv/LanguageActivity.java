/*
 * Fragment that fetches the language list and shows it as a two-column grid, in which tapping a
 * tile opens that language's news through LanguageAdapter. onCreateView only inflates the layout
 * and finds the views. onActivityCreated starts the request afterwards, so the callback finds the
 * recycler and spinner in place. A successful reply replaces languagelist and hides the spinner,
 * while a non-success reply leaves the spinner showing. A network failure offers a dialog that
 * backs out of the host activity.
 */
package com.live.newstv;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageActivity extends Fragment {
    private static final String TAG = "LanguageActivity";
    private SearchView search_view;
    private TextView toolbar_lang;
    private RecyclerView languagerecycler;
    /**
     * Replaced with the response's list on success, and the adapter works on that same list.
     */
    private List<Lang> languagelist = new ArrayList<>();
    /**
     * Kept so onDestroyView can cancel the request that is still pending.
     */
    private Call<Language_response> languageCall;
    private int i;
    private ProgressBar progress_lang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_language, container, false);
        languagerecycler = view.findViewById(R.id.languagerecycler);
        toolbar_lang = view.findViewById(R.id.toolbar_lang);
        progress_lang = view.findViewById(R.id.progress_lang);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        languageCall = ApiClient.getApiClient().create(ApiInterface.class).getAllLanguage();
        languageCall.enqueue(new Callback<Language_response>() {
            @Override
            public void onResponse(Call<Language_response> call, Response<Language_response> response) {
                if (response.isSuccessful()) {
                    languagelist = response.body().getLang();
                    // The host activity becomes the adapter's context and is what the adapter uses
                    // to start ChannelActivity.
                    LanguageAdapter adapter = new LanguageAdapter(getActivity(), languagelist);
                    // Two columns, so for example eight languages fill four rows.
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                    languagerecycler.setLayoutManager(layoutManager);
                    languagerecycler.setAdapter(adapter);
                    if (progress_lang.getVisibility() == View.VISIBLE) {
                        progress_lang.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<Language_response> call, Throwable t) {
                // A cancel from onDestroyView arrives here as a failure, and returning keeps the
                // toast and dialog from running after the fragment's view is gone.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(getActivity(), "Please check your Internet connection", Toast.LENGTH_SHORT).show();
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("No Internet");
                alert.setMessage("Please check your internet connection");
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK runs the host activity's own back handling, including any override it
                        // has, just as a user back press would.
                        getActivity().onBackPressed();
                    }
                });
                alert.show();
            }
        });
    }

    /** Cancels the request, so its callback does not reach a fragment that has left its activity. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        languageCall.cancel();
    }
}

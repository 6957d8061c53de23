/*
 * Lists other apps on ExitActivity. Each row shows an app name and a logo fetched with Glide, and
 * tapping the card opens the app's link. The constructor accepts only an ExitActivity but stores
 * it as a plain Activity. That activity supplies the inflater, serves as Glide's context and
 * launches the link.
 */
package com.live.newstv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

class MoreappAdapter extends RecyclerView.Adapter<MoreappAdapter.ViewHolder> {
    Activity activity;
    ArrayList<MoreApp> appslist;
    LayoutInflater inflater;

    public MoreappAdapter(ExitActivity activity, ArrayList<MoreApp> appslist) {
        this.activity = activity;
        this.appslist = appslist;
        inflater = LayoutInflater.from(activity);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.moreapps, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.txt_more.setText(appslist.get(position).getName());
        Log.d("TAG", "onBindViewHolder: image" + appslist.get(position).getLink());
        holder.card_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets the system choose a handler for the link. If none exists,
                // startActivity throws ActivityNotFoundException, which is not caught here.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appslist.get(position).getLink()));
                activity.startActivity(i);
            }
        });

        // The logo value is a file name appended to a fixed server folder. Glide.with(activity)
        // ties the image load to the activity's lifecycle.
        Glide.with(activity).load("http://moreapps.example/MoreApp/public/" + appslist.get(position).getLogo()).into(holder.img_more);
    }

    @Override
    public int getItemCount() {
        return appslist.size();
    }

    /**
     * Holds the logo, name and card views found once per row, so binding skips view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img_more;
        private final TextView txt_more;
        private final CardView card_more;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_more = itemView.findViewById(R.id.img_more);
            txt_more = itemView.findViewById(R.id.txt_more);
            card_more = itemView.findViewById(R.id.card_more);
        }
    }
}

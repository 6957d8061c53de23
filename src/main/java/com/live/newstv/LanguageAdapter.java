/*
 * Binds each fetched language to a grid tile. The name goes in the text, a fixed drawable chosen
 * by language id goes in the image, and a tap starts ChannelActivity for that language. Rows are
 * created from one layout in onCreateViewHolder and filled in onBindViewHolder. The list is held
 * as given and is not changed here.
 */
package com.live.newstv;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    Activity activity;
    /**
     * The list comes from LanguageActivity's response, and its size is the row count.
     */
    List<Lang> languagelist;
    LayoutInflater inflater;

    public LanguageAdapter(Activity activity, List<Lang> languagelist) {
        this.activity = activity;
        this.languagelist = languagelist;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.language_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txt_lang.setText(languagelist.get(position).getName());

        // The listener reads the list at tap time, using the position it was bound with.
        holder.ll_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ChannelActivity.class);
                // These three extras are what ChannelActivity reads: the id builds its request
                // path, the name fills its toolbar, and the id is sent again as "image". A
                // language with id 5 therefore sends language 5 and image 5.
                intent.putExtra("language", languagelist.get(position).getId());
                intent.putExtra("lname", languagelist.get(position).getName());
                intent.putExtra("image", languagelist.get(position).getId());
                activity.startActivity(intent);

            }
        });

        // Ids 1 to 8 each pick a drawable. Any other id sets none, so the ImageView keeps the
        // layout's image or the one left by the row it was recycled from.
        if (languagelist.get(position).getId() == 1) {
            holder.lang_img.setImageResource(R.drawable.english_03);
        }
        if (languagelist.get(position).getId() == 2) {
            holder.lang_img.setImageResource(R.drawable.hindi_03);
        }
        if (languagelist.get(position).getId() == 3) {
            holder.lang_img.setImageResource(R.drawable.gujarati_03);
        }
        if (languagelist.get(position).getId() == 4) {
            holder.lang_img.setImageResource(R.drawable.bengali_03);
        }
        if (languagelist.get(position).getId() == 5) {
            holder.lang_img.setImageResource(R.drawable.marathi_03);
        }
        if (languagelist.get(position).getId() == 6) {
            holder.lang_img.setImageResource(R.drawable.tamil_03);
        }
        if (languagelist.get(position).getId() == 7) {
            holder.lang_img.setImageResource(R.drawable.telugu_03);
        }
        if (languagelist.get(position).getId() == 8) {
            holder.lang_img.setImageResource(R.drawable.malayalam_03);
        }
    }

    @Override
    public int getItemCount() {
        return languagelist.size();
    }

    /**
     * Holds the three views found once per row, so binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_lang;
        private final ImageView lang_img;
        private final LinearLayout ll_lang;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_lang = itemView.findViewById(R.id.txt_lang);
            lang_img = itemView.findViewById(R.id.lang_img);
            ll_lang = itemView.findViewById(R.id.ll_lang);
        }
    }
}

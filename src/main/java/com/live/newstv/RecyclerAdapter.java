/*
 * Binds each Post to a row of the news_view layout, showing the post's name and a language picture
 * chosen from IMAGES by the 1-based image number that ChannelActivity passes. Each row's click
 * listener starts BreakingNewsActivity with the post's link in the extra "openURL". Holders look
 * up their views once, so rebinding a recycled row only resets the text, the picture and the
 * listener.
 */
package com.live.newstv;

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

/**
 * Binds each Post to a row of the channel list, with the picture of its language (id 1 to 8, as in
 * the language grid). A tap opens the post's link in BreakingNewsActivity.
 */
class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {
    /**
     * Indexed by image minus one: image 1 gives english_03, and image 3 gives IMAGES[2],
     * gujarati_03.
     */
    private static final int[] IMAGES = {R.drawable.english_03, R.drawable.hindi_03,
            R.drawable.gujarati_03, R.drawable.bengali_03, R.drawable.marathi_03,
            R.drawable.tamil_03, R.drawable.telugu_03, R.drawable.malayalam_03};
    ChannelActivity activity;
    List<Post> postlist;
    int image;
    LayoutInflater inflater;

    public RecyclerAdapter(ChannelActivity activity, List<Post> postlist, int image) {
        this.activity = activity;
        this.postlist = postlist;
        this.image = image;
        // The inflater comes from the activity, so rows use the activity's theme.
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.news_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txt_news.setText(postlist.get(position).getName());
        // Numbers outside 1..8, such as 0, skip setResourceImage entirely and leave whatever
        // picture the inflated row already shows.
        if (image >= 1 && image <= IMAGES.length) {
            holder.news_img.setImageResource(IMAGES[image - 1]);
        }
        holder.ll_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BreakingNewsActivity.class);
                // The position is captured when the row is bound, so the click opens the link of
                // the post shown at that moment.
                intent.putExtra("openURL", postlist.get(position).getLink());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return postlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt_news;
        private final ImageView news_img;
        private final LinearLayout ll_news;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_news = itemView.findViewById(R.id.txt_news);
            news_img = itemView.findViewById(R.id.news_img);
            ll_news = itemView.findViewById(R.id.ll_news);
        }
    }
}

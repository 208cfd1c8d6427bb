/*
 * Shows each phrase name with its example in a list row and, on a tap, asks the hosting
 * PhrasesActivity to speak that phrase while animating the row. onCreateViewHolder inflates
 * phrase_row, MyViewHolder finds the name, example and speaker views, and onBindViewHolder fills
 * them by position from the two parallel lists. The click handler casts the adapter's context to
 * PhrasesActivity, so the adapter must be built with that activity as its context.
 */
package com.weldevio.synonymsantonymslearner.Phrases;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.synonymsantonymslearner.Methods;
import com.weldevio.synonymsantonymslearner.R;

import java.util.ArrayList;

public class PhraseAdapter extends RecyclerView.Adapter<PhraseAdapter.MyViewHolder>  {
    /**
     * Every position reports this one view type, so only MyViewHolder instances are created.
     */
    private static final int CONTENT = 0;
    Context context;
    ArrayList<String> phraseNames;
    ArrayList<String> example;

        /**
         * The two lists are read by the same index, so example must hold at least as many entries
         * as phraseNames.
         */
        public PhraseAdapter(Context context, ArrayList<String> phraseNames,ArrayList<String> example) {
        this.context = context;
        this.phraseNames = phraseNames;
        this.example = example;
    }
    @Override
    public int getItemCount() {
        // The row count comes from phraseNames alone.
        return phraseNames.size();
    }

    @Override
    public int getItemViewType(int position) {
            return CONTENT;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        getItemViewType(position);
            holder.name.setText(phraseNames.get(position));
            holder.example.setText(example.get(position));
        // Visibility is set in both branches because holders are recycled: a holder that last
        // showed an empty example would otherwise stay hidden for a row that has one.
        if(example.get(position).equals(""))
        {
            holder.example.setVisibility(View.GONE);
        }
        else
        {
            holder.example.setVisibility(View.VISIBLE);
        }
            // The listener keeps the bound position, so tapping row 2 passes phraseNames.get(2) to
            // mytextspeech, which stops any speech in progress first.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PhrasesActivity)context).mytextspeech(phraseNames.get(position));
                    // Both animations are loaded fresh on each click: a fade on the phrase text
                    // and a bounce on the speaker icon.
                    Animation animFadeout = AnimationUtils.loadAnimation(context, R.anim.fade_out);
                    holder.name.startAnimation(animFadeout);
                    Animation animZoomin = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    holder.speakphrase.startAnimation(animZoomin);

                }
            });

    }

    @Override
    public PhraseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phrase_row, parent, false);
        return new MyViewHolder(view);

    }

    /**
     * Building this holder calls Methods.AddNativeAd with the context cast to Activity;
     * onCreateViewHolder never creates it.
     */
    public class AdviewHolder extends MyViewHolder {
        public AdviewHolder(View itemView) {
            super(itemView);
            Methods.AddNativeAd((Activity) context,0);
        }


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,example;
        ImageView speakphrase;
        int HOLDER;
        /**
         * The three views are looked up once per holder so binding does not repeat findViewById
         * for every row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            example = itemView.findViewById(R.id.example);
            speakphrase = itemView.findViewById(R.id.speakphrase);

        }
    }

}

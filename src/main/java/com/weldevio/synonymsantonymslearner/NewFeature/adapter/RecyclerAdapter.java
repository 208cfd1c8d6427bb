/*
 * Shows a list of Word entries as rows with the word's first letter and the word itself, and marks
 * each row's favourite button from the words held by the SQLite handler. Clicking a row writes
 * that word's text, synonym, antonym and part of speech to the "spWords" shared preferences and
 * then opens WordActivity. Clicking the favourite button adds the word to the handler or removes
 * it, and after an add a Snackbar offers to remove it again. Filtering is handed to a CustomFilter
 * built from filterList.
 */
package com.weldevio.synonymsantonymslearner.NewFeature.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.weldevio.synonymsantonymslearner.NewFeature.model.Word;
import com.weldevio.synonymsantonymslearner.NewFeature.sqlite.DBSQLiteHandler;
import com.weldevio.synonymsantonymslearner.NewFeature.wordActivity.WordActivity;
import com.weldevio.synonymsantonymslearner.R;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemsViewHolder> implements Filterable {

    private Context mContext;
    public ArrayList<Word> wordsList;
    /**
     * After construction this is the same list object as wordsList, because the constructor
     * assigns the reference and makes no copy.
     */
    public ArrayList<Word> filterList;
    /**
     * Created on the first getFilter call and reused by every later call.
     */
    public CustomFilter filter;
    private DBSQLiteHandler dbHandler;
    // Shared Preferences
    private SharedPreferences mSharedPreferences;
    // Editor for Shared preferences
    private SharedPreferences.Editor mEditor;

    public RecyclerAdapter(Context context, ArrayList<Word> wordsList) {
        this.wordsList = wordsList;
        this.mContext = context;
        // Each adapter opens its own handler, which checkFavouriteItem reads on every bind and the
        // favourite clicks write to.
        dbHandler = new DBSQLiteHandler(mContext);
        filterList = wordsList;
    }

    @Override
    public RecyclerAdapter.ItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row, viewGroup, false);
        return new ItemsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.ItemsViewHolder viewHolder, int position) {

        // Holders are reused for other positions, so the bound Word is replaced on each bind and
        // the click listeners read rows by adapter position.
        viewHolder.wordMapper = wordsList.get(position);
        // Needs a non-empty word, since charAt(0) throws on an empty string; the letter is shown
        // as stored, so "brave" shows "b".
        viewHolder.txtViewIcon.setText(String.valueOf(viewHolder.wordMapper.getWord().charAt(0)));
        viewHolder.txtViewIcon.setGravity(Gravity.CENTER);
        viewHolder.txtViewWord.setText(viewHolder.wordMapper.getWord());

        // Favorite Icons
        if (checkFavouriteItem(viewHolder.wordMapper)) {
            Drawable wrappedDrawable = ResourcesCompat.getDrawable(mContext.getResources(),
                    R.drawable.ic_favourite_filled, null);
            if (wrappedDrawable != null) {
                wrappedDrawable.setBounds(0, 0, 24, 24);
            }
            viewHolder.imgButtonFavourite.setBackground(wrappedDrawable);
            viewHolder.imgButtonFavourite.setTag("filled");
            viewHolder.starred = true;
        } else {
            Drawable wrappedDrawable = ResourcesCompat.getDrawable(mContext.getResources(),
                    R.drawable.ic_favourite, null);
            if (wrappedDrawable != null) {
                wrappedDrawable.setBounds(0, 0, 24, 24);
            }
            viewHolder.imgButtonFavourite.setBackground(wrappedDrawable);
            viewHolder.imgButtonFavourite.setTag("empty");
            viewHolder.starred = false;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from wordsList, not filterList, so a filter only changes what is shown
        // if it changes wordsList.
        return wordsList.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter gets filterList as it stands on this first call, and later calls return
            // the same instance.
            filter = new CustomFilter(filterList, this);
        }
        return filter;
    }

    public class ItemsViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        TextView txtViewIcon;
        TextView txtViewWord;
        TextView txtViewSys;
        TextView txtViewAnt;
        CardView cardView;
        ImageButton imgButtonFavourite;
        // the Word currently bound to this row
        Word wordMapper;

        /**
         * Set on bind from the favourites, and toggled on every favourite click. Adding happens
         * only while the tag is "empty" and this is false. For example, on a holder bound empty
         * the first click adds and sets this to true, and the second click removes and sets it
         * back to false.
         */
        boolean starred = false;


        public ItemsViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardViewID);
            txtViewIcon = itemView.findViewById(R.id.txtView_iconEntry);
            txtViewWord = itemView.findViewById(R.id.txtView_Word);
            imgButtonFavourite = itemView.findViewById(R.id.imgButton_Favourite);

            // Registered once per holder; the position is read when the click happens, so it
            // follows the row the holder currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Animation shown when the row is clicked
                    setFadeAnimation(itemView);

                    // Filling Shared Preferences with Data
                    mSharedPreferences = mContext.getSharedPreferences("spWords", Context.MODE_PRIVATE);
                    // The preferences are written before the activity starts, so WordActivity can
                    // read the clicked word from "spWords".
                    mEditor = mSharedPreferences.edit();
                    mEditor.putString("word", wordsList.get(getAdapterPosition()).getWord());
                    mEditor.putString("syn", wordsList.get(getAdapterPosition()).getSyn());
                    mEditor.putString("ant", wordsList.get(getAdapterPosition()).getAnt());
                    mEditor.putString("pos", wordsList.get(getAdapterPosition()).getPartOfSpeech());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the values are readable as soon as the next activity starts.
                    mEditor.apply();

                    // Start Word Activity
                    Intent mIntent = new Intent(mContext, WordActivity.class);
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, and mContext may be any Context.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                }
            });

            imgButtonFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Both the tag and the flag must say "not a favourite" to add; any other
                    // combination, such as a "filled" tag or starred true, falls to the removal
                    // branch.
                    if (imgButtonFavourite.getTag().toString().equalsIgnoreCase("empty") && !starred) {
                        // add word to db sqlite to be favorite
                        final Word word = wordsList.get(getAdapterPosition());
                        dbHandler.addWord(word);
                        // change the button image
                        imgButtonFavourite.setTag("filled");
                        Drawable wrappedDrawable = ResourcesCompat.getDrawable(view.getResources(),
                                R.drawable.ic_favourite_filled, null);
                        if (wrappedDrawable != null) {
                            wrappedDrawable.setBounds(0, 0, 24, 24);
                        }
                        imgButtonFavourite.setBackground(wrappedDrawable);
                        // Snackbar offering to undo the addition
                        Snackbar.make(view, "Added to Favorites", Snackbar.LENGTH_LONG)
                                .setAction("Remove", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The undo removes the word that was added, and the rows
                                        // are bound again from the favourites.
                                        dbHandler.removeWord(word);
                                        // Every visible row is bound again, and each bind asks
                                        // checkFavouriteItem, so tags and starred flags are reset
                                        // from the handler's words.
                                        notifyDataSetChanged();

                                        Drawable wrappedDrawable = ResourcesCompat.getDrawable(view.getResources(),
                                                R.drawable.ic_favourite, null);
                                        if (wrappedDrawable != null) {
                                            wrappedDrawable.setBounds(0, 0, 24, 24);
                                        }
                                        imgButtonFavourite.setBackground(wrappedDrawable);
                                    }
                                }).show();
                    } else {
                        // Removes the word currently at this holder's position; the tag is set
                        // back to "empty" so the next click can add it again.
                        dbHandler.removeWord(wordsList.get(getAdapterPosition()));
                        // change the button image
                        imgButtonFavourite.setTag("empty");
                        Drawable wrappedDrawable = ResourcesCompat.getDrawable(view.getResources(),
                                R.drawable.ic_favourite, null);
                        if (wrappedDrawable != null) {
                            wrappedDrawable.setBounds(0, 0, 24, 24);
                        }
                        imgButtonFavourite.setBackground(wrappedDrawable);
                    }
                    // Runs after either branch, so starred flips on every click, matching the tag
                    // change just made.
                    starred = !starred;
                }
            });

        }
    }

    /**
     * Plays the shake animation on the row layout
     */
    private void setFadeAnimation(View view) {
        final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.shake);
        // The animation is attached to the inner layout with id mylayout, not to the row view
        // passed in, and is started right away.
        view.findViewById(R.id.mylayout).setAnimation(animation);
        animation.start();
    }

    /**
     * Checks if a word is or not a favorite
     **/
    public boolean checkFavouriteItem(Word word) {
        // Stays false when the handler returns null or no stored word matches.
        boolean checkFavorite = false;
        ArrayList<Word> words = dbHandler.getWords();
        if (words != null) {
            // Reads every stored favourite on each call, and stops at the first match.
            for (Word wrd : words) {
                // Matches only on the word text, and case matters: a stored "Happy" does not match
                // "happy".
                if (wrd.getWord().equals(word.getWord())) {
                    checkFavorite = true;
                    break;
                }
            }
        }

        return checkFavorite;
    }
}

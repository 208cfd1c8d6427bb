/*
 * A Filter over the full word list given at construction: performFiltering builds the matching
 * list, and publishResults swaps it into the adapter and refreshes the view.
 */
package com.weldevio.synonymsantonymslearner.NewFeature.adapter;

import android.widget.Filter;

import com.weldevio.synonymsantonymslearner.NewFeature.model.Word;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Narrows the word list to the words that contain the typed text, whatever its case; an empty
 * text brings every word back.
 */
public class CustomFilter extends Filter {

    /**
     * Always the full list, so widening a search by deleting letters finds words that an earlier,
     * narrower search dropped.
     */
    private ArrayList<Word> filterList;
    private RecyclerAdapter adapter;

    public CustomFilter(ArrayList<Word> filterList, RecyclerAdapter adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        ArrayList<Word> filtered = new ArrayList<>();
        // Trimmed and lower-cased, so " Ab" matches both "Abate" and "cab"; an empty or null text
        // matches every word.
        String typed = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        for (Word word : filterList) {
            if (word.getWord().toLowerCase(Locale.ROOT).contains(typed)) {
                filtered.add(word);
            }
        }
        results.count = filtered.size();
        results.values = filtered;
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.wordsList = (ArrayList<Word>) results.values;
        adapter.notifyDataSetChanged();
    }
}

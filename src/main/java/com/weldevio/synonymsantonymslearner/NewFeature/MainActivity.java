/*
 * Shows the word list: three string arrays are zipped into Word objects and handed to a
 * RecyclerAdapter, whose filter narrows them on every change of the search box. The adapter field
 * is shared with the text watcher, so each keystroke filters the same adapter.
 */
package com.weldevio.synonymsantonymslearner.NewFeature;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.synonymsantonymslearner.Methods;
import com.weldevio.synonymsantonymslearner.NewFeature.adapter.RecyclerAdapter;
import com.weldevio.synonymsantonymslearner.NewFeature.model.Word;
import com.weldevio.synonymsantonymslearner.R;

import java.util.ArrayList;

/**
 * The word list: every word of the words, synonyms and antonyms arrays, with a search box.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Needs the layout set first, because it looks up the adView in it.
        Methods.LoadAdmobBannerAds(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.word_list);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String[] words = getResources().getStringArray(R.array.words);
        String[] synonyms = getResources().getStringArray(R.array.synonyms);
        String[] antonyms = getResources().getStringArray(R.array.antonyms);
        ArrayList<Word> wordsList = new ArrayList<>();
        // The arrays are parallel: entry i of synonyms and antonyms belongs to words[i], so both
        // need at least as many entries as words.
        for (int i = 0; i < words.length; i++) {
            wordsList.add(new Word(words[i], synonyms[i], antonyms[i]));
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerAdapter(this, wordsList);
        recyclerView.setAdapter(adapter);

        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter does its matching on a worker thread and publishes to the
                // adapter on the main thread, so the list changes after this call returns, not
                // during it.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen rather than starting a parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

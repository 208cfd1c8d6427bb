/*
 * Reads the topic names from the phrases asset into the topics list and shows them in a ListView.
 * A click passes the topic and its position to PhrasesActivity. The list is filled before the
 * adapter is built, and the click listener reads the same list.
 */
package com.weldevio.synonymsantonymslearner.Reading;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.weldevio.synonymsantonymslearner.Phrases.PhrasesActivity;
import com.weldevio.synonymsantonymslearner.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the phrase topics of assets/phrases.json; a topic opens its phrases.
 */
public class ReadActivity extends AppCompatActivity {

    /**
     * Index i holds the topic of Details entry i, because topics are added in array order.
     */
    final ArrayList<String> topics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(R.string.phrases);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each entry of "Details" is an object with one key: the topic, holding its phrases.
        try (InputStream is = getAssets().open("phrases.json")) {
            // The \A delimiter makes the Scanner return the whole stream as one token, so the full
            // file is parsed at once.
            JSONArray details = new JSONObject(new Scanner(is, "UTF-8").useDelimiter("\\A").next()).getJSONArray("Details");
            for (int i = 0; i < details.length(); i++) {
                // Takes the object's first key; any other keys of an entry are ignored.
                topics.add(details.getJSONObject(i).keys().next());
            }
        } catch (IOException | JSONException e) {
            // A failure is only logged; topics added before it still appear in the list.
            e.printStackTrace();
        }

        ListView list = findViewById(R.id.topics);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, topics));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is sent as a string: a click on the third topic sends ids "2". The
                // topic name goes in both phrase and toolbarname.
                startActivity(new Intent(ReadActivity.this, PhrasesActivity.class)
                        .putExtra("ids", String.valueOf(position))
                        .putExtra("phrase", topics.get(position))
                        .putExtra("toolbarname", topics.get(position)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

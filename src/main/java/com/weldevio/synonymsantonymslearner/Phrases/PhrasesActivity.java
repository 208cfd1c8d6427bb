/*
 * Lists the phrases of one topic from the bundled phrases.json asset and speaks a phrase aloud
 * with TextToSpeech when its row is tapped. onCreate reads a topic index, a topic key and a
 * toolbar title from the launching Intent, parses the asset into the parallel phraseNames and
 * examples lists, gives them to PhraseAdapter and then creates the speech engine. PhraseAdapter
 * calls back into mytextspeech, which stops current speech and speaks through playNextChunk.
 * Speech stops in onPause and the engine is shut down in onDestroy, while ad helpers from Methods
 * run in onCreate and onResume.
 */
package com.weldevio.synonymsantonymslearner.Phrases;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clockbyte.admobadapter.AdmobRecyclerAdapterWrapper;
import com.weldevio.synonymsantonymslearner.Methods;
import com.weldevio.synonymsantonymslearner.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhrasesActivity extends AppCompatActivity {


    TextToSpeech tts;
    int ids;
    String name,toolbarname;
    ArrayList<String> phraseNames = new ArrayList<String>();
    ArrayList<String> examples = new ArrayList<String>();

    /**
     * Picks a speak helper by API level, with LOLLIPOP (level 21) as the split point.
     */
    private void playNextChunk(String s) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ttsGreater21(s);
        else
            ttsUnder20(s);
    }

    /**
     * QUEUE_FLUSH drops anything already queued, so only the newest phrase is heard.
     */
    private void ttsGreater21(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

    }
    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

    }

    /**
     * Reads the whole asset in one read into a buffer sized by available() and decodes it as
     * UTF-8; on IOException it returns null, which onCreate passes straight to JSONObject.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("phrases.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Must run after setContentView and after toolbarname is read, since it looks up the toolbar
     * view and uses that title.
     */
    private void setToolbar() {

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        if (toolbar != null) {
            toolbar.setTitle(toolbarname);

            setSupportActionBar(toolbar);
            // showing the back button in action bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
    /**
     * Entry point for PhraseAdapter on each row tap; the current utterance is stopped before the
     * new one is queued.
     */
    public  void mytextspeech(String s)
    {
        if(tts!=null)
            tts.stop();
        playNextChunk(s);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase_activity);
        Methods.ShowAdmobAds(PhrasesActivity.this);
        Methods.LoadAdmobBannerAds(PhrasesActivity.this);
        Intent intents = getIntent();
        // The "ids" extra must be a decimal string: "3" selects Details[3], while a missing or
        // non-numeric extra makes parseInt throw.
        ids = Integer.parseInt(intents.getStringExtra("ids"));
        name = intents.getStringExtra("phrase");
        toolbarname = intents.getStringExtra("toolbarname");
        setToolbar();
        RecyclerView recyclerView = findViewById(R.id.phraserecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        try {
            // Expects {"Details":[{<name>:[{"Name":..,"Example":..}]}]}; on a JSONException the
            // loop stops and the adapter still gets whatever entries were added before the
            // failure.
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray jsonArray = obj.getJSONArray("Details");
            JSONObject topic = jsonArray.getJSONObject(ids);
            JSONArray phrases = topic.getJSONArray(name);
            for (int i = 0; i <phrases.length() ; i++) {

                JSONObject jsonObject = phrases.getJSONObject(i);
                phraseNames.add(jsonObject.getString("Name"));
                examples.add(jsonObject.getString("Example"));
            }



        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        RecyclerView.Adapter adapter = new PhraseAdapter(this, phraseNames,examples);
        recyclerView.setAdapter(adapter);


        // Setup finishes asynchronously, and US English is set only when the status is not ERROR.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.US);
                }
            }
        });

    }




    AdmobRecyclerAdapterWrapper adapterWrapper;



    @Override
    public void onDestroy() {
        // tts is always created in onCreate, so it is not null here; shutdown frees the engine.
        tts.shutdown();
        super.onDestroy();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle back button
        switch (item.getItemId()) {
            // The toolbar's up button is treated as back, then the activity is finished.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onPause() {
        // Stops speech when the activity leaves the foreground.
        if(tts!=null) {
            tts.stop();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Methods.LoadAdmobAds runs again on every resume, not only on the first start.
        Methods.LoadAdmobAds(PhrasesActivity.this);

    }

}

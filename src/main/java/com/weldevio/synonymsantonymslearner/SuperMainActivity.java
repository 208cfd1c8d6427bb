/*
 * Home screen that loads a banner ad and turns each tile into a way into one feature. Most tiles
 * start their activity directly. The reading tile hands ReadActivity to Methods.mobileAds.AppPro,
 * the quiz tile passes the extra memory=quiz, and rate us opens the app's store page. The
 * lifecycle overrides only call through to the superclass.
 */
package com.weldevio.synonymsantonymslearner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldevio.synonymsantonymslearner.DailyWords.DailyActivity;
import com.weldevio.synonymsantonymslearner.Game.GameActivity;
import com.weldevio.synonymsantonymslearner.NewFeature.MainActivity;
import com.weldevio.synonymsantonymslearner.NewNews.activities.ActivitySplash;
import com.weldevio.synonymsantonymslearner.QuizNew.MainNewQuiz;
import com.weldevio.synonymsantonymslearner.Reading.ReadActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SuperMainActivity extends AppCompatActivity {
    /**
     * These fields are assigned from findViewById according to their declared types. In the
     * layout, reading, playquiz, start_newWords and random_words must be TextViews, start_synonym
     * and hardwords must be LinearLayouts, and rate_us must be a Button. A mismatch throws
     * ClassCastException in onCreate.
     */
    TextView reading, playquiz,start_newWords;
    LinearLayout start_synonym ,hardwords;
    TextView random_words;
    Button rate_us;
    private SharedPreferences prefs;
    private boolean locked = false;


    public void getCurrentDate()
    {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat(" dd/MM/yyyy  ");
        mdformat.format(calendar.getTime());


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();



    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_supermain);
        // The banner load starts before any tile listener is wired.
        Methods.LoadAdmobBannerAds(this);
        reading = findViewById(R.id.reading);
        playquiz = findViewById(R.id.playquiz);
        start_synonym = findViewById(R.id.start_synonym);
        rate_us = findViewById(R.id.rate_us);
        random_words = findViewById(R.id.random_words);
        start_newWords = findViewById(R.id.start_newWords);
        hardwords = findViewById(R.id.hardwords);
        hardwords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hard words tile opens ActivitySplash from the NewNews package, not a word
                // list.
                startActivity(new Intent(SuperMainActivity.this, ActivitySplash.class));
            }
        });


        start_newWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens DailyActivity, which starts its word request as soon as it is created.
                startActivity(new Intent(SuperMainActivity.this, DailyActivity.class));
            }
        });
        reading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity and the ReadActivity class to AppPro instead of calling
                // startActivity here.
                Methods.mobileAds.AppPro(SuperMainActivity.this,ReadActivity.class);
            }
        });
        playquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The memory extra, set to quiz, is the only data any tile passes to the activity
                // it opens.
                startActivity(new Intent(SuperMainActivity.this, MainNewQuiz.class).putExtra("memory","quiz") );
            }
        });
        random_words.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SuperMainActivity.this, GameActivity.class));
            }
        });
        start_synonym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start_synonym opens MainActivity from the NewFeature package, not one in this
                // package.
                startActivity(new Intent(SuperMainActivity.this, MainActivity.class));
            }
        });

        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme is tried first. If no app handles it,
                // ActivityNotFoundException moves control to the web URL below.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.weldevio.synonymsantonymslearner")));
                } catch (ActivityNotFoundException e) {
                    // No store app: the store's web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldevio.synonymsantonymslearner")));
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

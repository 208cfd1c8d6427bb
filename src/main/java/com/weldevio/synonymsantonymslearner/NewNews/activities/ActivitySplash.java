/*
 * Shows the splash layout, then after SPLASH_TIME milliseconds opens the daily words and finishes
 * itself, so Back from there skips the splash.
 */
package com.weldevio.synonymsantonymslearner.NewNews.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.weldevio.synonymsantonymslearner.DailyWords.DailyActivity;
import com.weldevio.synonymsantonymslearner.R;

/**
 * A short splash before the daily words.
 */
public class ActivitySplash extends Activity {

    private static final int SPLASH_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashfile);
        // This Handler posts to the looper of the main thread, the thread onCreate runs on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ActivitySplash.this, DailyActivity.class));
                finish();
            }
        }, SPLASH_TIME);
    }
}

/*
 * Drives the splash and home screens under Robolectric and checks the intents they start. The
 * tests read started intents one at a time with getNextStartedActivity, which removes the intent
 * it returns. The unlocked test writes the "locked" preference before the splash is created, so
 * the splash reads it at start.
 */
package com.weldevio.synonymsantonymslearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.weldevio.synonymsantonymslearner.DailyWords.DailyActivity;
import com.weldevio.synonymsantonymslearner.Game.GameActivity;
import com.weldevio.synonymsantonymslearner.NewFeature.MainActivity;
import com.weldevio.synonymsantonymslearner.NewNews.activities.ActivitySplash;
import com.weldevio.synonymsantonymslearner.QuizNew.MainNewQuiz;
import com.weldevio.synonymsantonymslearner.Reading.ReadActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash leads to the home screen, whose entries open the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHomeAfterItsDelayWhileLocked() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Idling 99 ms must start nothing, and one more millisecond, 100 in all, must start the
        // home screen, which pins the splash delay at exactly 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(SuperMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash must finish itself and must have stored "locked" as false. The read that
        // follows defaults to true, so a key that was never written would fail it.
        assertTrue(splash.isFinishing());
        // billing answers unpaid: nothing was unlocked on the way
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("locked", true));
    }

    @Test
    public void splashOpensHomeAtOnceWhenUnlocked() {
        // commit writes synchronously, so the value is in place before the splash reads it in
        // onCreate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("locked", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // No looper idling here: the home screen must already be started when create returns.
        assertEquals(SuperMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        SuperMainActivity home = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), open(home, R.id.start_synonym).getComponent().getClassName());
        assertEquals(DailyActivity.class.getName(), open(home, R.id.start_newWords).getComponent().getClassName());
        assertEquals(ReadActivity.class.getName(), open(home, R.id.reading).getComponent().getClassName());
        Intent quiz = open(home, R.id.playquiz);
        assertEquals(MainNewQuiz.class.getName(), quiz.getComponent().getClassName());
        assertEquals("quiz", quiz.getStringExtra("memory"));
        assertEquals(GameActivity.class.getName(), open(home, R.id.random_words).getComponent().getClassName());
        assertEquals(ActivitySplash.class.getName(), open(home, R.id.hardwords).getComponent().getClassName());
        // Rate us must first try the store app, through a market URI for the app's package.
        Intent rate = open(home, R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.weldevio.synonymsantonymslearner", rate.getDataString());
    }

    @Test
    public void rateUsOpensTheStoresWebPageWhenNoStoreAppIsThere() {
        SuperMainActivity home = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        // With activity checking on, starting an intent that no installed activity resolves fails.
        // Only the browser page is registered, so the market intent cannot start and the home
        // screen must fall back to the https page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldevio.synonymsantonymslearner"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), open(home, R.id.rate_us).getDataString());
    }

    /**
     * Returns null when the click started nothing; because the returned intent is removed,
     * repeated calls see each start only once.
     */
    private static Intent open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Robolectric tests of the path from ReadActivity's four topics to PhrasesActivity. A topic click
 * starts an intent whose "ids" extra is the position as a string and whose "phrase" extra is the
 * title. phrasesOf builds PhrasesActivity from that intent, drains the looper and keeps the
 * controller in screen, so a test can later drive it to destroy. The checks cover the toolbar
 * title, row texts, the phrase spoken on a row tap, finishing from the home item, the speech
 * engine's shutdown, and a row with an empty example, whose example view is gone.
 */
package com.weldevio.synonymsantonymslearner.Phrases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.synonymsantonymslearner.R;
import com.weldevio.synonymsantonymslearner.Reading.ReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Phrase topics from assets/phrases.json, their phrases and examples. */
@RunWith(RobolectricTestRunner.class)
public class PhrasesTest {

    /**
     * Holds the controller of the latest phrasesOf call; each call replaces it.
     */
    private ActivityController<PhrasesActivity> screen;

    private RecyclerView phrasesOf(Intent intent) {
        screen = Robolectric.buildActivity(PhrasesActivity.class, intent).setup();
        PhrasesActivity phrases = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        return phrases.findViewById(R.id.phraserecyclerview);
    }

    private static View row(RecyclerView list, int position, int id) {
        // Throws if the row is not laid out, because the holder is then null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void aTopicOpensItsPhrasesAndATapSpeaksOne() {
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class).setup().get();
        ListView topics = read.findViewById(R.id.topics);
        assertEquals(4, topics.getAdapter().getCount());
        shadowOf(topics).performItemClick(1);
        Intent intent = shadowOf(read).getNextStartedActivity();
        // The topic at position 1 is passed as the string "1", not as an int.
        assertEquals("1", intent.getStringExtra("ids"));
        assertEquals("At work", intent.getStringExtra("phrase"));

        RecyclerView list = phrasesOf(intent);
        PhrasesActivity phrases = (PhrasesActivity) list.getContext();
        assertEquals("At work", ((Toolbar) phrases.findViewById(R.id.my_toolbar)).getTitle().toString());
        // The "At work" topic is expected to hold exactly three phrases.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Back to square one", ((TextView) row(list, 0, R.id.name)).getText().toString());
        assertEquals("The plan failed, so we are back to square one.", ((TextView) row(list, 0, R.id.example)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A row tap speaks the phrase name only, not its example.
        assertEquals("Call it a day", shadowOf(phrases.tts).getLastSpokenText());

        // The home item finishes the activity; destroy is then driven by hand so the check of tts
        // sees the shutdown.
        shadowOf(phrases).clickMenuItem(android.R.id.home);
        assertTrue(phrases.isFinishing());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(phrases.tts).isShutdown());
    }

    @Test
    public void anEmptyExampleIsHidden() {
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class).setup().get();
        shadowOf((ListView) read.findViewById(R.id.topics)).performItemClick(0);
        RecyclerView list = phrasesOf(shadowOf(read).getNextStartedActivity());
        assertEquals(View.VISIBLE, row(list, 0, R.id.example).getVisibility());
        // Row 2 of the first topic has an empty example, and its view is GONE rather than visible
        // and blank.
        assertEquals(View.GONE, row(list, 2, R.id.example).getVisibility());
    }
}

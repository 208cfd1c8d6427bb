/*
 * Robolectric tests of WordActivity. open() commits a word, comma-separated synonyms and an
 * antonym to the "spWords" preferences before building the screen, so onCreate finds them. One
 * test follows the copy, share and audio actions and checks that destroying the activity shuts
 * down its speech engine. The other test checks that the locked next button opens a dialog instead
 * of advancing, and that the dialog's positive button starts BillingTester.
 */
package com.weldevio.synonymsantonymslearner.NewFeature.wordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weldevio.synonymsantonymslearner.BillingTester;
import com.weldevio.synonymsantonymslearner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The word screen and its locked next button. */
@RunWith(RobolectricTestRunner.class)
public class WordScreenTest {

    static ActivityController<WordActivity> open() {
        // commit() writes synchronously, so the values are in place before the activity reads
        // them. "Courageous,Bold" is expected to show as "Courageous\nBold".
        RuntimeEnvironment.getApplication().getSharedPreferences("spWords", Context.MODE_PRIVATE).edit()
                .putString("word", "Brave").putString("syn", "Courageous,Bold").putString("ant", "Cowardly").commit();
        return Robolectric.buildActivity(WordActivity.class).setup();
    }

    @Test
    public void copySharesAndSpeaksTheWord() {
        ActivityController<WordActivity> screen = open();
        WordActivity word = screen.get();
        word.findViewById(R.id.txtView_Copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) word.getSystemService(Context.CLIPBOARD_SERVICE);
        // Worked example of the copied format: the word, a blank line, "Synonym :- " with one
        // synonym per line, a blank line, then "Antonym :- " with the antonym and a closing blank
        // line.
        assertEquals("Brave\n\nSynonym :- Courageous\nBold\n\nAntonym :- Cowardly\n\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(word).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(word).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser whose EXTRA_INTENT carries the actual ACTION_SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        word.findViewById(R.id.fab_audio).performClick();
        // The spoken text uses ",," between parts; the synonyms keep their newline.
        assertEquals("Brave,,Synonym is,,Courageous\nBold,, and Antonym is,Cowardly.", shadowOf(word.ttobj).getLastSpokenText());
        // The activity is driven all the way to destroy before the shutdown of ttobj is checked.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(word.ttobj).isShutdown());
    }

    @Test
    public void nextAsksForThePurchaseWhileLocked() {
        WordActivity word = open().get();
        word.findViewById(R.id.fab_next).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Locked!!", shadowOf(dialog).getTitle().toString());
        // The word is still "Brave", so the dialog replaced the move to the next word.
        assertEquals("Brave", ((TextView) word.findViewById(R.id.txtView_Individual_Word)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingTester.class.getName(), shadowOf(word).getNextStartedActivity().getComponent().getClassName());
    }
}

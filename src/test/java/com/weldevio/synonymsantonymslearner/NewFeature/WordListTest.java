/*
 * Robolectric tests that drive MainActivity's word list: open() builds the activity and drains the
 * main looper, and row() fetches a laid-out row by adapter position. One test checks the list
 * against the words array and follows a row tap into WordActivity through the captured intent. One
 * test waits on the search filter with Idle.until, since its result arrives later. The favourites
 * test reads DBSQLiteHandler after each heart or undo tap, and relies on that database keeping its
 * rows when open() builds a second list in the same test.
 */
package com.weldevio.synonymsantonymslearner.NewFeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.synonymsantonymslearner.Idle;
import com.weldevio.synonymsantonymslearner.NewFeature.sqlite.DBSQLiteHandler;
import com.weldevio.synonymsantonymslearner.NewFeature.wordActivity.WordActivity;
import com.weldevio.synonymsantonymslearner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The word list, its search and its favourites. */
@RunWith(RobolectricTestRunner.class)
public class WordListTest {

    private static MainActivity open() {
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted during setup, so that rows are bound before any test asks for a view
        // holder.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static RecyclerView.ViewHolder row(MainActivity list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers ask only for row 0.
        return ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsEveryWordAndARowOpensItOnTheWordScreen() {
        MainActivity list = open();
        String[] words = list.getResources().getStringArray(R.array.words);
        // Before any search, the adapter holds exactly one item per entry of the words resource.
        assertEquals(words.length, list.adapter.getItemCount());

        row(list, 0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The word screen is built from the intent the row click started, so it shows only what
        // that click put in the intent.
        WordActivity word = Robolectric.buildActivity(WordActivity.class, next).setup().get();
        assertEquals(words[0], ((TextView) word.findViewById(R.id.txtView_Individual_Word)).getText().toString());
        // The synonyms are expected one per line, for example "Desert\nLeave\nForsake" for the
        // first word.
        assertEquals("Desert\nLeave\nForsake", ((TextView) word.findViewById(R.id.txtView_Individual_Synonym)).getText().toString());
        assertEquals("Keep\nRetain\nSupport", ((TextView) word.findViewById(R.id.txtView_Individual_Antonym)).getText().toString());
    }

    @Test
    public void searchNarrowsTheListWhateverTheCaseAndClearingItBringsAllBack() throws Exception {
        final MainActivity list = open();
        final int all = list.adapter.getItemCount();
        EditText search = list.findViewById(R.id.search);

        search.setText("bRA");
        // The count changes only after the filter posts its result, so the loop pumps the looper
        // until then or until 10 seconds pass. The mixed-case "bRA" checks that matching ignores
        // case and leaves only "Brave".
        Idle.until(() -> list.adapter.getItemCount() != all);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Brave", list.adapter.wordsList.get(0).getWord());

        search.setText("");
        // Clearing the text must bring back the full count captured before the search.
        Idle.until(() -> list.adapter.getItemCount() == all);
        assertEquals(all, list.adapter.getItemCount());
    }

    @Test
    public void heartStoresAFavouriteThatTheUndoOrASecondTapRemoves() {
        MainActivity list = open();
        DBSQLiteHandler db = new DBSQLiteHandler(list);
        ImageButton heart = row(list, 0).itemView.findViewById(R.id.imgButton_Favourite);

        heart.performClick();
        // The click writes to the database before it returns, so an immediate read finds "Abandon"
        // at index 0.
        assertEquals("Abandon", db.getWords().get(0).getWord());
        // Lets the Snackbar appear, so its undo action view can be found and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(db.getWords().isEmpty());

        // after the undo, the heart adds again
        shadowOf(Looper.getMainLooper()).idle();
        ((ImageButton) row(list, 0).itemView.findViewById(R.id.imgButton_Favourite)).performClick();
        // Exactly one stored row shows that adding again after the undo does not duplicate.
        assertEquals(1, db.getWords().size());
        // the next time the list opens, the favourite shows filled, a tap removes it and one more adds it
        heart = row(open(), 0).itemView.findViewById(R.id.imgButton_Favourite);
        // The tag "filled" shows that the new list read the stored favourite when it bound the
        // row.
        assertEquals("filled", heart.getTag());
        heart.performClick();
        assertTrue(db.getWords().isEmpty());
        heart.performClick();
        assertEquals(1, db.getWords().size());
    }
}

/*
 * Robolectric tests of the unlock gate around WordActivity. In the first test there is no active
 * network: the audio button sends the user to BillingTester and finishes the word screen, and
 * BillingTester's buy button reports billing as not available. In the second test
 * Methods.mobileAds.removeAds runs before the screen is built, and the screen then hides the
 * banner and lets the next button show another word from the resource arrays.
 */
package com.weldevio.synonymsantonymslearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.weldevio.synonymsantonymslearner.NewFeature.wordActivity.WordActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The unlock purchase (unpaid here) and what the unlock opens. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aLockedUserOfflineIsSentToThePurchaseWhichBillingAnswersUnpaid() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline to the activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WordActivity word = Robolectric.buildActivity(WordActivity.class).setup().get();
        word.findViewById(R.id.fab_audio).performClick();
        Intent next = shadowOf(word).getNextStartedActivity();
        assertEquals(BillingTester.class.getName(), next.getComponent().getClassName());
        assertTrue(word.isFinishing());

        BillingTester billing = Robolectric.buildActivity(BillingTester.class, next).setup().get();
        billing.findViewById(R.id.buy).performClick();
        assertEquals(billing.getString(R.string.billing_not_available), text(billing, R.id.billing_status));
        // getBoolean defaults to false here, so the check passes both when "locked" is absent and
        // when it is stored as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("locked", false));
    }

    @Test
    public void removeAdsUnlocksTheNextWordAndHidesTheBanner() {
        Methods.mobileAds.removeAds(RuntimeEnvironment.getApplication());
        WordActivity word = Robolectric.buildActivity(WordActivity.class).setup().get();
        assertEquals(View.GONE, word.findViewById(R.id.adView).getVisibility());

        word.findViewById(R.id.fab_next).performClick();
        // No alert dialog was shown in this test, so the next button advanced without asking.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // indexOf gives -1 if the shown word is not in the array, which the next assert rejects.
        int index = Arrays.asList(word.getResources().getStringArray(R.array.words)).indexOf(text(word, R.id.txtView_Individual_Word));
        assertTrue(index >= 0);
        // The synonyms entry at the same index with commas turned into newlines must match the
        // screen, for example "Courageous,Bold" becomes "Courageous\nBold".
        assertEquals(word.getResources().getStringArray(R.array.synonyms)[index].replace(",", "\n"), text(word, R.id.txtView_Individual_Synonym));
    }
}

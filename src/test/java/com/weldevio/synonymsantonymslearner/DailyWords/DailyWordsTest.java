/*
 * Starts a local HttpServer at the address in Config.synonym_URL and builds DailyActivity against
 * it. The tests check the list, the progress dialog and the alerts it shows for good, failing and
 * incomplete responses. The server handler runs on its own thread and records the request method
 * in a shared field that the tests read afterwards. The last test checks that the hard-words
 * splash opens DailyActivity after its delay.
 */
package com.weldevio.synonymsantonymslearner.DailyWords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.weldevio.synonymsantonymslearner.Config;
import com.weldevio.synonymsantonymslearner.Idle;
import com.weldevio.synonymsantonymslearner.NewNews.activities.ActivitySplash;
import com.weldevio.synonymsantonymslearner.R;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The daily words from the server at Config.synonym_URL, and the hard-words splash. */
@RunWith(RobolectricTestRunner.class)
public class DailyWordsTest {

    /**
     * Written by the server thread and read by the test thread, hence the AtomicReference.
     */
    private final AtomicReference<String> method = new AtomicReference<>();

    /** Serves status and body at the configured address. */
    private HttpServer serve(int status, String body) throws Exception {
        URI uri = URI.create(Config.synonym_URL);
        // Binds to the host and port of the configured URL and handles its path, so the app's
        // request reaches this server unchanged.
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            method.set(exchange.getRequestMethod());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of 0, as for the empty error body, makes HttpServer send the body chunked;
            // closing the stream ends it.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void listsAtMostTenWordsOfTheServerAndSpeaksARow() throws Exception {
        JSONArray words = new JSONArray();
        // Twelve rows are served so that the expected count of 10 shows the list is capped, not
        // just sized by the server.
        for (int i = 0; i < 12; i++) {
            words.put(new JSONObject().put("word", "word" + i).put("word_mean", "mean" + i).put("word_sent", "sentence" + i));
        }
        HttpServer server = serve(200, words.toString());
        try {
            DailyActivity daily = Robolectric.buildActivity(DailyActivity.class).setup().get();
            Idle.until(() -> daily.recyclerView.getAdapter() != null);
            assertEquals("POST", method.get());
            assertEquals(10, daily.recyclerView.getAdapter().getItemCount());
            // By the time the adapter is set, the progress dialog must be down.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // Lets pending main-thread work run before row 9, the last of ten, is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            android.view.View row = daily.recyclerView.findViewHolderForAdapterPosition(9).itemView;
            assertEquals("sentence9", ((TextView) row.findViewById(R.id.word_sent)).getText().toString());
            row.findViewById(R.id.speak_btn).performClick();
            ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            // The shadow engine does not report readiness by itself, so the test calls onInit;
            // SUCCESS passes the status != ERROR check and speech starts.
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
            // Matches the format built in Methods.mobileAds.showSpeakFunction: word, ",, meaning,,
            // ", mean, ",, for example,, ", sentence.
            assertEquals("word9,, meaning,, mean9,, for example,, sentence9", tts.getLastSpokenText());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aServerErrorShowsTheServerProblemAlert() throws Exception {
        HttpServer server = serve(500, "");
        try {
            DailyActivity daily = Robolectric.buildActivity(DailyActivity.class).setup().get();
            Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(daily.getString(R.string.server_title_problem), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // The progress dialog is the first dialog shown, and it must already be down when the
            // alert appears.
            assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
            // its OK takes down the progress dialog and closes the screen
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(daily.isFinishing());
            assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aResponseWithoutTheWordListTakesDownTheProgressDialog() throws Exception {
        // The only entry lacks word_mean and word_sent, and the screen must still take the
        // progress dialog down.
        HttpServer server = serve(200, "[{\"word\":\"only a word\"}]");
        try {
            Robolectric.buildActivity(DailyActivity.class).setup();
            Idle.until(() -> !ShadowDialog.getShownDialogs().get(0).isShowing());
            assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void hardWordsSplashOpensTheDailyWords() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // One second equals SPLASH_TIME of 1000 ms, so the delayed start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DailyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

/*
 * Robolectric tests of MainNewQuiz and the trivia GameActivity, both of which hand their score to
 * resultActivity through intent extras. Every test reads the screen through text(). pick finds an
 * answer button by whether it shows a given answer, and optionsShown builds a question-and-options
 * key that the trivia test looks up in a map built from the stored TriviaQuestion rows. The quiz
 * tests answer five questions with only the first one right, and let the timer run across a pause.
 * The remaining tests compare answers from the quiz array and the trivia store, and check that
 * opening the game twice leaves the stored count unchanged.
 */
package com.weldevio.synonymsantonymslearner.QuizNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.TextView;

import com.weldevio.synonymsantonymslearner.Game.GameActivity;
import com.weldevio.synonymsantonymslearner.Quiz.TriviaQuestion;
import com.weldevio.synonymsantonymslearner.Quiz.TriviaQuizHelper;
import com.weldevio.synonymsantonymslearner.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The timed quiz and the trivia game, both ending on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The four answer buttons in screen order; pick and optionsShown both walk them in this order.
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The button that shows the answer, or (right false) one that does not; null if none. */
    private static Button pick(Activity activity, String answer, boolean right) {
        // With right true this returns the first button whose text equals the answer; with right
        // false, the first whose text differs. A null answer equals no text, so right true gives
        // null and right false gives answer1.
        for (int id : ANSWERS) {
            if (text(activity, id).equals(answer) == right) {
                return activity.findViewById(id);
            }
        }
        return null;
    }

    private static String optionsShown(Activity activity) {
        // Builds "question|answer1|answer2|answer3|answer4", the same shape as the map keys built
        // from the stored questions.
        StringBuilder key = new StringBuilder(text(activity, R.id.question_text_view));
        for (int id : ANSWERS) {
            key.append('|').append(text(activity, id));
        }
        return key.toString();
    }

    @Test
    public void quizAsksFiveSpokenQuestionsThenShowsTheRightAnswers() {
        // Started with the extra "memory" set to "quiz".
        ActivityController<MainNewQuiz> screen = Robolectric.buildActivity(MainNewQuiz.class, new Intent().putExtra("memory", "quiz")).setup();
        MainNewQuiz quiz = screen.get();
        // the first question is spoken once the engine is ready
        shadowOf(quiz.ttobj).clearLastSpokenText();
        // The last spoken text is cleared, then the engine's init listener is fired by hand, so
        // any text spoken after that comes from the quiz reacting to a ready engine.
        shadowOf(quiz.ttobj).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        for (int n = 1; n <= 5; n++) {
            assertEquals("Question : " + n + "/5", text(quiz, R.id.countLabel));
            String question = text(quiz, R.id.question_text_view);
            // Each question is spoken with its text first, then ". Your Options are .".
            assertTrue(shadowOf(quiz.ttobj).getLastSpokenText().startsWith(question + ". Your Options are ."));
            String answer = null;
            // Column 0 holds the question and column 4 the answer. A row must also contain the
            // text of answer1, which tells apart rows with the same question; the last row that
            // matches wins.
            for (String[] row : quiz.quizData) {
                if (row[0].equals(question) && Arrays.asList(row).contains(text(quiz, R.id.answer1))) {
                    answer = row[4];
                }
            }
            // Only question 1 is answered right, which gives one right and four wrong.
            pick(quiz, answer, n == 1).performClick();
        }
        assertEquals("Correct : 1 / Wrong : 4", text(quiz, R.id.resultText));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        // -1 as the default makes a missing extra fail the check.
        assertEquals(1, result.getIntExtra("RIGHT_ANSWER_COUNT", -1));
        assertTrue(quiz.isFinishing());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(quiz.ttobj).isShutdown());

        // The result screen is built from the quiz's own result intent.
        resultActivity shown = Robolectric.buildActivity(resultActivity.class, result).setup().get();
        assertEquals("1 of 5 answers right", text(shown, R.id.resultLabel));
    }

    @Test
    public void quizEndsWhenItsTimeRunsOutAPauseIncluded() {
        // No "memory" extra is set in this run.
        ActivityController<MainNewQuiz> screen = Robolectric.buildActivity(MainNewQuiz.class).setup();
        MainNewQuiz quiz = screen.get();
        // Thirty seconds pass, then a pause and resume, then thirty more with no result. One more
        // second ends the quiz, so the limit falls after 60 and by 61 seconds of clock time
        // counted across the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(resultActivity.class.getName(), result.getComponent().getClassName());
        // Nothing was answered, so the right count is 0.
        assertEquals(0, result.getIntExtra("RIGHT_ANSWER_COUNT", -1));
    }

    @Test
    public void triviaGameAsksEveryStoredQuestionAndCountsTheRightOptions() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Reads the questions stored by the GameActivity just built, with a helper on the same
        // context.
        List<TriviaQuestion> stored = new TriviaQuizHelper(game).getAllOfTheQuestions();
        Map<String, String> answers = new HashMap<>();
        for (TriviaQuestion q : stored) {
            // Keys list options A to D in order, so a lookup with optionsShown finds the answer
            // only when answer1 to answer4 show A to D; otherwise it gives null.
            answers.put(q.getQuestion() + "|" + q.getOptA() + "|" + q.getOptB() + "|" + q.getOptC() + "|" + q.getOptD(), q.getAnswer());
        }
        int right = 0;
        for (int n = 1; n <= stored.size(); n++) {
            assertEquals("Question : " + n + "/" + stored.size(), text(game, R.id.countLabel));
            String answer = answers.get(optionsShown(game));
            // Even-numbered questions try the right button and odd ones a wrong one; when no
            // button matches the request, any button that does not show the answer is used
            // instead.
            Button chosen = pick(game, answer, n % 2 == 0);
            chosen = chosen != null ? chosen : pick(game, answer, false);
            // The count follows what the chosen button shows, so it stays correct whichever button
            // the fallback took.
            right += chosen.getText().toString().equals(answer) ? 1 : 0;
            chosen.performClick();
        }
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(resultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(right, result.getIntExtra("RIGHT_ANSWER_COUNT", -1));
        // Every stored question is asked once, so the question count equals the number stored.
        assertEquals(stored.size(), result.getIntExtra("QUESTION_COUNT", -1));
    }

    @Test
    public void synonymQuestionsTakeTheSynonymAsTheirAnswer() {
        Map<String, String> answers = new HashMap<>();
        // quizData is read from an instance built with new, without running any activity
        // lifecycle.
        for (String[] row : new MainNewQuiz().quizData) {
            // The "quiz " and "game " prefixes keep both sources in one map without clashes; trim
            // drops spaces around the answers.
            answers.put("quiz " + row[0], row[4].trim());
        }
        TriviaQuizHelper helper = new TriviaQuizHelper(RuntimeEnvironment.getApplication());
        // allQuestion is called before the questions are read, because no GameActivity is built in
        // this test.
        helper.allQuestion();
        for (TriviaQuestion q : helper.getAllOfTheQuestions()) {
            answers.put("game " + q.getQuestion(), q.getAnswer().trim());
        }
        assertEquals("Suppress", answers.get("quiz What is the synonym for QUELL"));
        assertEquals("Suppress", answers.get("game What is the synonym for QUELL"));
        // Stored questions are not all worded alike; this one is "synonym for blandish", and its
        // answer "coax" is lower case.
        assertEquals("coax", answers.get("game synonym for blandish"));
    }

    @Test
    public void openingTheGameAgainDoesNotStoreTheQuestionsTwice() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        int stored = new TriviaQuizHelper(game).getAllOfTheQuestions().size();
        assertTrue(stored > 0);
        // A second GameActivity opens on the same store; the count read afterwards must not grow.
        Robolectric.buildActivity(GameActivity.class).setup();
        assertEquals(stored, new TriviaQuizHelper(game).getAllOfTheQuestions().size());
    }
}

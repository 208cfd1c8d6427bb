/*
 * Runs a quiz over the trivia questions kept by TriviaQuizHelper, with the question index and
 * score shared between showQuestion and checkAnswer, the answer buttons' handler. onCreate loads
 * the questions, fills the table first if it reads back empty, shuffles them and shows the first.
 * Each click scores the clicked text against the stored answer and moves on. After the last
 * question the result screen gets the score and the count, and this screen finishes.
 */
package com.weldevio.synonymsantonymslearner.Game;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.weldevio.synonymsantonymslearner.Quiz.TriviaQuestion;
import com.weldevio.synonymsantonymslearner.Quiz.TriviaQuizHelper;
import com.weldevio.synonymsantonymslearner.QuizNew.resultActivity;
import com.weldevio.synonymsantonymslearner.R;

import java.util.Collections;
import java.util.List;

/**
 * The trivia game: asks every question stored in TQ.db in random order and counts the right
 * answers. The table is filled on the first game only, since each fill appends the whole list.
 */
public class GameActivity extends AppCompatActivity {

    /**
     * Same order as options A to D in showQuestion, so button i shows option i.
     */
    private static final int[] ANSWER_IDS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

    private List<TriviaQuestion> questions;
    /**
     * Index into the shuffled list of the question on screen; reaching the list size ends the
     * game.
     */
    private int current = 0;
    private int score = 0;
    private TextView countLabel;
    private TextView questionLabel;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newquiz);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(R.string.trivia);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The game has no time limit.
        findViewById(R.id.timer).setVisibility(View.GONE);
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        countLabel = findViewById(R.id.countLabel);
        questionLabel = findViewById(R.id.question_text_view);
        resultText = findViewById(R.id.resultText);

        TriviaQuizHelper helper = new TriviaQuizHelper(this);
        questions = helper.getAllOfTheQuestions();
        // showQuestion reads index 0, so the list must hold at least one question after the fill.
        if (questions.isEmpty()) {
            helper.allQuestion();
            questions = helper.getAllOfTheQuestions();
        }
        Collections.shuffle(questions);
        showQuestion();
    }

    private void showQuestion() {
        TriviaQuestion question = questions.get(current);
        // Shown one-based: with current 2 of 10 questions the label reads "Question : 3/10".
        countLabel.setText("Question : " + (current + 1) + "/" + questions.size());
        questionLabel.setText(question.getQuestion());
        String[] options = {question.getOptA(), question.getOptB(), question.getOptC(), question.getOptD()};
        for (int i = 0; i < ANSWER_IDS.length; i++) {
            ((Button) findViewById(ANSWER_IDS[i])).setText(options[i]);
        }
        resultText.setText("Score : " + score);
    }

    /** Click handler of the four answer buttons (android:onClick in activity_newquiz). */
    public void checkAnswer(View view) {
        // The button text must equal the stored answer exactly, so an answer that matches no
        // option can never score.
        if (((Button) view).getText().toString().equals(questions.get(current).getAnswer())) {
            score++;
        }
        current++;
        if (current == questions.size()) {
            Intent intent = new Intent(this, resultActivity.class);
            intent.putExtra("RIGHT_ANSWER_COUNT", score);
            intent.putExtra("QUESTION_COUNT", questions.size());
            startActivity(intent);
            // Finishing keeps Back from returning to a finished game.
            finish();
        } else {
            showQuestion();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

package com.weldevio.synonymsantonymslearner.QuizNew;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldevio.synonymsantonymslearner.R;

/**
 * Shows how many answers were right, out of the questions of the quiz (five unless the game says
 * otherwise).
 */
public class resultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        int right = getIntent().getIntExtra("RIGHT_ANSWER_COUNT", 0);
        int asked = getIntent().getIntExtra("QUESTION_COUNT", 5);
        ((TextView) findViewById(R.id.resultLabel)).setText(getString(R.string.result, right, asked));
    }
}

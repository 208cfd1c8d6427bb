/*
 * Runs a timed five-question vocabulary quiz that reads each question aloud. onCreate copies the
 * fixed question table into a mutable list, starts a 61-second countdown and shows the first
 * question. showNextQuiz draws and removes a random row, shuffles its four options onto the
 * buttons and speaks them. checkAnswer scores the clicked button against rightAnswer and then
 * either moves on or ends the quiz. The quiz ends on the fifth answer or when the countdown runs
 * out; both paths open resultActivity with the right-answer count and close this screen, and
 * pausing cancels the countdown and speech while resuming restarts it from the time left.
 */
package com.weldevio.synonymsantonymslearner.QuizNew;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.weldevio.synonymsantonymslearner.Methods;
import com.weldevio.synonymsantonymslearner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class MainNewQuiz extends AppCompatActivity {

    /**
     * Speech engine created in onCreate and released in onDestroy; it can only speak once its init
     * callback has reported success.
     */
    TextToSpeech ttobj;
    /** The last text given to speak. */
    private String spoken;

    private TextView questionLabel;
    private TextView countLabel;
    private Button answerButton1;
    private Button answerButton2;
    private Button answerButton3;
    private Button answerButton4;
    private TextView resultText;

    /**
     * Score handed to the result screen; it rises together with correct, which only feeds the
     * on-screen tally.
     */
    private int rightAnswerCount = 0;
    /**
     * Text of the current row's last column, set by showNextQuiz before the options are shuffled
     * and compared by checkAnswer with the clicked button's text.
     */
    private String rightAnswer;
    /**
     * Number of the question on screen, starting at 1; checkAnswer ends the quiz when it equals
     * QUIZ_COUNT, so the quiz takes five answers.
     */
    private int quizCount = 1;
    private static final int QUIZ_COUNT = 5;
    /**
     * Full countdown length in milliseconds, and the starting value of mTimeLeftinMillis.
     */
    static final long START_TIME_IN_MILIS = 61000;
    private TextView quizTimer;
    /**
     * Updated on every tick, so a timer rebuilt by startTimer continues from the last tick instead
     * of from the start.
     */
    private long mTimeLeftinMillis = START_TIME_IN_MILIS;
    /**
     * Replaced by each startTimer call; onPause, onResume and the last answer cancel the current
     * one before anything else uses it.
     */
    private CountDownTimer mCountDownTimer;
    ProgressBar mProgressBar;

    /**
     * secondsLeft and milli hold the same 61 seconds as START_TIME_IN_MILIS and drive the progress
     * bar, so all three must change together.
     */
    int PROGRESS_BAR_INCREMENT=20;
    int secondsLeft=61;
    int milli=61000;
    int correct=0;
    int wrong=0;

    /**
     * Does nothing if the layout has no my_toolbar; otherwise makes it the action bar, titled
     * Quiz, with an up arrow that onOptionsItemSelected handles.
     */
    private void setToolbar(){
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        if (toolbar != null) {
            toolbar.setTitle("Quiz");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true); //for back button
        }
    }

    private void startTimer() {
        // Counts down from mTimeLeftinMillis rather than the full length, ticking about once per
        // second.
        mCountDownTimer = new CountDownTimer(mTimeLeftinMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftinMillis = millisUntilFinished;
                // Shows whole seconds, truncated by integer division: 59999 ms shows 59.
                quizTimer.setText("Time: " + millisUntilFinished / 1000);
                // secondsLeft drops by one per tick on its own count and is never reset, so the
                // bar keeps its place across a pause and restart.
                secondsLeft--;
                // Integer percentage of time left. After the first tick, secondsLeft is 60, and
                // 60*100/61 gives 98.
                mProgressBar.setProgress((secondsLeft*100/(milli/1000)));
            }




            @Override
            public void onFinish() {
                // Time ran out: the result screen gets the score for however many of the five
                // questions were answered.
                quizTimer.setText("DONE!");
                mProgressBar.setProgress(100);
                //add score to intent
                Intent intent = new Intent(getApplicationContext(),resultActivity.class);
                // Same extra key as in checkAnswer, so the result screen reads the score the same
                // way whichever path ends the quiz.
                intent.putExtra("RIGHT_ANSWER_COUNT",rightAnswerCount);
                startActivity(intent);
                // Finishing removes the quiz from the back stack, so Back on the result screen
                // does not return to a stopped quiz.
                finish();
            }
        }.start();
    }

    /**
     * Mutable copy of quizData with one five-string list per row; showNextQuiz takes a row out
     * each time, so no row is shown twice in one session.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();

    /**
     * Each row holds the question followed by four options, and index 4 is always the option
     * counted as right; onCreate and showNextQuiz depend on this fixed column order.
     */
    String[][] quizData = { {
            "What is the synonym for Rupture",
            "Vein",
            "Reptile",
            "Tunnel",
            "Shatter"
    },{
            "The antonym for STARTLED",
            "Amused",
            "Endless",
            "Astonished",
            "Relaxed"
    },{
            "What is the synonym for VALOROUS",
            "Luminant",
            "Unhinged",
            "Restored",
            "Heroic"
    },{
            "The antonym for BUSY",
            "Occupied",
            "Engrossed",
            "Engaged",
            "Relaxed"
    }, {
            "What is the synonym for Luxuriant",
            "Beautiful",
            "Luxurious",
            "lovely",
            "Abundant"
    }, {
            "What is the synonym for Memorable",
            "Memorial",
            "mending",
            "striking",
            "worth remembering"
    },{
            "What is the synonym for Officious",
            "concerning office",
            "legal",
            "permissible",
            "interfering"
    },{
            "What is the synonym for Opulous",
            "Popular",
            "Respectful",
            "hard working",
            "Populated(thickly)"
    },{
            "What is the synonym for Vocation",
            "Holiday",
            "break-up",
            "virtue",
            "Occupation"
    },{
            "What is the synonym for Illegible",
            "Fit",
            "Illegal",
            "elective",
            "not readable"
    }, {
            "What is the synonym for Illicit",
            "Draw",
            "Differ",
            "postpone",
            "Illegal"
    },{
            "What is the synonym for Defer",
            "Differ",
            "Respect",
            "disagree",
            "Postpone"
    },{
            "What is the synonym for GARGANTUAN",
            "Traffic",
            "Spider",
            "Dense",
            "Immense"
    },{
            "What is the meaning of EMBEZZLE",
            "Balance",
            "Remunerate",
            "Clear",
            "Misappropriate"
    },{
            "What is the synonym for SOB",
            "Inspect",
            "Clean",
            "Ring",
            "Wail"
    },{
            "What is the meaning of VENT",
            "Stodge",
            "End",
            "Past tense of go",
            "Opening"
    },{
            "What is the synonym for FRIGID",
            "Fridge",
            "Reliable",
            "Freedom",
            "Chilly"
    },{
            "What is the meaning of AUGUST",
            "Common",
            "Ridiculous",
            "Petty",
            "Dignified"
    },{
            "What is the meaning of FAKE",
            "Original",
            "Trustworthy",
            "Loyal",
            "Imitation"
    },{
            "What is the meaning of INDICT",
            "Condemn",
            "Reprimand",
            "Allege",
            "Accuse"
    },{
            "What is the meaning of STRINGENT",
            "Dry",
            "Strained",
            "Shrill",
            "Rigorous"
    },{
            "What is the meaning of LAMENT",
            "Comment",
            "Condone",
            "Console",
            "Complain"
    },{
            "What is the meaning of HESITATED",
            "Stopped",
            "Slowed",
            "Postponed",
            "Paused"
    },{
            "DIVA:OPERA",
            "producer:theatre",
            "director:drama",
            "conductor:bus",
            "thespian:play"
    },{
            "GRAIN:SALT",
            "shard:pottery",
            "shred:wood",
            "blades:grass",
            "chip:glass"
    },{
            "What is the synonym for QUELL",
            "Abet",
            "Provoke",
            "Support ",
            "Suppress "
    },{
            "What is the synonym for ABRIDGE",
            "Abort",
            "Rare ",
            "Urge",
            "Shorten"
    },{
            "What is the synonym for ASSIMILATE",
            "Arrange",
            "Receive",
            "Assemble",
            "Absorb"
    },{
            "Find the correctly spelt word",
            "Treatmeant",
            "Beterment",
            "Employd",
            "Efficient"
    },{
            "Find the correctly spelt word",
            "Foriegn",
            "Foreine",
            "Forein",
            "Foreign"
    },{
            "What is the synonym for SEIZE",
            "Weak",
            "Plant",
            "Truthful",
            "Snatch"
    },{
            "What is the synonym for DASH",
            "Crawl",
            "Ball",
            "Eye-brow",
            "Hurry"
    },{
            "What is the synonym for PREDICAMENT",
            "Truthful",
            "Easy",
            "Denial",
            "Quandary"
    },{
            "What is the synonym for Vigorously",
            "apathetic",
            "steady",
            "dull",
            "actively"
    },{
            "What is the synonym for Gourmet",
            "amateur",
            "praiser",
            "complimenter",
            "critic"
    },{
            "What is the synonym for Aerobic",
            "dull",
            "inertia",
            "inactive",
            "drill"
    },{
            "What is the synonym for Explicit",
            "unreliable",
            "confused",
            "ambiguous",
            "precise"
    },{
            "What is the synonym for implemented",
            "delay",
            "stop",
            "fail",
            "actualize"
    },{
            "What is the synonym for Multifaceted",
            "rigid",
            "similar",
            "same",
            "dexterous"
    },{
            "What is the synonym for Docile",
            "headstrong",
            "unyielding",
            "obedient",
            "pliant"
    },{
            "What is the synonym for Quiescent",
            "energetic",
            "operative",
            "active",
            "inactive"
    },{
            "What is the synonym for Pseudonym",
            "name",
            "known",
            "unhidden",
            "stage name"
    },{
            "What is the synonym for CORPULENT",
            "Lean",
            "Gaunt",
            "Emaciated",
            "Obese"
    },{
            "What is the synonym for EMBEZZLE",
            "Balance",
            "Remunerate",
            "Clear",
            "Misappropriate"
    },{
            "What is the synonym for VENT",
            "Stodge",
            "End",
            "Past tense of go",
            "Opening"
    },{
            "What is the synonym for CANNY",
            "Obstinate",
            "Handsome",
            "Stout",
            "Clever"
    },{
            "What is the synonym for ALLOTMENT",
            "Quantity",
            "Everything",
            "Discussion",
            "Share"
    },{
            "What is the synonym for NEAT",
            "Portion",
            "Almost",
            "Negative",
            "Dapper"
    },{
            "What is the synonym for Moody",
            "Skirmish",
            "Position",
            "Advise",
            "Sullen"
    },{
            "What is the synonym for OGLE",
            "Parental",
            "Seaming",
            "Leach",
            "Gaze"
    },{
            "What is the synonym for INDOLENT",
            "Urgent",
            "Menacing",
            "Active",
            "Lazy"
    },{
            "What is the synonym for ENGAGING",
            "Married",
            "Boring",
            "Understanding",
            "Spellbinding"
    },{
            "What is the synonym for NOTION",
            "Scribble",
            "Marks",
            "Slay",
            "Thought"
    },{
            "What is the synonym for SHROUD",
            "Clean",
            "Clothing",
            "Messy",
            "Conceal"
    },{
            "What is the synonym for BUSTLE",
            "Body",
            "Break",
            "Return",
            "Hurry"
    },{
            "What is the synonym for ESTEEM",
            "Rule",
            "Remarkable",
            "Menacing",
            "Cherish"
    }
    };

    /**
     * Compares the button text with rightAnswer exactly, including case and trailing spaces; that
     * matches because both strings come from the same table entry.
     */
    public void checkAnswer(View view) {
        // Get the answer button that was clicked
        Button answerButton = findViewById(view.getId());
        String buttonText = answerButton.getText().toString();
        if (buttonText.equals(rightAnswer)) {
            rightAnswerCount++;
            correct++;
            resultText.setText("Correct : "+correct+" / Wrong : "+wrong);
        } else {
            // A wrong answer only updates the tally; rightAnswerCount stays as it is.
            wrong++;
            resultText.setText("Correct : "+correct+" / Wrong : "+wrong);
        }
        // On the fifth answer the timer is cancelled first, so onFinish cannot open a second
        // result screen. Otherwise quizCount is advanced before showNextQuiz, so the label shows
        // the new number.
        if (quizCount == QUIZ_COUNT) {
            //show result
            mCountDownTimer.cancel();
            //add result to intent
            Intent intent = new Intent(getApplicationContext(), resultActivity.class);
            mProgressBar.setProgress(0);
            intent.putExtra("RIGHT_ANSWER_COUNT", rightAnswerCount);
            startActivity(intent);
            finish();
        } else {
            quizCount++;
            showNextQuiz();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newquiz);
        setToolbar();

        countLabel = findViewById(R.id.countLabel);
        questionLabel = findViewById(R.id.question_text_view);
        quizTimer = findViewById(R.id.timer);
        mProgressBar = findViewById(R.id.progress_bar);
        answerButton1 = findViewById(R.id.answer1);
        answerButton2 = findViewById(R.id.answer2);
        answerButton3 = findViewById(R.id.answer3);
        answerButton4 = findViewById(R.id.answer4);
        // The bar starts full and empties as the ticks count secondsLeft down.
        mProgressBar.setProgress(100);
        startTimer();
        resultText =findViewById(R.id.resultText);
        resultText.setText("Correct : "+correct+" / Wrong : "+wrong);

        // Engine setup finishes asynchronously through onInit; until then ttobj cannot speak, so
        // speak also stores the text in spoken for replay.
        ttobj = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On any status other than ERROR the language is set to US English; on ERROR
                // nothing is ever spoken.
                if(status != TextToSpeech.ERROR){
                    ttobj.setLanguage(Locale.US);
                    // What was spoken before the engine was ready was lost: speak it again.
                    speak(spoken);
                }
            }
        });


        //reformate the elements of quizData into dynamical object from constant array list object
        for (int i = 0; i < quizData.length; i++) {
            // Copies the five columns of row i in order, so index 0 stays the question and index 4
            // the right answer.
            ArrayList<String> tmpArray = new ArrayList<>();

            tmpArray.add(quizData[i][0]);   // set question statement
            tmpArray.add(quizData[i][1]);   // choice options
            tmpArray.add(quizData[i][2]);   // choice options
            tmpArray.add(quizData[i][3]);   // choice options
            tmpArray.add(quizData[i][4]);   // correct answer option

            quizArray.add(tmpArray);
        }
        // Must come after the copy loop, because showNextQuiz draws from quizArray and
        // Random.nextInt throws on a size of zero.
        showNextQuiz();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; it goes back, finishes this screen
        // and returns true to mark the event handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Stops any speech in progress so it does not go on while the screen is hidden.
        if(ttobj != null){
            ttobj.stop();
        }
        super.onPause();
        // Cancelling keeps the countdown from ending the quiz while hidden; mTimeLeftinMillis
        // keeps the last tick's value for onResume.
        mCountDownTimer.cancel();
    }

    @Override
    public void onResume() {
        // Android also calls onResume right after onCreate, so at launch the timer started there
        // is cancelled and replaced with one for the same time left.
        super.onResume();
        // Goes on from the time left when the screen was paused.
        mCountDownTimer.cancel();
        startTimer();
        // Ads are requested on every resume, not only on first start.
        Methods.LoadAdmobAds(MainNewQuiz.this);
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine; ttobj is assigned in onCreate, which always runs before
        // onDestroy.
        ttobj.shutdown();
        super.onDestroy();
    }
    public void showNextQuiz() {
        // quizCount has already been advanced by checkAnswer, so the first call shows Question :
        // 1/5 and the fifth shows 5/5.
        countLabel.setText("Question : " + quizCount + "/" + QUIZ_COUNT);
        Random random = new Random();
        // Picks among the rows still left, and that number drops by one per question.
        int randomNum = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);
        questionLabel.setText(quiz.get(0));

        // Must be read before remove(0) and the shuffle: after remove(0) the list holds four items
        // and index 4 no longer exists.
        rightAnswer = quiz.get(4);  // last element is always the correct answer
        // Changes the row list itself, which is harmless only because the row is dropped from
        // quizArray below and never used again.
        quiz.remove(0);                 // delete question statement
        // Puts the right option in a random button; scoring compares text, so the button's
        // position does not matter.
        Collections.shuffle(quiz);
        answerButton1.setText(quiz.get(0));
        answerButton2.setText(quiz.get(1));
        answerButton3.setText(quiz.get(2));
        answerButton4.setText(quiz.get(3));
        // randomNum still points to this row, because quizArray has not changed since the row was
        // drawn.
        quizArray.remove(randomNum);

   // Reads the options in their shuffled order, which matches buttons one to four.
   speak(questionLabel.getText().toString()+". Your Options are ."+quiz.get(0)+" . "+quiz.get(1)+" . "+quiz.get(2)+" . "+quiz.get(3));

    }

    /**
     * QUEUE_FLUSH drops anything still being spoken or queued, so a new question cuts off the
     * previous one.
     */
    public void speak(String text){
        spoken = text;
        ttobj.speak(text, TextToSpeech.QUEUE_FLUSH,null);
    }
}

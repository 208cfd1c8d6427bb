/*
 * Shows one word with its synonyms and antonyms, loaded from the "spWords" preferences, and lets
 * the user copy, share or hear that entry. Both floating buttons go through onClick, which reads
 * the boolean "locked" from the default preferences. When that flag is true, the next button picks
 * a random entry from three parallel string resources; when it is false, the button shows a
 * purchase dialog. The TextToSpeech engine is created in onCreate, stopped in onPause and released
 * in onDestroy.
 */
package com.weldevio.synonymsantonymslearner.NewFeature.wordActivity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevio.synonymsantonymslearner.BillingTester;
import com.weldevio.synonymsantonymslearner.ConnectionDetector;
import com.weldevio.synonymsantonymslearner.Methods;
import com.weldevio.synonymsantonymslearner.R;

import java.util.Locale;
import java.util.Random;

public class WordActivity extends AppCompatActivity implements View.OnClickListener{

    CoordinatorLayout cd;
    String copytxt;

    SharedPreferences sp;

    TextView txtView_Word,txtView_Ant,txtView_Syn,txtView_Copy;
    String word,synonym,antonym;
    String[] array, arraySyn, arrayAnt;
    String randomStr,randomStrSys,randomStrAnt;
    Random randomGenerator;
    int index;
    TextToSpeech ttobj;
    Toolbar mToolBar;
    /**
     * Used only as the default when the "locked" preference is missing, so a fresh install reads
     * false.
     */
    private boolean locked = false;
    private SharedPreferences prefs;

    private FloatingActionButton mFAB;
    private FloatingActionButton mFABnext;

    /**
     * Uses the ClipData API from KitKat on and the older text ClipboardManager below it; both put
     * plain text on the system clipboard.
     */
    private void setClipboard(final Context context, final String text) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        } else {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
    }

    /**
     * Does nothing when the layout has no toolbar view; otherwise it sets the title, installs the
     * toolbar as the action bar and shows the up arrow, which onOptionsItemSelected maps to
     * onBackPressed.
     */
    private void setToolbar(String title){
        Toolbar toolbar = findViewById(R.id.toolbar);
        if(toolbar != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab_audio:

                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                boolean unlocked = defaultSharedPreferences.getBoolean("locked", locked);

                // With the flag false, speech happens only when a connection is detected; with it
                // true, speech starts at once with no check.
                if(!unlocked){
                    if (new ConnectionDetector(this).isConnectingToInternet())
                    {
                        speak();
                    } else {
                        startActivity(new Intent(this, BillingTester.class));
                        // The activity closes after opening the billing screen, so leaving that
                        // screen does not come back here.
                        finish();
                    }
                } else {
                    speak();
                }
                break;

            case R.id.fab_next:

                final SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
                boolean unlockedNext = defaultSharedPreferences2.getBoolean("locked", locked);

                if(unlockedNext){
                    array=getResources().getStringArray(R.array.words);
                    arraySyn=getResources().getStringArray(R.array.synonyms);
                    arrayAnt=getResources().getStringArray(R.array.antonyms);

                    randomGenerator = new Random();
                    // The three arrays must line up index by index, and the synonym and antonym
                    // arrays must be at least as long as the words array. For example, with 500
                    // words, nextInt(500) gives 0 to 499, and that index picks the matching
                    // strings. An empty words array makes nextInt throw.
                    index = randomGenerator.nextInt(array.length);
                    randomStr = array[index];
                    randomStrSys = arraySyn[index];
                    randomStrAnt = arrayAnt[index];

                    // Each comma becomes a line break, so "big,large" shows as two lines.
                    String synonyms = randomStrSys.replaceAll( ",", "\n" );
                    String antonyms= randomStrAnt.replaceAll( ",", "\n" );

                    txtView_Word.setText(randomStr);
                    txtView_Ant.setText(antonyms);
                    txtView_Syn.setText(synonyms);

                    setToolbar(randomStr);

                    // Stops speech about the previous word so it does not run over the new one.
                    if (ttobj != null) {
                        ttobj.stop();}

                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle( "Locked!!" );
                    builder.setMessage("Little fee to unlock this feature. Thanks");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(WordActivity.this, BillingTester.class));
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Set after show; back and outside touches cannot dismiss the dialog, only its
                    // single button.
                    dialog.setCancelable(false);
                    // Writes false back, so the next tap on this button shows the dialog again.
                    defaultSharedPreferences2.edit().putBoolean( "locked", false ).apply();
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);

        cd = findViewById(R.id.layout_coordinator);

        cd.setBackgroundResource(R.drawable.custombutton);

        Methods.LoadAdmobBannerAds(this);

        txtView_Copy=findViewById(R.id.txtView_Copy);
        txtView_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text views are looked up further down in onCreate; this listener reads them
                // only when tapped, after onCreate has run.
                copytxt = txtView_Word.getText().toString() +"\n\nSynonym :- "+ txtView_Syn.getText().toString()+ "\n\nAntonym :- "+ txtView_Ant.getText().toString()+"\n\n";
                Toast.makeText(WordActivity.this,"Word Copied",Toast.LENGTH_SHORT).show();
                setClipboard(WordActivity.this, copytxt);
            }
        });

        sp=getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The toolbar title comes from the stored word once here; onResume fills the text views
        // from the same keys.
        String dataword = sp.getString("word","Data N/A");
        setToolbar(dataword);

        txtView_Word=findViewById(R.id.txtView_Individual_Word);
        txtView_Syn=findViewById(R.id.txtView_Individual_Synonym);
        txtView_Ant=findViewById(R.id.txtView_Individual_Antonym);

        mFAB = findViewById(R.id.fab_audio);
        mFAB.setOnClickListener(this);

        mFABnext = findViewById(R.id.fab_next);
        mFABnext.setOnClickListener(this);

        // Built with the application context; the engine starts asynchronously and reports its
        // status through onInit.
        ttobj = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The language is set only when the engine started.
                        if(status != TextToSpeech.ERROR){
                            ttobj.setLanguage(Locale.US);}
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_word, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Created unconditionally in onCreate, so the engine is not null here when it is released.
        ttobj.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {

            case R.id.action_share:
                share();
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Silences speech in progress when the screen leaves the foreground; the engine stays alive
     * until onDestroy.
     */
    public void onPause() {
        if (ttobj != null) {
            ttobj.stop();}
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and reloads the entry from "spWords", so a word
        // picked with the next button is replaced by the stored one after a pause; missing keys
        // show "Data N/A".
        String synonyms = sp.getString("syn","Data N/A").replaceAll( ",", "\n" );
        String antonyms = sp.getString("ant","Data N/A").replaceAll( ",", "\n" );

        txtView_Word.setText(sp.getString("word","Data N/A"));
        txtView_Syn.setText(synonyms);
        txtView_Ant.setText(antonyms);

    }

    public void share(){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType( "text/plain" );
        // Supplies a single empty recipient address.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ ""});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing Word");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "'"+ txtView_Word.getText().toString()+ "'\n\nSynonym :- "+ txtView_Syn.getText().toString()+ "\n\nAntonym :- "+ txtView_Ant.getText().toString()+"\n\nFind more at :-  https://wordapp.example/more");
        // Wraps the send intent in a chooser, so the user picks the target app each time.
        startActivity(Intent.createChooser( emailIntent, "Send mail..."));
    }

    public void speak() {
        String txtToSpeak;
        txtToSpeak=txtView_Word.getText().toString()+",,Synonym is,,"+txtView_Syn.getText().toString()+",, and Antonym is,"+txtView_Ant.getText().toString()+".";
        // QUEUE_FLUSH drops anything queued or playing, so repeated taps restart the text from its
        // beginning.
        ttobj.speak(txtToSpeak, TextToSpeech.QUEUE_FLUSH, null);
    }
}

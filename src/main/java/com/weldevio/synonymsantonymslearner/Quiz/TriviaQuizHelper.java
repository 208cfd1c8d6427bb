/*
 * Keeps a fixed bank of four-option word quiz questions in a local SQLite table and reads them
 * back as TriviaQuestion objects. allQuestion builds the hard-coded list in memory and hands it to
 * addAllQuestions, which writes every row in one transaction. getAllOfTheQuestions reads every row
 * back in table order. The SQLiteOpenHelper callbacks only create or drop the empty table, so
 * callers must run allQuestion themselves before reading returns anything. Each public method
 * opens the database through the helper and closes it before returning, so no connection is held
 * between calls.
 */
package com.weldevio.synonymsantonymslearner.Quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the schema and the seed data for the quiz table, so a change to the column list must be
 * matched in CREATE_TABLE, the insert loop and the read projection, whose positions are read by
 * index.
 */
public class TriviaQuizHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "TQ.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file and calls
     * onUpgrade when the stored one is lower, which wipes every stored question.
     */
    private static final int DB_VERSION = 16;
    private static final String TABLE_NAME = "TQ";
    private static final String UID = "_UID";
    private static final String QUESTION = "QUESTION";
    private static final String OPTA = "OPTA";
    private static final String OPTB = "OPTB";
    private static final String OPTC = "OPTC";
    private static final String OPTD = "OPTD";
    /**
     * Holds the text of the correct option, not its letter, so a caller finds the right choice by
     * comparing strings with OPTA to OPTD.
     */
    private static final String ANSWER = "ANSWER";
    /**
     * AUTOINCREMENT keeps ids from being reused after deletes, and SQLite does not enforce the
     * VARCHAR(255) length, so longer texts are stored whole.
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( "+
                                                UID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                                                QUESTION + " VARCHAR(255), "+
                                                OPTA +" VARCHAR(255), "+
                                                OPTB +" VARCHAR(255), "+
                                                OPTC + " VARCHAR(255), "+
                                                OPTD +" VARCHAR(255), "+ //option D
                                                 ANSWER + " VARCHAR(255)"+ ");";

    /**
     * IF EXISTS lets this run on a database where the table was never created without raising an
     * error.
     */
    private static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;
    private Context context;



    /**
     * Passing null as the cursor factory selects the default Cursor; the database file is not
     * opened here but on the first getWritableDatabase call.
     */
    public TriviaQuizHelper(Context context){
        super(context,DB_NAME,null,DB_VERSION);
        this.context = context;
    }

    /**
     * Inserts the given questions in list order, so their autoincremented ids follow that order;
     * an empty list commits an empty transaction and inserts nothing.
     */
    private void addAllQuestions(ArrayList<TriviaQuestion> allQuestions){
        SQLiteDatabase db = this.getWritableDatabase();
        // Grouping the inserts in one transaction makes the whole batch commit at once instead of
        // one disk write per row.
        db.beginTransaction();
        try{
            // One ContentValues is reused for every row; each iteration overwrites the same six
            // keys, so each insert sees only the current question's values.
            ContentValues cv = new ContentValues();
            for(TriviaQuestion tq :allQuestions){
                cv.put(QUESTION, tq.getQuestion());
                cv.put(OPTA, tq.getOptA());
                cv.put(OPTB, tq.getOptB());
                cv.put(OPTC, tq.getOptC());
                cv.put(OPTD, tq.getOptD());
                cv.put(ANSWER, tq.getAnswer());
                // The id column is left out so SQLite assigns it; insert returns -1 on a failed
                // row instead of throwing, so one bad row does not roll back the others.
                db.insert(TABLE_NAME, null, cv);

            }

            // Only reached when the loop finishes without an exception; if one escapes,
            // endTransaction below rolls back every row inserted in this call.
            db.setTransactionSuccessful();
        }finally{
            db.endTransaction();
            // Closes the connection after each batch, so the next getWritableDatabase call reopens
            // the file.
            db.close();
        }

    }


    /**
     * Every call appends the full list again, because the only unique column is the generated id,
     * so calling it twice stores each question twice with different ids.
     */
    public void allQuestion(){

        // Each TriviaQuestion is built from the question text, options A to D, then the answer,
        // which repeats the text of one option.
        ArrayList<TriviaQuestion> allQuestions = new ArrayList<>();




        // Example: here the answer "assuage" equals the second argument after the question, so it
        // is stored in OPTB.
        TriviaQuestion q15 = new TriviaQuestion("synonym for mollify", "disseminate", "assuage", "contradict", "help","assuage");
        allQuestions.add(q15);

        TriviaQuestion q16 = new TriviaQuestion("synonym for blandish", "coax", "greet", "relish", "return","coax");
        allQuestions.add(q16);

        TriviaQuestion q17 = new TriviaQuestion("synonym for Kind", "Nice", "Wild", "Funny", "Best","Nice");
        allQuestions.add(q17);

        TriviaQuestion q18 = new TriviaQuestion("What is the synonym for ALLOTMENT", "Quantity", "Discussion", "Everything", "Share","Share");
        allQuestions.add(q18);

        TriviaQuestion q19 = new TriviaQuestion("What is the synonym for NEAT", "Portion", "Almost", "Negative", "Dapper","Dapper");
        allQuestions.add(q19);

        TriviaQuestion q20 = new TriviaQuestion("What is the synonym for Moody", "Skirmish", "Position", "Sullen", "Advise","Sullen");
        allQuestions.add(q20);

        TriviaQuestion q21 = new TriviaQuestion("Find the correctly spelt word", "Ommineous", "Omineous", "Ominous", "Omenous","Ominous");
        allQuestions.add(q21);

        TriviaQuestion q22 = new TriviaQuestion("What is the synonym for OGLE", "Parental", "Seaming", "Gaze", "Leach","Gaze");
        allQuestions.add(q22);

        TriviaQuestion q23 = new TriviaQuestion("Find the correctly spelt word", "Pessenger", "Passenger", "Pasanger", "Pesanger","Passenger");
        allQuestions.add(q23);

        TriviaQuestion q24 = new TriviaQuestion("Choose Correct Spelling?", "wantn", "wanton", "wantoni", "wonton","wanton");
        allQuestions.add(q24);

        TriviaQuestion q25 = new TriviaQuestion("Choose Correct Spelling?", "vituperate", "viturate", "vitupera", "vierate","vituperate");
        allQuestions.add(q25);

        TriviaQuestion q26 = new TriviaQuestion("Choose Correct Spelling?", "vitrolic", "vtriolic", "viriolic", "vitriolic","vitriolic");
        allQuestions.add(q26);

        TriviaQuestion q27 = new TriviaQuestion("Choose Correct Spelling?", "vilif", "vilify", "viify", "vilif","vilify");
        allQuestions.add(q27);

        TriviaQuestion q28 = new TriviaQuestion("Choose Correct Spelling?", "vicissitude", "viissitude", "vcissitude", "vicissitud","vicissitude");
        allQuestions.add(q28);

        TriviaQuestion q29 = new TriviaQuestion("Choose Correct Spelling?", "veracit", "veraity", "veracty", "veracity","veracity");
        allQuestions.add(q29);

        TriviaQuestion q30 = new TriviaQuestion("Choose Correct Spelling?", "utitarian", "utilitarian", "utlitarian", "utilitaran","utilitarian");
        allQuestions.add(q30);

        TriviaQuestion q31 = new TriviaQuestion("Choose Correct Spelling?", "upbrai", "upbr", "ubraid", "upbraid","upbraid");
        allQuestions.add(q31);

        TriviaQuestion q32 = new TriviaQuestion("What is the synonym for INDOLENT", "Lazy", "Urgent", "Menacing", "Active","Lazy");
        allQuestions.add(q32);

        TriviaQuestion q33 = new TriviaQuestion("Find the correctly spelt word", "Benefitted", "Benifited", "Benefited", "Benefeted","Benefited");
        allQuestions.add(q33);

        TriviaQuestion q34 = new TriviaQuestion("What is the synonym for ENGAGING", "Married", "Spellbinding", "Boring", "Understanding","Spellbinding");
        allQuestions.add(q34);

        TriviaQuestion q35 = new TriviaQuestion("The antonym for FRESH", "Faulty", "Sluggish", "Disgraceful", "Stale","Stale");
        allQuestions.add(q35);

        TriviaQuestion q36 = new TriviaQuestion("The antonym for RELINQUISH", "Abdicate", "Renounce", "Posses", "Deny","Posses");
        allQuestions.add(q36);

        TriviaQuestion q37 = new TriviaQuestion("What is the synonym for SERENE", "Tranquil", "Alarm", "Sightful", "Blind","Tranquil");
        allQuestions.add(q37);

        TriviaQuestion q38 = new TriviaQuestion("synonym for pillory", "scorn", "extol", "applaud", "revere","scorn");
        allQuestions.add(q38);

        TriviaQuestion q39 = new TriviaQuestion("synonym for mollify", "disseminate", "assuage", "contradict", "help","assuage");
        allQuestions.add(q39);

        TriviaQuestion q40 = new TriviaQuestion("synonym for blandish", "coax", "greet", "relish", "return","coax");
        allQuestions.add(q40);

        TriviaQuestion q41 = new TriviaQuestion("What is the synonym for DARK", "Grainy", "Bright", "Murky", "Weak","Murky");
        allQuestions.add(q41);

        TriviaQuestion q42 = new TriviaQuestion("What is the meaning of CORPULENT", "Lean", "Gaunt", "Emaciated", "Obese","Obese");
        allQuestions.add(q42);

        TriviaQuestion q43 = new TriviaQuestion("The antonym for ENORMOUS", "Soft", "Average", "Tiny", "Weak","Tiny");
        allQuestions.add(q43);

        TriviaQuestion q44 = new TriviaQuestion("What is the synonym for NOTION", "Scribble", "Marks", "Thought", "Slay","Thought");
        allQuestions.add(q44);

        TriviaQuestion q45 = new TriviaQuestion("The antonym for COMMISSIONED", "Started", "Closed", "Finished", "Terminated","Terminated");
        allQuestions.add(q45);

        TriviaQuestion q46 = new TriviaQuestion("What is the synonym for SHROUD", "Clean", "Clothing", "Messy", "Conceal","Conceal");
        allQuestions.add(q46);

        TriviaQuestion q47 = new TriviaQuestion("The antonym for ARTIFICIAL", "Red", "Natural", "Truthful", "Solid","Natural");
        allQuestions.add(q47);

        TriviaQuestion q48 = new TriviaQuestion("What is the synonym for BUSTLE", "Body", "Break", "Return", "Hurry","Hurry");
        allQuestions.add(q48);

        TriviaQuestion q49 = new TriviaQuestion("The antonym for EXODUS", "Influx", "Restoration", "Home-coming", "Return","Influx");
        allQuestions.add(q49);

        TriviaQuestion q50 = new TriviaQuestion("What is the synonym for ESTEEM", "Rule", "Remarkable", "Cherish", "Menacing","Cherish");
        allQuestions.add(q50);

        // Options and answers may be whole phrases rather than single words; matching still needs
        // the answer to equal an option string exactly.
        TriviaQuestion q51 = new TriviaQuestion("What is the synonym for Proscribe", "Fix", "Order", "prohibit sale and publication", "continue the use of","prohibit sale and publication");
        allQuestions.add(q51);

        TriviaQuestion q52 = new TriviaQuestion("What is the synonym for Imperious", "distant", "Proud", "Temper", "Tamper","Proud");
        allQuestions.add(q52);

        TriviaQuestion q53 = new TriviaQuestion("What is the synonym for PERILOUS", "Medical", "Nostril", "Risky", "Unsolved","Risky");
        allQuestions.add(q53);

        TriviaQuestion q54 = new TriviaQuestion("What is the meaning of BRIEF", "Limited", "Small", "Little", "Short","Short");
        allQuestions.add(q54);

        TriviaQuestion q55 = new TriviaQuestion("What is the synonym for SEVER", "Inspect", "Brand", "Cleave", "Pipe","Cleave");
        allQuestions.add(q55);

        TriviaQuestion q56 = new TriviaQuestion("The antonym for FLAGITIOUS", "Innocent", "Vapid", "Ignorant", "Frivolous","Frivolous");
        allQuestions.add(q56);

        TriviaQuestion q57 = new TriviaQuestion("What is the synonym for INCANDESCENT", "Candle", "Dark", "Luminous", "Unbelievable","Luminous");
        allQuestions.add(q57);

        TriviaQuestion q58 = new TriviaQuestion("The antonym for BELITTLE", "Criticize", "Flatter", "Exaggerate", "Adore","Exaggerate");
        allQuestions.add(q58);

        TriviaQuestion q59 = new TriviaQuestion("Choose Correct Spelling?", "umbrag", "umbra", "ubrage", "umbrage","umbrage");
        allQuestions.add(q59);

        TriviaQuestion q60 = new TriviaQuestion("Choose Correct Spelling?", "turpitud", "tupitude", "turpitude", "turpit","turpitude");
        allQuestions.add(q60);

        TriviaQuestion q61 = new TriviaQuestion("Choose Correct Spelling?", "trenchan", "trenchant", "tenchant", "trenc","trenchant");
        allQuestions.add(q61);

        TriviaQuestion q62 = new TriviaQuestion("Choose Correct Spelling?", "swarth", "swarthy", "swathy", "swrthy","swarthy");
        allQuestions.add(q62);

        TriviaQuestion q63 = new TriviaQuestion("Choose Correct Spelling?", "surreptitious", "sureptitious", "surreptitous", "","surreptitious");
        allQuestions.add(q63);

        TriviaQuestion q64 = new TriviaQuestion("Choose Correct Spelling?", "subjgate", "sbjugate", "subjugate", "subjugte","subjugate");
        allQuestions.add(q64);

        TriviaQuestion q65= new TriviaQuestion("Choose Correct Spelling?", "stai", "stid", "staid", "stopp","staid");
        allQuestions.add(q65);

        TriviaQuestion q66 = new TriviaQuestion("Choose Correct Spelling?", "solipsis", "soipsism", "solipsismo", "solipsism","solipsism");
        allQuestions.add(q66);

        TriviaQuestion q67 = new TriviaQuestion("Choose Correct Spelling?", "serendipi", "serendipity", "serdipity", "serendi","serendipity");
        allQuestions.add(q67);

        TriviaQuestion q68 = new TriviaQuestion("Choose Correct Spelling?", "sangune", "sanine", "sanguine", "sauine","sanguine");
        allQuestions.add(q68);

        TriviaQuestion q69 = new TriviaQuestion("Choose Correct Spelling?", "reprobate", "reprobae", "reprbate", "rprobate","reprobate");
        allQuestions.add(q69);

        TriviaQuestion q70 = new TriviaQuestion("Choose Correct Spelling?", "redoubtble", "rdoubtable", "redoubtable", "redubtable","redoubtable");
        allQuestions.add(q70);

        TriviaQuestion q71 = new TriviaQuestion("Choose Correct Spelling?", "pugncious", "pgnacious", "pugnacious", "pugnacio","pugnacious");
        allQuestions.add(q71);

        TriviaQuestion q72 = new TriviaQuestion("Choose Correct Spelling?", "officious", "officio", "offcious", "oficious","officious");
        allQuestions.add(q72);

        TriviaQuestion q73 = new TriviaQuestion("What is the synonym for Rupture", "Vein", "Shatter", "Reptile", "Tunnel","Shatter");
        allQuestions.add(q73);

        TriviaQuestion q74 = new TriviaQuestion("The antonym for STARTLED", "Amused", "Relaxed", "Endless", "Astonished","Relaxed");
        allQuestions.add(q74);

        TriviaQuestion q75 = new TriviaQuestion("What is the synonym for VALOROUS", "Luminant", "Heroic", "Unhinged", "Restored","Heroic");
        allQuestions.add(q75);

        TriviaQuestion q76 = new TriviaQuestion("The antonym for BUSY", "Occupied", "Engrossed", "Relaxed", "Engaged","Relaxed");
        allQuestions.add(q76);

        TriviaQuestion q77 = new TriviaQuestion("What is the synonym for Luxuriant", "Beautiful", "Luxurious", "Abundant", "lovely","Abundant");
        allQuestions.add(q77);

        TriviaQuestion q78 = new TriviaQuestion("What is the synonym for Memorable", "Memorial", "worth remembering", "mending", "striking","worth remembering");
        allQuestions.add(q78);

        TriviaQuestion q79 = new TriviaQuestion("What is the synonym for Officious", "concerning office", "legal", "interfering", "permissible","interfering");
        allQuestions.add(q79);

        TriviaQuestion q80 = new TriviaQuestion("What is the synonym for Opulous", "Popular", "Respectful", "Populated(thickly)", "hard working","Populated(thickly)");
        allQuestions.add(q80);

        TriviaQuestion q81 = new TriviaQuestion("What is the synonym for Vocation", "Holiday", "Occupation", "break-up", "virtue","Occupation");
        allQuestions.add(q81);

        TriviaQuestion q82 = new TriviaQuestion("What is the synonym for Illegible", "Fit", "Illegal", "not readable", "elective","not readable");
        allQuestions.add(q82);

        TriviaQuestion q83 = new TriviaQuestion("What is the synonym for Illicit", "Illegal", "Draw", "Differ", "postpone","Illegal");
        allQuestions.add(q83);

        TriviaQuestion q84 = new TriviaQuestion("What is the synonym for Defer", "Differ", "Respect", "Postpone", "disagree","Postpone");
        allQuestions.add(q84);

        TriviaQuestion q85 = new TriviaQuestion("What is the synonym for GARGANTUAN", "Traffic", "Immense", "Spider", "Dense","Immense");
        allQuestions.add(q85);

        TriviaQuestion q86 = new TriviaQuestion("What is the meaning of EMBEZZLE", "Misappropriate", "Balance", "Remunerate", "Clear","Misappropriate");
        allQuestions.add(q86);

        TriviaQuestion q87 = new TriviaQuestion("What is the synonym for SOB", "Inspect", "Clean", "Ring", "Wail","Wail");
        allQuestions.add(q87);

        TriviaQuestion q88 = new TriviaQuestion("What is the meaning of VENT", "Opening", "Stodge", "End", "Past tense of go","Opening");
        allQuestions.add(q88);

        TriviaQuestion q89 = new TriviaQuestion("What is the synonym for FRIGID", "Fridge", "Reliable", "Chilly", "Freedom","Chilly");
        allQuestions.add(q89);

        TriviaQuestion q90 = new TriviaQuestion("What is the meaning of AUGUST", "Common", "Ridiculous", "Dignified", "Petty","Dignified");
        allQuestions.add(q90);

        TriviaQuestion q91 = new TriviaQuestion("What is the meaning of FAKE", "Original", "Imitation", "Trustworthy", "Loyal","Imitation");
        allQuestions.add(q91);

        TriviaQuestion q92 = new TriviaQuestion("What is the meaning of INDICT", "Condemn", "Reprimand", "Accuse", "Allege","Accuse");
        allQuestions.add(q92);

        TriviaQuestion q93 = new TriviaQuestion("What is the meaning of STRINGENT", "Dry", "Strained", "Rigorous", "Shrill","Rigorous");
        allQuestions.add(q93);

        TriviaQuestion q94 = new TriviaQuestion("What is the meaning of LAMENT", "Complain", "Comment", "Condone", "Console","Complain");
        allQuestions.add(q94);

        TriviaQuestion q95 = new TriviaQuestion("What is the meaning of HESITATED", "Stopped", "Paused", "Slowed", "Postponed","Paused");
        allQuestions.add(q95);

        // Analogy items pair two words with a colon; the answer is the option pair with the same
        // relation, stored as one string.
        TriviaQuestion q96 = new TriviaQuestion("DIVA:OPERA", "producer:theatre", "director:drama", "conductor:bus", "thespian:play","thespian:play");
        allQuestions.add(q96);

        TriviaQuestion q97 = new TriviaQuestion("GRAIN:SALT", "shard:pottery", "shred:wood", "blades:grass", "chip:glass","chip:glass");
        allQuestions.add(q97);

        // These follow q97 in the list, so within one call q1 gets a higher id than q97 because
        // ids follow the order of addition, not the variable names.
        TriviaQuestion q1 = new TriviaQuestion("What is the synonym for QUELL", "Abet", "Suppress ", "Support ", "Provoke","Suppress ");
        // The answer "Suppress " keeps the trailing space of option B, so an exact string
        // comparison between the chosen option and the answer still matches.
        allQuestions.add(q1);

        TriviaQuestion q2 = new TriviaQuestion("What is the synonym for ABRIDGE", "Abort", "Shorten", "Rare ", "Urge","Shorten");
        allQuestions.add(q2);

        TriviaQuestion q3 = new TriviaQuestion("What is the synonym for ASSIMILATE", "Absorb", "Arrange", "Receive", "Assemble","Absorb");
        allQuestions.add(q3);

        TriviaQuestion q4 = new TriviaQuestion("Find the correctly spelt word", "Efficient", "Treatmeant", "Beterment", "Employd","Efficient");
        allQuestions.add(q4);

        TriviaQuestion q5 = new TriviaQuestion("Find the correctly spelt word", "Foreign", "Foreine", "Fariegn", "Forein","Foreign");
        allQuestions.add(q5);

        TriviaQuestion q6 = new TriviaQuestion("What is the synonym for SEIZE", "Snatch", "Weak", "Plant", "Truthful","Snatch");
        allQuestions.add(q6);

        TriviaQuestion q7 = new TriviaQuestion("What is the synonym for DASH", "Crawl", "Ball", "Eye-brow", "Hurry","Hurry");
        allQuestions.add(q7);

        TriviaQuestion q8 = new TriviaQuestion("What is the synonym for PREDICAMENT", "Truthful", "Easy", "Quandary", "Denial","Quandary");
        allQuestions.add(q8);

        // Writes the whole list in one transaction and closes the database before returning.
        addAllQuestions(allQuestions);

    }

    /**
     * Returns one TriviaQuestion per stored row with its database id set; an empty table, as right
     * after onCreate or onUpgrade, gives an empty list.
     */
    public List<TriviaQuestion> getAllOfTheQuestions(){
        List<TriviaQuestion> questionList = new ArrayList<>();
        // A writable handle is taken even though this method only reads, and it is wrapped in a
        // transaction opened before the query.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        // Null selection, grouping and ordering return every row in the table's own order, which
        // in practice follows the rowid, so the list order matches the insertion order.
        Cursor cursor = db.query(TABLE_NAME, new String[]{UID, QUESTION, OPTA, OPTB, OPTC, OPTD, ANSWER },
                null, null, null,null, null);
        // moveToNext starts before the first row, so the loop visits every row once and does not
        // run at all when the cursor is empty.
        while(cursor.moveToNext()){
            TriviaQuestion triviaQuestion = new TriviaQuestion();
            // The indexes 0 to 6 follow the order of the column array passed to query, not the
            // table layout, so reordering that array means changing these indexes too.
            triviaQuestion.setId(cursor.getInt(0));
            triviaQuestion.setQuestion(cursor.getString(1));
            triviaQuestion.setOptA(cursor.getString(2));
            triviaQuestion.setOptB(cursor.getString(3));
            triviaQuestion.setOptC(cursor.getString(4));
            triviaQuestion.setOptD(cursor.getString(5));
            triviaQuestion.setAnswer(cursor.getString(6));
            questionList.add(triviaQuestion);
        }

        // Nothing is written inside this transaction, so committing it leaves the table unchanged
        // and only ends the read.
        db.setTransactionSuccessful();
        db.endTransaction();
        // Closing the cursor before the database releases its window before the connection closes.
        cursor.close();
        db.close();
        return questionList;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Called by SQLiteOpenHelper only when the database file has no schema yet; it creates
            // the empty table and adds no questions.
            sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping the table discards every stored question whatever the old version was, and no
        // rows are restored afterward.
        sqLiteDatabase.execSQL(DROP_TABLE);
        // Reuses onCreate so the recreated table has exactly the current CREATE_TABLE schema.
        onCreate(sqLiteDatabase);
    }
}

/*
 * Stores favourite words in SQLite, one row per word, keyed by the word text. addWord and
 * removeWord write through the writable database, and getWords reads every row back into Word
 * objects.
 */
package com.weldevio.synonymsantonymslearner.NewFeature.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldevio.synonymsantonymslearner.NewFeature.model.Word;

import java.util.ArrayList;

/**
 * Keeps the favourite words in favourites.db, one row a word.
 */
public class DBSQLiteHandler extends SQLiteOpenHelper {

    private static final String DB_NAME = "favourites.db";
    /**
     * Raising it runs onUpgrade, which drops the table and every saved favourite with it.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "favourites";
    private static final String WORD = "word";
    private static final String SYN = "syn";
    private static final String ANT = "ant";

    public DBSQLiteHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + WORD + " TEXT PRIMARY KEY, " + SYN + " TEXT, " + ANT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addWord(Word word) {
        ContentValues cv = new ContentValues();
        cv.put(WORD, word.getWord());
        cv.put(SYN, word.getSyn());
        cv.put(ANT, word.getAnt());
        // The word is the primary key, so adding a word that is already saved replaces its row
        // with the new synonyms and antonyms instead of failing.
        getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeWord(Word word) {
        // Deleting a word that is not saved changes nothing.
        getWritableDatabase().delete(TABLE_NAME, WORD + " = ?", new String[]{word.getWord()});
    }

    public ArrayList<Word> getWords() {
        ArrayList<Word> words = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{WORD, SYN, ANT}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Indexes 0 to 2 follow the column order of the query's projection; no order is
            // requested, so rows come back in whatever order SQLite returns them.
            words.add(new Word(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return words;
    }
}

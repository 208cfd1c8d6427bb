/*
 * Holds one daily word with its meaning and example sentence. DailyActivity fills it from the JSON
 * keys word, word_mean and word_sent, and DailyAdapter reads it to fill a row.
 */
package com.weldevio.synonymsantonymslearner.DailyWords;

public class DailyModel {
    private String word;
    private String wordMean;
    private String wordSent;


    public DailyModel(String word, String wordMean, String wordSent) {
        this.word = word;
        this.wordMean = wordMean;
        this.wordSent = wordSent;
    }

    public String getWord() {
        return word;
    }

    public String getWordMean() {
        return wordMean;
    }

    public String getWordSent() {
        return wordSent;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordMean(String wordMean) {
        this.wordMean = wordMean;
    }

    public void setWordSent(String wordSent) {
        this.wordSent = wordSent;
    }
}

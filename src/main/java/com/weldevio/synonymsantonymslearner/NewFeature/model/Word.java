package com.weldevio.synonymsantonymslearner.NewFeature.model;

/**
 * One entry of the word list: the word with its comma-separated synonyms and antonyms.
 */
public class Word {

    private String word;
    private String syn;
    private String ant;

    public Word(String word, String syn, String ant) {
        this.word = word;
        this.syn = syn;
        this.ant = ant;
    }

    public String getWord() {
        return word;
    }

    public String getSyn() {
        return syn;
    }

    public String getAnt() {
        return ant;
    }

    /** No resource holds a part of speech, so none is known. */
    public String getPartOfSpeech() {
        return "";
    }
}

/*
 * A plain data holder, filled either by the six-argument constructor or by the empty one followed
 * by the setters.
 */
package com.weldevio.synonymsantonymslearner.Quiz;

/**
 * One row of the TQ table: a question, its four options and the text of the right one.
 */
public class TriviaQuestion {

    /**
     * Only setId writes it; no getter reads it back here.
     */
    private int id;
    private String question;
    private String optA;
    private String optB;
    private String optC;
    private String optD;
    /**
     * Holds the text of the right option, not a letter: GameActivity compares it with the clicked
     * button's text, so it must equal one of optA to optD exactly.
     */
    private String answer;

    public TriviaQuestion() {
    }

    /**
     * Leaves id at 0 until setId is called.
     */
    public TriviaQuestion(String question, String optA, String optB, String optC, String optD, String answer) {
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.optD = optD;
        this.answer = answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptA() {
        return optA;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public String getOptB() {
        return optB;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public String getOptC() {
        return optC;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public String getOptD() {
        return optD;
    }

    public void setOptD(String optD) {
        this.optD = optD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}

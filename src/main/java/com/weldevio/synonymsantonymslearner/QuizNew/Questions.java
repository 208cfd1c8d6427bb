/*
 * Holds a question ID and an answer value, both ints, which the constructor sets and the two
 * getters return.
 */
package com.weldevio.synonymsantonymslearner.QuizNew;

public class Questions {
    private int mQuestionID;
    private int mAnswer;
    private int mChoices;

    public Questions(int questionID, int answer) {
        mQuestionID = questionID;
        mAnswer = answer;
    }

    public int getQuestionID() {
        return mQuestionID;
    }

    public int isAnswer() {
        return mAnswer;
    }
}

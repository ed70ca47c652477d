/*
 * Holds the outcome of a save, SUCCESS unless set otherwise, plus an accumulated message text for
 * the caller.
 */
package com.branelor.photocollage.photocollage.save;

public class ResultSaving {

    public enum RESULT {SUCCESS, ERROR};
    private RESULT mResult;
    private String mMessage = "";

    public ResultSaving() {
        mResult = RESULT.SUCCESS;
        mMessage = "";
    }

    public ResultSaving(RESULT result) {
        mResult = result;
        mMessage = "";
    }

    public void setResult(RESULT result) {
        mResult = result;
    }

    public RESULT getResult() {
        return mResult;
    }

    public void setMessage(String newMessage) {
        // Empty text is skipped; otherwise each message gets a trailing newline, so calls with "a"
        // then "b" give "a\nb\n".
        if (newMessage.length() > 0) {
            mMessage += newMessage;
            mMessage += "\n";
        }
    }

    public String getMessage() {
        return mMessage;
    }
}

/*
 * Unchecked JSON error. Its wrapping constructor copies the cause's message and returns that cause
 * from getCause.
 */
package com.netflix.android.org.json;

public class JSONException extends RuntimeException  {
    private Throwable cause;
    public JSONException(String e) { super(e); }

    public JSONException(Throwable cause) {
        super(cause.getMessage());
        this.cause = cause;
    }

    @Override public Throwable getCause() {
        return cause;
    }
}

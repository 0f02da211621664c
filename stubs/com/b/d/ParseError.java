package com.b.d;

/**
 * Stand-in for the hidden strings' table holder that {@link values} reads: the table has its
 * shape, four rows of 256 words, and holds zeros only; no key material.
 */
public final class ParseError {
    public static final ParseError ParseError = new ParseError();

    public final int[][] JSONException_3 = new int[4][256];
}

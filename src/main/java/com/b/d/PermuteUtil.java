package com.b.d;

public final class PermuteUtil {
    public static final Object lock = new Object();
    public static int permA;
    public static int permB;

    /**
     * Puts up to four chars whose mask bit equals flag into the first slots
     * and the remaining chars after them.
     */
    public static char[] permute(long mask, char[] input, int flag) {
        char[] output = new char[input.length];
        int halfPos = 4;
        int firstPos = 0;
        for (int idx = 0; idx < input.length; idx++) {
            if ((mask >>> idx & 1L) == flag && firstPos < 4 || halfPos >= output.length) {
                output[firstPos++] = input[idx];
            } else {
                output[halfPos++] = input[idx];
            }
        }
        return output;
    }
}

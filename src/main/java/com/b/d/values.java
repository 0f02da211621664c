/*
 * Provides static helpers over int data: in-place array reversal, and a mixing step that splits an
 * int into four bytes for table lookups.
 */
package com.b.d;

public final class values {
    public static final Object AuthFailureError = new Object();
    public static int JSONException;
    public static int NoConnectionError;
    public static int NetworkError;

    /** reverse array in place */
    public static void NetworkError(int[] arr) {
        // Swaps mirrored pairs up to the midpoint, so length 5 swaps 0↔4 and 1↔3; the middle and
        // empty arrays stay unchanged.
        for (int i = 0; i < arr.length / 2; i++) {
            int tmp = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = tmp;
        }
    }

    /** S-box mixing substitution */
    public static int NoConnectionError(int v) {
        // Computes ((T0[b0] + T1[b1]) ^ T2[b2]) + T3[b3] with wrapping int arithmetic, taking
        // bytes from high to low; v = 0x01020304 looks up indices 1, 2, 3, 4.
        return (ParseError.ParseError.JSONException_3[0][v >>> 24]
                + ParseError.ParseError.JSONException_3[1][v >>> 16 & 255]
                ^ ParseError.ParseError.JSONException_3[2][v >>> 8 & 255])
                + ParseError.ParseError.JSONException_3[3][v & 255];
    }
}

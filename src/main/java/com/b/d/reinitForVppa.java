/*
 * Holds one final Object constant and one static int, zero until assigned.
 */
package com.b.d;

public final class reinitForVppa {
    public static final Object AuthFailureError = new Object();
    public static int JSONException;
}

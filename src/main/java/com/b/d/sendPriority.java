/*
 * Holds shared static state: one final Object instance plus a mutable int and char field, with no
 * methods.
 */
package com.b.d;

public final class sendPriority {
    public static final Object AuthFailureError = new Object();
    public static int NetworkError;
    public static char ParseError;
}

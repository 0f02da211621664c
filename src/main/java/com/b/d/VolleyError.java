/*
 * Holds one final Object constant and two static int fields, both initially zero.
 */
package com.b.d;

public final class VolleyError {
    public static final Object valueOf = new Object();
    public static int countA;
    public static int countB;
}

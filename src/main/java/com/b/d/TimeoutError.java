/*
 * Exposes one final Object constant and one static int, zero until assigned.
 */
package com.b.d;

public final class TimeoutError {
    public static final Object JSONException = new Object();
    public static int NoConnectionError;
}

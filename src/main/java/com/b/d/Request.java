/*
 * Holds one final Object constant and one settable static int field.
 */
package com.b.d;

public final class Request {
    public static final Object NoConnectionError = new Object();
    public static int JSONException;
}

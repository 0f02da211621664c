package com.b.d;

public final class StateHolder {
    public static final Object stateLock = new Object();
    public static int state;
}

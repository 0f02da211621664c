package com.b.d;

public final class SignalHolder {
    public static final Object signalLock = new Object();
    public static int signal;
}

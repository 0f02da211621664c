package com.b.d;

public final class SendHolder {
    public static final Object sendLock = new Object();
    public static int sendA;
    public static int sendB;
}

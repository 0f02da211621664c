package com.b.d;

public final class SharedCounters {
    public static final Object lock = new Object();
    public static int countA;
    public static int countB;
}

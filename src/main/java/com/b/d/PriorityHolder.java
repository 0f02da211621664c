package com.b.d;

public final class PriorityHolder {
    public static final Object priorityLock = new Object();
    public static int priority;
    public static char priorityChar;
}

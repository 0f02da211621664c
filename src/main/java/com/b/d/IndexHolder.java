package com.b.d;

public final class IndexHolder {
    public static final Object indexLock = new Object();
    public static int indexA;
    public static int indexB;
    public static int indexC;
}

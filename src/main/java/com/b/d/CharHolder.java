package com.b.d;

public final class CharHolder {
    public static final Object lock = new Object();
    public static char charA;
    public static int intA;
    public static int intB;
    public static int intC;
    public static char charB;
    public static int intD;
    public static int intE;
}

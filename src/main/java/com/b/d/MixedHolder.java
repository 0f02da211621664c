package com.b.d;

public final class MixedHolder {
    public static final Object mixedLock = new Object();
    public static char mixedChar1;
    public static byte mixedByte;
    public static int mixedInt;
    public static char mixedChar2;
    public static int mixedInt2;
}

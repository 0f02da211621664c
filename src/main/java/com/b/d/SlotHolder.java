package com.b.d;

public final class SlotHolder {
    public static final Object slotLock = new Object();
    public static int slot;
}

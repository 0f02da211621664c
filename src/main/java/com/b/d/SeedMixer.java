package com.b.d;

/**
 * Expands a 64-bit seed into four state words.
 */
public final class SeedMixer {
    static long[] seed(int hi, int lo) {
        long[] seeds = new long[4];
        seeds[0] = ((long) lo & 0xFFFFFFFFL) | ((long) hi << 32);
        for (int i = 1; i < 4; i++) {
            long prev = seeds[i - 1];
            seeds[i] = 1812433253L * (prev ^ (prev >> 30)) + (long) i;
        }
        return seeds;
    }
}

package com.b.d;

/**
 * Block cipher core operations.
 */
public final class CipherCore {

    /**
     * Runs the Feistel rounds over one block and writes the result to output.
     * Unless preswapped is set, the subkeys are used in reverse order.
     */
    public static void cryptBlock(int left, int right, boolean preswapped,
            int subkeyCount, int[] subkeys, int[][] sboxes, int[] output) {
        if (!preswapped) {
            reverse(subkeys);
        }

        for (int i = 0; i < subkeyCount; i++) {
            int x = left ^ subkeys[i];
            int f = (sboxes[0][x >>> 24] + sboxes[1][x >>> 16 & 255] ^ sboxes[2][x >>> 8 & 255]) + sboxes[3][x & 255];
            left = right ^ f;
            right = x;
        }

        int outLeft = left ^ subkeys[subkeys.length - 2];
        int outRight = right ^ subkeys[subkeys.length - 1];

        if (!preswapped) {
            // restore the original subkey order
            reverse(subkeys);
        }

        output[0] = outRight;
        output[1] = outLeft;
    }

    private static void reverse(int[] keys) {
        for (int i = 0; i < keys.length / 2; i++) {
            int tmp = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = tmp;
        }
    }
}

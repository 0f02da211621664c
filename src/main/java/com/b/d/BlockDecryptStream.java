package com.b.d;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads ciphertext in 8-byte blocks, decrypts them (chained with the previous
 * ciphertext block when mode is 3) and strips the padding given by the last byte.
 */
public final class BlockDecryptStream extends FilterInputStream {
    private static final short DELTA = (short)((Math.sqrt(5) - 1) * Math.pow(2, 15));

    private int peeked = Integer.MAX_VALUE;

    private byte[] block = new byte[8];
    private byte[] iv = new byte[8];
    private byte[] savedIv = new byte[8];
    private int blockPos = 8;
    private int blockLimit = 8;

    private int mode;
    private int rounds;
    private int subkeyB;
    private int subkeyC;
    private int subkeyD;
    private int subkeyA;

    public BlockDecryptStream(InputStream in, int[] keyWords, int fixedKey,
            byte[] iv, int rounds, int mode) throws IOException {
        super(in);
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;

        if (mode == 3) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }

        long key = (((long)keyWords[0] & 0xFFFFFFFFL) << 32) | ((long)keyWords[1] & 0xFFFFFFFFL);

        if (fixedKey != 0) {
            int k = (int)key;
            this.subkeyA = k;
            this.subkeyB = k * fixedKey;
            this.subkeyC = k ^ fixedKey;
            this.subkeyD = (int)(key >> 32);
        } else {
            this.subkeyA = (int)key;
            this.subkeyB = (int)(DELTA * (key >> 3) >> 32);
            this.subkeyC = (int)(key >> 32);
            this.subkeyD = (int)((key >> 3) + DELTA);
        }
    }

    @Override public final int read() throws IOException {
        fillBlock();
        if (blockPos >= blockLimit) {
            return -1;
        }
        return block[blockPos++] & 0xFF;
    }

    @Override public final int read(byte[] buf, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBlock();
            if (blockPos >= blockLimit) {
                if (i == off) return -1;
                return len - (end - i);
            }
            buf[i] = block[blockPos++];
        }
        return len;
    }

    @Override public final long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            int b = read();
            if (b == -1) break;
            skipped++;
        }
        return skipped;
    }

    @Override public final int available() throws IOException {
        fillBlock();
        return blockLimit - blockPos;
    }

    @Override public final boolean markSupported() {
        return false;
    }

    private void decryptBlock() {
        if (mode == 3) {
            System.arraycopy(block, 0, savedIv, 0, block.length);
        }

        int left = ((block[0] << 24) & 0xFF000000)
                + ((block[1] << 16) & 0x00FF0000)
                + ((block[2] << 8) & 0x0000FF00)
                + (block[3] & 0x000000FF);
        int right = ((block[4] << 24) & 0xFF000000)
                + ((block[5] << 16) & 0x00FF0000)
                + ((block[6] << 8) & 0x0000FF00)
                + (block[7] & 0x000000FF);

        for (int i = 0; i < rounds; i++) {
            right -= ((left << 4) + subkeyC) ^ (left + (rounds - i) * DELTA) ^ ((left >>> 5) + subkeyD);
            left -= ((right << 4) + subkeyA) ^ (right + (rounds - i) * DELTA) ^ ((right >>> 5) + subkeyB);
        }

        block[0] = (byte)(left >> 24);
        block[1] = (byte)(left >> 16);
        block[2] = (byte)(left >> 8);
        block[3] = (byte)left;
        block[4] = (byte)(right >> 24);
        block[5] = (byte)(right >> 16);
        block[6] = (byte)(right >> 8);
        block[7] = (byte)right;

        if (mode == 3) {
            for (int j = 0; j < 8; j++) {
                block[j] ^= iv[j];
            }
            System.arraycopy(savedIv, 0, iv, 0, savedIv.length);
        }
    }

    private int fillBlock() throws IOException {
        if (peeked == Integer.MAX_VALUE) {
            peeked = in.read();
        }

        if (blockPos == 8) {
            block[0] = (byte)peeked;
            if (peeked < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int total = 1;
            while (true) {
                int n = in.read(block, total, 8 - total);
                if (n <= 0) break;
                total += n;
                if (total >= 8) break;
            }
            if (total < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock();
            peeked = in.read();
            blockPos = 0;
            blockLimit = peeked < 0 ? 8 - (block[7] & 0x000000FF) : 8;
        }

        return blockLimit;
    }
}

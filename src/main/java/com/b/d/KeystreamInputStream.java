package com.b.d;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts a stream by XOR-ing with a pseudo-random keystream.
 */
public final class KeystreamInputStream extends FilterInputStream {
    private byte[] block;
    private final int blockSize;
    private int pos;
    private int limit;
    private int peeked = Integer.MAX_VALUE;
    private long[] stateA;
    private short step;
    private long[] stateB;

    public KeystreamInputStream(InputStream in, int seedA, int seedB,
            short blockLength, int extra, int xorKey) throws IOException {
        super(in);
        this.blockSize = Math.min(Math.max(blockLength, 4), 8);
        this.block = new byte[this.blockSize];
        this.stateA = new long[4];
        this.stateB = new long[4];
        this.pos = this.blockSize;
        this.limit = this.blockSize;

        this.stateA = SeedMixer.seed(seedA ^ xorKey, this.blockSize ^ xorKey);
        this.stateB = SeedMixer.seed(seedB ^ xorKey, extra ^ xorKey);
    }

    @Override public final int read() throws IOException {
        fill();
        if (pos >= limit) {
            return -1;
        }
        return block[pos++] & 0xFF;
    }

    @Override public final int read(byte[] buf, int off, int len) throws IOException {
        int end = off + len;
        for (int idx = off; idx < end; idx++) {
            fill();
            if (pos >= limit) {
                if (idx == off) return -1;
                return len - (end - idx);
            }
            buf[idx] = block[pos++];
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
        fill();
        return limit - pos;
    }

    @Override public final boolean markSupported() {
        return false;
    }

    private void advance() {
        // LCG-like stepping on two seed arrays
        long a = 2147483085L * stateA[step % 4] + stateB[(step + 2) % 4];
        long b = (2147483085L * stateA[(step + 3) % 4] + stateB[(step + 2) % 4]) / 2147483647L;
        stateA[(step + 3) % 4] = a % 2147483647L;
        stateB[(step + 3) % 4] = b;

        for (int i0 = 0; i0 < blockSize; i0++) {
            block[i0] ^= (byte)(stateA[step] >> (i0 << 3) & 0xFF);
        }
        step = (short)((step + 1) % 4);
    }

    private int fill() throws IOException {
        if (peeked == Integer.MAX_VALUE) {
            peeked = in.read();
        }
        if (pos == blockSize) {
            block[0] = (byte)peeked;
            if (peeked < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int total = 1;
            while (true) {
                int n = in.read(block, total, blockSize - total);
                if (n <= 0) break;
                total += n;
                if (total >= blockSize) break;
            }
            if (total < blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            advance();
            peeked = in.read();
            pos = 0;
            limit = peeked < 0 ? blockSize - (block[blockSize - 1] & 0xFF) : blockSize;
        }
        return limit;
    }
}

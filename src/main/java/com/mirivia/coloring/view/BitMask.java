package com.mirivia.coloring.view;

import java.util.BitSet;

/**
 * One bit for each pixel of a w by h picture.
 */
class BitMask {
    private final int width;
    private final BitSet bits;

    BitMask(int width, int height) {
        this.width = width;
        this.bits = new BitSet(width * height);
    }

    void set(int x, int y) {
        bits.set(y * width + x);
    }

    boolean isSet(int x, int y) {
        return bits.get(y * width + x);
    }

    void copyFrom(BitMask other) {
        bits.clear();
        bits.or(other.bits);
    }
}

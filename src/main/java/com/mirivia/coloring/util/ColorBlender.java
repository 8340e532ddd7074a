package com.mirivia.coloring.util;

import android.graphics.Color;

public final class ColorBlender {

    private ColorBlender() {
    }

    /**
     * Mixes two colours channel by channel; ratio is the weight of a, so 1 gives a and 0 gives b.
     */
    public static int blend(int a, int b, double ratio) {
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), ratio),
                mix(Color.red(a), Color.red(b), ratio),
                mix(Color.green(a), Color.green(b), ratio),
                mix(Color.blue(a), Color.blue(b), ratio));
    }

    private static int mix(int a, int b, double ratio) {
        return (int) Math.round(a * ratio + b * (1 - ratio));
    }
}

package com.mirivia.coloring.gesture;

import java.util.Observable;

/**
 * The aspect quotient: the bitmap's width/height ratio over the view's. Above 1 the bitmap is
 * relatively wider than the view, below 1 relatively taller.
 */
public class ZoomModel extends Observable {
    private float scale;

    public float getScale() {
        return scale;
    }

    public void updateScale(float viewWidth, float viewHeight, float bitmapWidth, float bitmapHeight) {
        float quotient = (bitmapWidth / bitmapHeight) / (viewWidth / viewHeight);
        if (quotient != scale) {
            scale = quotient;
            setChanged();
        }
    }
}

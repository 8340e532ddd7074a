package com.mirivia.coloring;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Test helpers that act on the screen as a person would.
 */
final class Screen {

    private Screen() {
    }

    /** Taps a thumbnail of the open gallery. */
    static void pickPicture(ColoringActivity activity, int position) {
        activity.imagesGrid.performItemClick(activity.imagesGrid.getChildAt(position), position, position);
    }

    /** Taps the point of the view under the given point of a bitmap that fits its width. */
    static void tapBitmapPoint(View view, int bitmapSize, int x, int y) {
        float scale = (float) view.getWidth() / bitmapSize;
        float top = (view.getHeight() - bitmapSize * scale) / 2;
        tap(view, x * scale, top + y * scale);
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Two fingers on a horizontal line through (x, y), moving from gap apart to spread apart. */
    static void pinch(View view, float x, float y, float gap, float spread) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(now, MotionEvent.ACTION_DOWN, x - gap / 2, y));
        view.dispatchTouchEvent(event(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, gap));
        view.dispatchTouchEvent(event(now, MotionEvent.ACTION_MOVE, x, y, spread));
        view.dispatchTouchEvent(event(now, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, spread));
        view.dispatchTouchEvent(event(now, MotionEvent.ACTION_UP, x - spread / 2, y));
    }

    private static MotionEvent event(long time, int action, float x, float y) {
        return MotionEvent.obtain(time, time, action, x, y, 0);
    }

    private static MotionEvent event(long time, int action, float x, float y, float gap) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + (i == 0 ? -gap : gap) / 2;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}

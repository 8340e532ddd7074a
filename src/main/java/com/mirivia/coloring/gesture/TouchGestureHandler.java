package com.mirivia.coloring.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two fingers pinch to zoom and drag to pan through the controller, and those events are
 * consumed. One-finger events are not, so they reach the view itself.
 */
public class TouchGestureHandler implements View.OnTouchListener {
    private TransformController controller;
    private float lastDistance;
    private float lastX, lastY;

    public TouchGestureHandler(Context context) {
    }

    public void setController(TransformController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return false;
        }
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1),
                event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastDistance > 0) {
            float width = v.getWidth();
            float height = v.getHeight();
            controller.zoom(distance / lastDistance, x / width, y / height);
            controller.pan((lastX - x) / width, (lastY - y) / height);
        }
        lastDistance = distance;
        lastX = x;
        lastY = y;
        return true;
    }
}

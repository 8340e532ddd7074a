package com.mirivia.coloring.gesture;

import java.util.Observable;

/**
 * The pan and zoom applied to the picture. The pan is the point of the bitmap shown at the
 * view's centre, as fractions of its width and height (0.5, 0.5 is the centre); zoom 1 shows the
 * whole bitmap fitted into the view.
 */
public class TransformState extends Observable {
    private float panX = 0.5f;
    private float panY = 0.5f;
    private float zoom = 1f;

    public float getPanX() {
        return panX;
    }

    public float getPanY() {
        return panY;
    }

    public float getZoom() {
        return zoom;
    }

    public void setPanX(float panX) {
        if (panX != this.panX) {
            this.panX = panX;
            setChanged();
        }
    }

    public void setPanY(float panY) {
        if (panY != this.panY) {
            this.panY = panY;
            setChanged();
        }
    }

    public void setZoom(float zoom) {
        if (zoom != this.zoom) {
            this.zoom = zoom;
            setChanged();
        }
    }

    /**
     * The zoom along x for the given aspect quotient: a bitmap relatively taller than the view
     * fills less than its width at zoom 1.
     */
    public float getZoomX(float aspect) {
        return Math.min(zoom, zoom * aspect);
    }

    /**
     * The zoom along y for the given aspect quotient: a bitmap relatively wider than the view
     * fills less than its height at zoom 1.
     */
    public float getZoomY(float aspect) {
        return Math.min(zoom, zoom / aspect);
    }
}

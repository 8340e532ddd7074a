package com.mirivia.coloring.gesture;

/**
 * Changes the transform state on gestures and keeps it within its limits: zoom at 1 or more, and
 * the pan such that the view never shows past the edges of a picture that fills it.
 */
public class TransformController {
    private final TransformState state = new TransformState();
    private ZoomModel aspectQuotient;

    public TransformState getState() {
        return state;
    }

    public void setAspectQuotient(ZoomModel aspectQuotient) {
        this.aspectQuotient = aspectQuotient;
    }

    /**
     * Zooms by factor about a point given as fractions of the view's width and height, so that
     * the part of the picture under that point stays under it.
     */
    public void zoom(float factor, float x, float y) {
        float aspect = aspectQuotient.getScale();
        float oldZoomX = state.getZoomX(aspect);
        float oldZoomY = state.getZoomY(aspect);
        state.setZoom(state.getZoom() * factor);
        limitZoom();
        float newZoomX = state.getZoomX(aspect);
        float newZoomY = state.getZoomY(aspect);
        state.setPanX(state.getPanX() + (x - 0.5f) * (1f / oldZoomX - 1f / newZoomX));
        state.setPanY(state.getPanY() + (y - 0.5f) * (1f / oldZoomY - 1f / newZoomY));
        refresh();
    }

    /**
     * Pans by a distance given as fractions of the view's width and height.
     */
    public void pan(float dx, float dy) {
        float aspect = aspectQuotient.getScale();
        state.setPanX(state.getPanX() + dx / state.getZoomX(aspect));
        state.setPanY(state.getPanY() + dy / state.getZoomY(aspect));
        refresh();
    }

    public void refresh() {
        limitZoom();
        limitPan();
        state.notifyObservers();
    }

    private void limitZoom() {
        if (state.getZoom() < 1f) {
            state.setZoom(1f);
        }
    }

    private void limitPan() {
        float aspect = aspectQuotient.getScale();
        state.setPanX(clampPan(state.getPanX(), state.getZoomX(aspect)));
        state.setPanY(clampPan(state.getPanY(), state.getZoomY(aspect)));
    }

    /**
     * Along an axis zoomed by axisZoom the view shows 1 / axisZoom of the picture, so its centre
     * stays within half of that from either edge; an axis that does not fill the view stays
     * centred.
     */
    private static float clampPan(float pan, float axisZoom) {
        float margin = Math.max(0f, 0.5f * (axisZoom - 1f) / axisZoom);
        return Math.max(0.5f - margin, Math.min(0.5f + margin, pan));
    }
}

package com.mirivia.coloring.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mirivia.coloring.model.BaseColoring;
import com.mirivia.coloring.model.FlaggedPoint;
import com.mirivia.coloring.gesture.TransformState;
import com.mirivia.coloring.gesture.ZoomModel;
import com.mirivia.coloring.util.ColorBlender;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

/**
 * ImageView that shows a zoomable coloring picture and flood-fills
 * its regions when touched
 */
public class CustomImageView extends ImageView implements Observer {
    // The normal color tolerance level
    private int threshold = 30;
    // The flooded region which will hold the drawing
    private Bitmap workingBitmap;
    // Pixel buffer of the working bitmap
    private int[] pixels;
    // Region id of each pixel
    private int[] regionMap;
    // Seed points of the regions
    private List<FlaggedPoint> regions;
    // The selected color
    private int selectedColor;
    // The undo states
    private Stack<FlaggedPoint> undoStack = new Stack<>();
    // A paint object is need to display the filled images
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    // A source rectangle is needed because a filled area will be part of the zoomed image
    private final Rect srcRect = new Rect();
    // A destination rectangle is required as the filled area will be displayed nicely centered
    private final Rect dstRect = new Rect();
    // A model which stores the ratio between the actual width of the container and the other that comes from the layout
    private final ZoomModel aspectQuotient = new ZoomModel();
    // True if a touch action is in progress
    private boolean touchInProgress = false;
    // The transformation state to be applied on the image
    private TransformState zoomState;
    // The original image in black and white containing the black lines
    private int[] baseColors;
    // The image will be segmented according to the contour regions
    private BitMask barrierMask;
    // The regions already filled will be marked on this mask
    private BitMask fillMask;
    // Stores the id, position and color of a region
    private SparseArray<FlaggedPoint> coloringByRegion = new SparseArray<>();
    // Whether the user has acted on the image
    private boolean userActionDone;
    // The gradient option
    private boolean gradient;
    // The default coloring
    private List<BaseColoring> defaultColoring;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param x the x coordinate of the touched location
     * @param y the y coordinate of the touched location
     * @return the region id
     */
    private int regionIdAt(int x, int y) {
        int width = workingBitmap.getWidth();
        return regionMap[y * width + x];
    }

    /**
     * Based on the {@link #zoomState} and {@link #aspectQuotient} it applies the proper
     * translation and zoom scale for the given point
     * @param x the x coordinate of the touched location
     * @param y the y coordinate of the touched location
     * @return a new point with the transformed coordinates
     */
    private Point toImagePoint(float x, float y) {
        if (workingBitmap == null) {
            return null;
        } else {
            invalidate();
            // Normalise the aspect ratio to be at least 1
            float scale = aspectQuotient.getScale();
            boolean landscape = true;
            float deltaX = 0, deltaY = 0;
            if (scale < 1) {
                scale = 1 / scale;
                landscape = false;
            }

            float width = getWidth();
            float height = getHeight();

            if (landscape) {
                // When the image is landscape then the padding can be only on the top and bottom
                deltaY = (height - width) / 2;
            } else {
                // When the image is portrait then the padding can be only on the left and right
                deltaX = (width - height) / 2;
            }

            // The forward transform from image to view is rebuilt here and then inverted to map
            // the touch back into bitmap space.
            Matrix inverse = new Matrix(getImageMatrix());
            inverse.postTranslate(-deltaX, -deltaY);
            inverse.postScale(zoomState.getZoom(), zoomState.getZoom());

            // Below the fit scale the image no longer fills the padded axis, so it is re-centered
            // on that axis.
            if (zoomState.getZoom() < scale) {
                if (landscape) {
                    deltaY = (height - width * zoomState.getZoom()) / 2;
                    deltaX = 0;
                } else {
                    deltaX = (width - height * zoomState.getZoom()) / 2;
                    deltaY = 0;
                }
                inverse.postTranslate(deltaX, deltaY);
            }
            Matrix matrix = new Matrix();
            inverse.invert(matrix);
            float pointXY[] = { x - getPaddingLeft(), y - getPaddingTop() };
            matrix.mapPoints(pointXY);
            // The visible source rect offset from the last draw converts the point into
            // whole-bitmap coordinates.
            pointXY[0] += srcRect.left;
            pointXY[1] += srcRect.top;

            return new Point(Math.round(pointXY[0]), Math.round(pointXY[1]));
        }
    }

    /**
     * Computes the bounding rectangle of the region containing the seed point
     * @param w      the original bitmap width
     * @param h      the original bitmap height
     * @param startX the x seed point
     * @param startY the y seed point
     * @return the bounding of the region
     */
    private Rect computeFillBounds(int w, int h, int startX, int startY) {
        // The fill marks the mask, so it is reset from the barriers first; it must not run while
        // another fill is using the mask.
        fillMask.copyFrom(barrierMask);
        return floodFill(fillMask, w, h, startX, startY, 0);
    }

    /**
     * Fills a region starting with a seed point using a fast stack based algorithm
     * @param mask     the mask of this fill operation: usually barrier mask and previously filled area
     * @param w        the original bitmap width
     * @param h        the original bitmap height
     * @param x        the current x position used to consider the pixel to fill
     * @param y        the current y position used to consider the pixel to fill
     * @param regionId if set the region ones will be marked otherwise nothing will be marked on the regions
     *                 map
     * @return the region rectangle
     */
    private Rect floodFill(BitMask mask, int w, int h, int x, int y, int regionId) {
        Deque<FlaggedPoint> stack = new LinkedList<>();
        stack.add(new FlaggedPoint(x, y));
        // Bounds are widened by popped seed positions and by every filled pixel, and the returned rect
        // uses inclusive max values.
        int minX = x, maxX = x, minY = y, maxY = y;
        while (!stack.isEmpty()) {
            // Seeds are popped from the tail, so the deque works as a stack and the fill proceeds
            // depth first without recursion.
            FlaggedPoint pt = stack.removeLast();
            int currentX = pt.getX();
            int currentY = pt.getY();
            minX = currentX < minX ? currentX : minX;
            maxX = currentX > maxX ? currentX : maxX;
            minY = currentY < minY ? currentY : minY;
            maxY = currentY > maxY ? currentY : maxY;
            // Going up
            while (currentY >= 0 && !mask.isSet(currentX, currentY)) {
                currentY--;
            }
            // Going down so correct one row down
            currentY++;
            // Left and right are true if above pixel has been added
            boolean expandLeft = false;
            boolean expandRight = false;
            // The mask doubles as the visited set: a pixel is set as soon as it is filled, so no
            // pixel is pushed or filled twice.
            while (currentY < h && !mask.isSet(currentX, currentY)) {
                mask.set(currentX, currentY);
                minY = currentY < minY ? currentY : minY;
                maxY = currentY > maxY ? currentY : maxY;
                // Region id 0 means "do not record", so real region ids must start at 1 and 0 in
                // the region map marks barrier pixels.
                if (regionId != 0) {
                    regionMap[currentY * w + currentX] = regionId;
                }
                // Check left (only if x greater than 0)
                if (expandLeft == false && currentX > 0 && !mask.isSet(currentX - 1, currentY)) {
                    // Push left point on stack for later processing
                    stack.add(new FlaggedPoint(currentX - 1, currentY));
                    expandLeft = true;
                } else if (expandLeft == true && currentX > 0 && mask.isSet(currentX - 1, currentY)) {
                    expandLeft = false;
                }
                // Check right (only if x less than maximum range)
                if (expandRight == false && currentX < (w - 1) && !mask.isSet(currentX + 1, currentY)) {
                    // Push right point on stack for later processing
                    stack.add(new FlaggedPoint(currentX + 1, currentY));
                    expandRight = true;
                } else if (expandRight == true && currentX < (w - 1) && mask.isSet(currentX + 1, currentY)) {
                    expandRight = false;
                }
                // Going down
                currentY++;
            }
        }

        return new Rect(minX, minY, maxX, maxY);
    }

    private boolean applyFill(boolean isUndo, int x, int y, int fillColor, int currentColor, boolean gradient, boolean flagged) {
        // Coordinates are taken as absolute values; callers pass points already inside the bitmap.
        int _x = Math.abs(x);
        int _y = Math.abs(y);
        // Get the dimensions of the bitmap
        int w = workingBitmap.getWidth(), h = workingBitmap.getHeight();
        if (pixels == null) {
            pixels = new int[w * h];
        }
        // Get all the pixels at once using the current dimensions
        workingBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean fillingDone = false;
        try {
            // The original image tells whether the pixel lies in a fillable zone
            int colorToReplace = isUndo ? (barrierMask.isSet(_x, _y) ? 0 : Color.WHITE) : baseColors[_y * w + _x];
            // Check if within the non colored zone, avoid repaints on same color
            if (colorToReplace == Color.WHITE && (gradient || flagged || fillColor != currentColor)) {
                if (gradient) {
                    fillGradient(pixels, w, h, _x, _y, fillColor);
                } else {
                    fillPixels(pixels, w, h, _x, _y, fillColor);
                }
                workingBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                //  Force redraw
                invalidate();
                fillingDone = true;
            } else {
                fillingDone = false;
            }
        } catch (Exception ignored) {}
        return fillingDone;
    }

    // Paints black every pixel that no region fill reaches
    private void drawRegionBorders() {
        int w = workingBitmap.getWidth();
        int h = workingBitmap.getHeight();
        // Every region is flooded black in a scratch copy; any pixel still not black afterwards
        // was reached by no region and becomes a black border pixel in the bitmap.
        int[] maskPixels = new int[w * h];
        workingBitmap.getPixels(maskPixels, 0, w, 0, 0, w, h);
        for (FlaggedPoint p : regions) {
            fillPixels(maskPixels, w, h, p.getX(), p.getY(), Color.BLACK);
        }
        // Relies on the pixel buffer having been allocated by the mask setup for this bitmap size.
        workingBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (maskPixels[y * w + x] != Color.BLACK) {
                    pixels[y * w + x] = Color.BLACK;
                }
            }
        }
        workingBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private void buildRegions() {
        if (regions == null) {
            regions = new ArrayList<>();
        } else {
            regions.clear();
        }
        int w = workingBitmap.getWidth(), h = workingBitmap.getHeight();
        // The region map is allocated again when a bitmap of another size is loaded.
        if (regionMap == null || regionMap.length != w * h) {
            regionMap = new int[w * h];
        }
        // Scanning row by row, the first unmasked pixel met starts a new region, so each region's
        // seed is its first pixel in scan order and ids run 1, 2, 3...
        fillMask.copyFrom(barrierMask);
        int regionCount = 1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (!fillMask.isSet(x, y)) {
                    floodFill(fillMask, w, h, x, y, regionCount);
                    FlaggedPoint pt = new FlaggedPoint(regionCount, x, y, -1, false);
                    regions.add(pt);
                    coloringByRegion.put(regionCount, pt);
                    regionCount++;
                }
            }
        }
    }

    private void setImageMasksFromContourImage(Bitmap contour) {
        int w = workingBitmap.getWidth();
        int h = workingBitmap.getHeight();
        barrierMask = new BitMask(w, h);
        baseColors = new int[w * h];
        if (pixels == null || pixels.length != w * h) {
            pixels = new int[w * h];
        }
        // The contour is read with the working bitmap's size, so it must be at least that large.
        contour.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] currentPixels = new int[w * h];
        workingBitmap.getPixels(currentPixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = pixels[y * w + x];
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                // A pixel whose three channels are all below 128 counts as a line and blocks
                // fills.
                if (r < 128 && g < 128 && b < 128) {
                    barrierMask.set(x, y);
                }
                // The base colors come from the working image, not from the contour, so edge
                // blending follows the displayed picture.
                baseColors[y * w + x] = currentPixels[y * w + x];
            }
        }
    }

    private void setImageMasksFromOriginalImage(Bitmap original) {
        int w = original.getWidth();
        int h = original.getHeight();
        barrierMask = new BitMask(w, h);
        baseColors = new int[w * h];
        if (pixels == null || pixels.length != w * h) {
            pixels = new int[w * h];
        }
        original.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = pixels[y * w + x];
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                if (r < 128 && g < 128 && b < 128) {
                    barrierMask.set(x, y);
                }
                baseColors[y * w + x] = pixels[y * w + x];
            }
        }
    }

    public Bitmap scaleBitmap(Bitmap bmp) {
        Bitmap copy = null;
        try {
            // Scaling to the same size yields a filtered copy; null is returned if it fails.
            copy = Bitmap.createScaledBitmap(bmp,
                    bmp.getWidth(),
                    bmp.getHeight(),
                    true);
        } catch (Exception e) {
        }
        return copy;
    }

    public Bitmap renderColoring(boolean gradient) {
        userActionDone = false;
        // Renders on a copy; the working bitmap and its pixel buffer are not painted by this
        // method beyond the shared buffer contents.
        Bitmap bmp = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        undoStack.clear();
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        if (pixels == null) {
            pixels = new int[w * h];
        }
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        int regionCount = 1;
        if (defaultColoring != null && !defaultColoring.isEmpty()) {
            // Entries that are equal as map keys are grouped, so each color's points are filled
            // together.
            Map<BaseColoring, List<BaseColoring>> colorMap = new HashMap<>();
            for (BaseColoring c : defaultColoring) {
                List<BaseColoring> points = colorMap.get(c);
                if (points == null) {
                    points = new ArrayList<>();
                    colorMap.put(c, points);
                }
                points.add(c);
            }
            for (Map.Entry<BaseColoring, List<BaseColoring>> e : colorMap.entrySet()) {
                BaseColoring bc = e.getKey();
                List<BaseColoring> points = e.getValue();
                int color = bc.getColor();
                for (BaseColoring c : points) {
                    if (gradient) {
                        fillGradient(pixels, w, h, c.getPosX(), c.getPosY(), color);
                    } else {
                        fillPixels(pixels, w, h, c.getPosX(), c.getPosY(), color);
                    }
                    FlaggedPoint oldCp = new FlaggedPoint(c.getRegion(), c.getPosX(), c.getPosY(), -1, false);
                    FlaggedPoint cp = new FlaggedPoint(c.getRegion(), c.getPosX(), c.getPosY(), color, gradient);
                    coloringByRegion.put(c.getRegion(), cp);
                    // The undo entry records color -1, so undoing restores white.
                    undoStack.push(oldCp);
                }
            }
        } else {
            for (FlaggedPoint p : regions) {
                // Each channel is 0 to 254, since the product is truncated and Math.random() is
                // below 1.
                int color = Color.rgb(
                        (int) (255 * Math.random()),
                        (int) (255 * Math.random()),
                        (int) (255 * Math.random()));
                if (gradient) {
                    fillGradient(pixels, w, h, p.getX(), p.getY(), color);
                } else {
                    fillPixels(pixels, w, h, p.getX(), p.getY(), color);
                }
                // The regions list is in id order starting at 1, so the counter matches each
                // region's id from buildRegions.
                FlaggedPoint oldCp = new FlaggedPoint(regionCount, p.getX(), p.getY(), -1, p.isFlagged());
                FlaggedPoint cp = new FlaggedPoint(regionCount, p.getX(), p.getY(), color, gradient);
                coloringByRegion.put(regionCount, cp);
                undoStack.push(oldCp);
                regionCount++;
            }
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);

        return bmp;
    }

    public void clear() {
        if (workingBitmap != null) {
            // The bitmap is recycled, so any outside reference to it must not be drawn afterwards.
            workingBitmap.recycle();
            workingBitmap = null;
        }
        // Marked as acted on, even though nothing was colored.
        userActionDone = true;
        undoStack.clear();
        coloringByRegion.clear();
        setImageDrawable(null);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void loadImages(Bitmap coloredBitmap, Bitmap pictureBitmap, Bitmap contourBitmap) {
        clear();
        if (coloredBitmap != null) {
            // Work on a copy of the given image
            workingBitmap = scaleBitmap(coloredBitmap);
        } else {
            workingBitmap = scaleBitmap(pictureBitmap);
        }

        // Ensures the mutability of the Bitmap
        workingBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Copy the contour image as well
        if (contourBitmap != null) {
            contourBitmap = scaleBitmap(contourBitmap);
        }
        setImageBitmap(workingBitmap);
        invalidate();
        // The aspect model needs the new bitmap size before any touch is mapped to image
        // coordinates.
        aspectQuotient.updateScale(getWidth(), getHeight(), workingBitmap.getWidth(), workingBitmap.getHeight());
        aspectQuotient.notifyObservers();
        // Masks are built from the contour when given, otherwise from the picture itself; either
        // way before the fill mask and regions, which depend on them.
        if (contourBitmap != null) {
            setImageMasksFromContourImage(contourBitmap);
        } else {
            if (coloredBitmap != null) {
                setImageMasksFromOriginalImage(scaleBitmap(pictureBitmap));
            } else {
                setImageMasksFromOriginalImage(workingBitmap);
            }
        }
        // The fill mask must match the bitmap size and exist before region building, which floods
        // through it.
        fillMask = new BitMask(workingBitmap.getWidth(), workingBitmap.getHeight());
        // Build the regions
        buildRegions();
        // Runs after region building, because it floods every region seed.
        drawRegionBorders();
        invalidate();
    }

    /**
     * Replace one color with another one starting from a position.
     * @param pixels the picture pixels
     * @param w      the image width
     * @param h      the image height
     * @param x      the starting x position
     * @param y      the starting y position
     * @param color  the color to be filled
     */
    public void fillPixels(int[] pixels, int w, int h, int x, int y, int color) {
        Deque<FlaggedPoint> stack = new LinkedList<>();

        stack.add(new FlaggedPoint(x, y));
        // Each call starts from the barriers alone, so previously filled regions can be filled
        // again.
        fillMask.copyFrom(barrierMask);

        while (!stack.isEmpty()) {
            FlaggedPoint pt = stack.removeLast();
            int currentX = pt.getX();
            int currentY = pt.getY();
            // Going up
            while (currentY >= 0 && !fillMask.isSet(currentX, currentY)) {
                currentY--;
            }
            int i = currentY;
            // Also paints the barrier pixels just above the run whose red channel exceeds the
            // threshold, so light anti-aliased line pixels take the fill color instead of leaving
            // a pale halo.
            while (i >= 0 && fillMask.isSet(currentX, i) && Color.red(baseColors[i * w + currentX]) > threshold) {
                // The blend weight is the base pixel's red level scaled to 0..1; a red of 204
                // gives 0.8.
                pixels[i * w + currentX] = ColorBlender.blend(color, Color.BLACK, Color.red(baseColors[i * w + currentX]) / 255f);
                i--;
            }
            // Going down so correct one row down
            currentY++;
            // Left and right are true if above pixel has been added
            boolean expandLeft = false;
            boolean expandRight = false;
            while (currentY < h && !fillMask.isSet(currentX, currentY)) {
                fillMask.set(currentX, currentY);
                int baseColor = baseColors[currentY * w + currentX];
                pixels[currentY * w + currentX] = (baseColor != Color.WHITE) ? ColorBlender.blend(color, Color.BLACK, Color.red(baseColor) / 255f) : color;
                // Check left (only if x greater than 0)
                if (expandLeft == false && currentX > 0 && !fillMask.isSet(currentX - 1, currentY)) {
                    // Push left point on stack for later processing
                    stack.add(new FlaggedPoint(currentX - 1, currentY));
                    expandLeft = true;
                } else if (expandLeft == true && currentX > 0 && fillMask.isSet(currentX - 1, currentY)) {
                    expandLeft = false;
                }
                // Check right (only if x less than maximum range)
                if (expandRight == false && currentX < (w - 1) && !fillMask.isSet(currentX + 1, currentY)) {
                    // Push right point on stack for later processing
                    stack.add(new FlaggedPoint(currentX + 1, currentY));
                    expandRight = true;
                } else if (expandRight == true && currentX < (w - 1) && fillMask.isSet(currentX + 1, currentY)) {
                    expandRight = false;
                }
                currentY++;
            }
            // Going down again to fill the edge
            while (currentY < h && fillMask.isSet(currentX, currentY) && Color.red(baseColors[currentY * w + currentX]) > threshold) {
                pixels[currentY * w + currentX] = ColorBlender.blend(color, Color.BLACK, Color.red(baseColors[currentY * w + currentX]) / 255f);
                currentY++;
            }
        }
    }

    public void undo() {
        if (!undoStack.empty()) {
            FlaggedPoint pt = undoStack.pop();
            // A stored color of -1 is 0xFFFFFFFF, the same int as Color.WHITE, so undoing a region
            // that had no color paints it white again.
            boolean success = applyFill(true, pt.getX(), pt.getY(), pt.getColor(), 0, pt.isFlagged(), gradient);
            if (success) {
                // The region's record is put back only when the repaint actually happened.
                coloringByRegion.put(pt.getId(), pt);
            }
        }
    }

    public void fillGradient(int[] pixels, int w, int h, int x, int y, int fillColor) {
        Deque<FlaggedPoint> stack = new LinkedList<>();
        stack.add(new FlaggedPoint(x, y));
        // This call overwrites the fill mask, which is why the mask is copied from the barriers
        // again just below.
        Rect rect = computeFillBounds(w, h, x, y);
        int s = Math.max(rect.width(), rect.height());
        int s2 = s * s;
        fillMask.copyFrom(barrierMask);
        while (!stack.isEmpty()) {
            FlaggedPoint pt = stack.removeLast();
            int currentX = pt.getX();
            int currentY = pt.getY();
            // Going up
            while (currentY >= 0 && !fillMask.isSet(currentX, currentY)) {
                currentY--;
            }
            // Going down so correct one row down
            currentY++;
            // Left and right are true if above pixel has been added
            boolean expandLeft = false;
            boolean expandRight = false;
            while (currentY < h && !fillMask.isSet(currentX, currentY)) {
                fillMask.set(currentX, currentY);
                int pixel = baseColors[currentY * w + currentX];
                int d = ((x - currentX) * (x - currentX)) + ((y - currentY) * (y - currentY));
                // Distance from the seed as a fraction of the larger bounds side, capped at 1. For
                // s = 100 and a pixel 50 away, d = 2500, s2 = 10000 and ratio = 0.5.
                double ratio = d > s2 ? 1 : Math.sqrt((double) d / s2);
                int color = ColorBlender.blend(fillColor, Color.WHITE, ratio);

                // Non-white pixels inside a region are soft edge pixels of the lines; they are
                // blended toward black by their red level so the line edges stay visible.
                if (pixel != Color.WHITE) {
                    color = ColorBlender.blend(color, Color.BLACK, Color.red(pixel) / 255f);
                }

                pixels[currentY * w + currentX] = color;
                // Check left (only if x greater than 0)
                if (expandLeft == false && currentX > 0 && !fillMask.isSet(currentX - 1, currentY)) {
                    // Push left point on stack for later processing
                    stack.add(new FlaggedPoint(currentX - 1, currentY));
                    expandLeft = true;
                } else if (expandLeft == true && currentX > 0 && fillMask.isSet(currentX - 1, currentY)) {
                    expandLeft = false;
                }
                // Check right (only if x less than maximum range)
                if (expandRight == false && currentX < (w - 1) && !fillMask.isSet(currentX + 1, currentY)) {
                    // Push right point on stack for later processing
                    stack.add(new FlaggedPoint(currentX + 1, currentY));
                    expandRight = true;
                } else if (expandRight == true && currentX < (w - 1) && fillMask.isSet(currentX + 1, currentY)) {
                    expandRight = false;
                }
                // Going down
                currentY++;
            }
        }
    }

    public boolean isUserActionDone() {
        return userActionDone;
    }

    /**
     * @return true when any region holds a colour
     */
    public boolean hasColoring() {
        for (int i = 0; i < coloringByRegion.size(); i++) {
            FlaggedPoint pt = coloringByRegion.valueAt(i);
            if (pt != null && pt.getColor() != -1) {
                return true;
            }
        }
        return false;
    }

    public ZoomModel getAspectQuotient() {
        return aspectQuotient;
    }

    public SparseArray<FlaggedPoint> getColoringByRegion() {
        return coloringByRegion;
    }

    public String getColoringData() {
        StringBuilder sb = new StringBuilder();
        int n = coloringByRegion.size();
        for (int i = 0; i < n; i++) {
            FlaggedPoint pt = coloringByRegion.valueAt(i);
            if (pt != null) {
                // One line per region as "x,y,color,flag", in ascending region id order.
                sb.append(pt.getX()).append(",")
                        .append(pt.getY()).append(",")
                        .append(pt.getColor()).append(",")
                        .append(pt.isFlagged() ? "1" : "0")
                        .append("\n");
            }
        }
        return sb.toString();
    }

    public List<BaseColoring> getDefaultColoring() {
        return defaultColoring;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Bitmap getWorkingBitmap() {
        return workingBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (workingBitmap != null && zoomState != null) {
            float scale = aspectQuotient.getScale();

            int w = getWidth();
            int h = getHeight();
            int bw = workingBitmap.getWidth();
            int bh = workingBitmap.getHeight();
            float panX = zoomState.getPanX();
            float panY = zoomState.getPanY();
            float scaleX = zoomState.getZoomX(scale) * w / bw;
            float scaleY = zoomState.getZoomY(scale) * h / bh;
            // The pan values are fractions of the bitmap size; the source rect is centered on
            // that point and spans the view size divided by the scale.
            srcRect.left = (int) ((bw * panX) - (w / (scaleX * 2)));
            srcRect.top = (int) ((bh * panY) - (h / (scaleY * 2)));
            srcRect.right = (int) ((w / scaleX) + srcRect.left);
            srcRect.bottom = (int) ((h / scaleY) + srcRect.top);

            dstRect.left = getLeft();
            dstRect.top = getTop();
            dstRect.right = getRight();
            dstRect.bottom = getBottom();

            // When the source rect runs past a bitmap edge, it is clipped and the destination
            // shrinks by the same amount times the scale, so the picture is never stretched.
            if (srcRect.left < 0) {
                dstRect.left += -srcRect.left * scaleX;
                srcRect.left = 0;
            }
            if (srcRect.right > bw) {
                dstRect.right -= (srcRect.right - bw) * scaleX;
                srcRect.right = bw;
            }
            if (srcRect.top < 0) {
                dstRect.top += -srcRect.top * scaleY;
                srcRect.top = 0;
            }
            if (srcRect.bottom > bh) {
                dstRect.bottom -= (srcRect.bottom - bh) * scaleY;
                srcRect.bottom = bh;
            }

            paint.setAntiAlias(true);
            canvas.drawBitmap(workingBitmap, srcRect, dstRect, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (aspectQuotient != null) {
            // Placeholder 300 by 400 size until a bitmap is loaded.
            int bw = workingBitmap == null ? 300 : workingBitmap.getWidth();
            int bh = workingBitmap == null ? 400 : workingBitmap.getHeight();
            aspectQuotient.updateScale(right - left, bottom - top, bw, bh);
            aspectQuotient.notifyObservers();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (workingBitmap != null) {
            Point imagePt = toImagePoint(event.getX(), event.getY());
            // Click point
            if (!touchInProgress) {
                touchInProgress  = true;
                int x = imagePt.x;
                int y = imagePt.y;

                // Row 0 and column 0 are excluded as well as points outside the bitmap.
                if (y > 0 && y < workingBitmap.getHeight()) {
                    if (x > 0 && x < workingBitmap.getWidth()) {
                        int id = regionIdAt(x, y);
                        // Id 0 is a barrier pixel; line pixels are never filled by a tap.
                        if (id != 0) {
                            FlaggedPoint old = coloringByRegion.get(id);
                            if (old == null) {
                                // A region never colored gets color -1, which undo paints back as
                                // white.
                                old = new FlaggedPoint(id, x, y, -1, false);
                            }
                            // After the first fill the stored color equals the selected color, so
                            // repeated move events over the same region do not repaint it.
                            boolean colored = applyFill(false, x, y, selectedColor, old.getColor(), gradient, old.isFlagged());
                            if (colored) {
                                FlaggedPoint p = new FlaggedPoint(id, x, y, selectedColor, gradient);
                                undoStack.push(old);
                                coloringByRegion.put(id, p);
                            }
                        }
                    }
                }
               touchInProgress = false;
            }
            userActionDone = true;
        }

        // All events are consumed, even without a bitmap.
        return true;
    }

    public void setColoringByRegion(List<FlaggedPoint> coloring) {
        FlaggedPoint pt;
        for (Iterator<FlaggedPoint> it = coloring.iterator(); it.hasNext();) {
            pt = it.next();
            // Entries with the same id replace earlier ones.
            coloringByRegion.put(pt.getId(), pt);
        }
    }

    public void setDefaultColoring(List<BaseColoring> defaultColoring) {
        this.defaultColoring = defaultColoring;
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
    }

    public void setWorkingBitmap(Bitmap workingBitmap) {
        // Replaces the working bitmap without rebuilding masks or regions; they must still match
        // its size.
        this.workingBitmap = workingBitmap;
    }

    public void setUserActionDone(boolean userActionDone) {
        this.userActionDone = userActionDone;
    }

    public void setZoomState(TransformState zoomState) {
        // Detaches from the previous state so it no longer triggers redraws here; the new state
        // must not be null.
        if (this.zoomState != null) {
            this.zoomState.deleteObserver(this);
        }
        this.zoomState = zoomState;
        this.zoomState.addObserver(this);
        invalidate();
    }


    @Override
    public void update(Observable o, Object arg) {
        invalidate();
    }
}

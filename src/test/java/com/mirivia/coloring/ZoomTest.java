package com.mirivia.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.mirivia.coloring.gesture.TransformController;
import com.mirivia.coloring.gesture.TransformState;
import com.mirivia.coloring.gesture.ZoomModel;
import com.mirivia.coloring.view.CustomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

    /** Draws the view as the display would; Robolectric draws no frames itself. */
    private static Bitmap render(CustomImageView view) {
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen;
    }

    /** Dark pixels on the view's middle row, where the circle picture has its middle line. */
    private static int darkPixelsOnMiddleRow(CustomImageView view) {
        Bitmap screen = render(view);
        int count = 0;
        for (int x = 0; x < screen.getWidth(); x++) {
            count += Color.red(screen.getPixel(x, view.getHeight() / 2)) < 128 ? 1 : 0;
        }
        return count;
    }

    @Test
    public void pinchZoomsThePicture() {
        ColoringActivity activity = Start.launch().get();
        Screen.pickPicture(activity, 0);
        CustomImageView view = activity.mainImage;
        int before = darkPixelsOnMiddleRow(view);
        Screen.pinch(view, view.getWidth() / 2f, view.getHeight() / 2f, 60, 120);
        assertTrue(darkPixelsOnMiddleRow(view) > before);
    }

    @Test
    public void tapAfterZoomFillsRegionUnderFinger() {
        ColoringActivity activity = Start.launch().get();
        Screen.pickPicture(activity, 0);
        CustomImageView view = activity.mainImage;
        Screen.pinch(view, view.getWidth() / 2f, view.getHeight() / 2f, 60, 120);
        render(view);
        int blue = (Integer) activity.colorPaletteAdapter.getItem(36);
        view.setSelectedColor(blue);
        // At zoom 2 about the centre, the point three eighths of the width above the centre lies
        // inside the circle; at zoom 1 it lies outside it.
        Screen.tap(view, view.getWidth() / 2f, view.getHeight() / 2f - view.getWidth() * 3 / 8f);
        Bitmap picture = view.getWorkingBitmap();
        assertEquals(blue, picture.getPixel(150, 100));
        assertTrue(blue != picture.getPixel(5, 5));
    }

    @Test
    public void refreshKeepsZoomAndPanWithinLimits() {
        ZoomModel aspect = new ZoomModel();
        aspect.updateScale(100, 200, 100, 100);
        TransformController controller = new TransformController();
        controller.setAspectQuotient(aspect);
        TransformState state = controller.getState();

        state.setZoom(0.5f);
        state.setPanX(0.9f);
        controller.refresh();
        assertEquals(1f, state.getZoom(), 0);
        assertEquals(0.5f, state.getPanX(), 0);

        state.setZoom(4f);
        state.setPanX(0.9f);
        state.setPanY(0.1f);
        controller.refresh();
        // Along x the view shows a quarter of the picture; along y, twice as tall, a half.
        assertEquals(0.875f, state.getPanX(), 1e-6);
        assertEquals(0.25f, state.getPanY(), 1e-6);
    }
}

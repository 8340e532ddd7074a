/*
 * Checks, under Robolectric, that tapping a gallery thumbnail opens that picture, that a tap fills
 * a region even after a larger bitmap is loaded into the same view, that the image catalog reads
 * categories, titles, closed pictures and per-picture colouring points from the app's assets, and
 * that colouring data written to a .col file reads back as the same regions. Each test that needs
 * the screen starts from Start.launch, which returns once the gallery is showing, and acts through
 * Screen's taps.
 */
package com.mirivia.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import com.mirivia.coloring.model.BaseColoring;
import com.mirivia.coloring.model.FixedColoring;
import com.mirivia.coloring.model.FlaggedPoint;
import com.mirivia.coloring.model.ImageEntry;
import com.mirivia.coloring.model.RandomColoring;
import com.mirivia.coloring.model.ShadeColoring;
import com.mirivia.coloring.util.AssetBitmaps;
import com.mirivia.coloring.util.ImageCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @Test
    public void openingPictureFromGalleryShowsIt() throws Exception {
        ColoringActivity activity = Start.launch().get();
        // Position 0 is the circle picture; when the launch already made the circle current,
        // position 1 is picked instead, so the asserted name can only come from this click.
        int position = "images/circle.png".equals(activity.currentImageName) ? 1 : 0;
        ImageEntry entry = (ImageEntry) activity.galleryAdapter.getItem(position);
        Screen.pickPicture(activity, position);
        assertEquals(entry.getImagePath(), activity.currentImageName);
        // sameAs compares size and every pixel, so the working bitmap must still be untouched and
        // equal to the asset decoded afresh.
        assertTrue(activity.mainImage.getWorkingBitmap().sameAs(AssetBitmaps.loadBitmap(activity, entry.getImagePath())));
        // Opening a picture reverses the state that launch waits for: the gallery is hidden and
        // the main image is shown.
        assertEquals(View.GONE, activity.findViewById(ViewIds.layout_gallery).getVisibility());
        assertEquals(View.VISIBLE, activity.mainImage.getVisibility());
    }

    @Test
    public void largerPictureLoadsIntoTheSameViewAndFills() throws Exception {
        ColoringActivity activity = Start.launch().get();
        Screen.pickPicture(activity, 0);
        // Scaling without filtering keeps region borders sharp, and the new 400 by 400 size makes
        // the view map taps onto a bitmap of a different size than the first.
        Bitmap larger = Bitmap.createScaledBitmap(AssetBitmaps.loadBitmap(activity, "images/square.png"), 400, 400, false);
        activity.mainImage.loadImages(null, larger, null);
        activity.mainImage.setSelectedColor(Color.RED);
        // With a view W wide and H high, the scale is W/400, so the tap lands at x = 260·W/400 and
        // y = (H − W)/2 + 200·W/400.
        Screen.tapBitmapPoint(activity.mainImage, 400, 260, 200);
        assertEquals(Color.RED, activity.mainImage.getWorkingBitmap().getPixel(260, 300));
        // This point lies outside the tapped region, so it keeps its white.
        assertEquals(Color.WHITE, activity.mainImage.getWorkingBitmap().getPixel(130, 200));
    }

    @Test
    public void catalogComesBackAsTheAssetSays() {
        ImageCatalog catalog = ImageCatalog.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("Shapes"), catalog.getCategories());
        List<ImageEntry> shapes = catalog.getImagesIn("Shapes");
        assertEquals(3, shapes.size());
        assertEquals("images/square.png", shapes.get(1).getImagePath());
        assertEquals("Square", shapes.get(1).getTitle());
        assertEquals(1, catalog.getClosedPictures().size());
        assertEquals("Triangle", catalog.getClosedPictures().get(0).getTitle());
        // The pattern admits only circle and square, so the closed Triangle must never come back
        // as the random image.
        assertTrue(catalog.getRandomImage().matches("images/(circle|square).png"));

        List<BaseColoring> points = catalog.loadPoints("images/square.png");
        assertEquals(3, points.size());
        // The expected value is a new object, so this holds only if FixedColoring compares its
        // fields.
        assertEquals(new FixedColoring(1, 0, 0, Color.parseColor("#87CEEB")), points.get(0));
        assertTrue(points.get(1) instanceof RandomColoring);
        assertEquals(2, points.get(1).getRegion());
        assertTrue(points.get(2) instanceof ShadeColoring);
        assertEquals(152, points.get(2).getPosX());
        assertEquals(64, points.get(2).getPosY());
    }

    @Test
    public void colFileComesBackAsTheRegionsThatWroteIt() throws Exception {
        ColoringActivity activity = Start.launch().get();
        Screen.pickPicture(activity, 0);
        activity.mainImage.setSelectedColor(Color.RED);
        activity.mainImage.setGradient(true);
        // With the gradient on, this tap colours the region under (150, 200) of the 300-pixel
        // circle bitmap.
        Screen.tapBitmapPoint(activity.mainImage, 300, 150, 200);
        File file = new File(activity.getCacheDir(), "circle.png.col");
        FileWriter writer = new FileWriter(file);
        writer.write(activity.mainImage.getColoringData());
        writer.close();

        List<FlaggedPoint> points = ImageCatalog.getInstance(activity).loadPointsFromFile(file.getPath());
        SparseArray regions = activity.mainImage.getColoringByRegion();
        assertEquals(3, points.size());
        // SparseArray keeps its keys ascending, so entry i of the file matches entry i of the map
        // only if getColoringData writes regions in key order.
        for (int i = 0; i < points.size(); i++) {
            FlaggedPoint written = (FlaggedPoint) regions.valueAt(i);
            FlaggedPoint read = points.get(i);
            assertEquals(regions.keyAt(i), read.getId());
            assertEquals(written.getX(), read.getX());
            assertEquals(written.getY(), read.getY());
            assertEquals(written.getColor(), read.getColor());
            assertEquals(written.isFlagged(), read.isFlagged());
        }
        // The third region is the one the tap coloured: it reads back red and flagged.
        assertEquals(Color.RED, points.get(2).getColor());
        assertTrue(points.get(2).isFlagged());
    }
}

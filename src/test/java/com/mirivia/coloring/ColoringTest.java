/*
 * Tests filling the circle picture through the activity's own palette and tap handling, reading
 * each result straight from the working bitmap. Before each test a fresh activity opens picture 0;
 * pickColor, fill and confirm stand for a palette tap, a tap on a bitmap point and a yes on the
 * latest dialog. The checks cover a fill and a refill, a tap on a line, gradient fill, undo, magic
 * colouring and erase all.
 */
package com.mirivia.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.mirivia.coloring.view.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Colouring the circle picture: its line pixels, the top half inside the circle (region 2), the
 * bottom half (region 3) and the outside (region 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ColoringTest {
    /**
     * Replaced by a fresh activity before every test.
     */
    private ColoringActivity activity;

    @Before
    public void openCircle() {
        activity = Start.launch().get();
        Screen.pickPicture(activity, 0);
    }

    /**
     * Reads the working bitmap directly, in bitmap pixel coordinates.
     */
    private int pixel(int x, int y) {
        return activity.mainImage.getWorkingBitmap().getPixel(x, y);
    }

    private int pickColor(int position) {
        HorizontalListView palette = (HorizontalListView) activity.findViewById(ViewIds.colorsListView);
        // The returned colour is whatever the adapter holds at that position, so the tests need
        // not know the palette's colours.
        palette.performItemClick(palette.getChildAt(0), position, 0);
        return (Integer) activity.colorPaletteAdapter.getItem(position);
    }

    private void fill(int x, int y) {
        Screen.tapBitmapPoint(activity.mainImage, 300, x, y);
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paletteTapSelectsSwatchAndDrawingColour() {
        // The palette holds 61 colours, and only the tapped swatch reports itself selected: here
        // 9, and not 0.
        assertEquals(61, activity.colorPaletteAdapter.getCount());
        int color = pickColor(9);
        assertEquals(color, activity.mainImage.getSelectedColor());
        assertTrue(activity.colorPaletteAdapter.getView(9, null, null).isSelected());
        assertFalse(activity.colorPaletteAdapter.getView(0, null, null).isSelected());
    }

    @Test
    public void fillColoursOnlyTheTappedRegionAndRefills() {
        int red = pickColor(1);
        // Only the tapped region changes: 100,140 lies in it, while 150,200 below, 5,5 outside and
        // the line pixel 150,50 keep their colours.
        fill(150, 100);
        assertEquals(red, pixel(150, 100));
        assertEquals(red, pixel(100, 140));
        assertEquals(Color.WHITE, pixel(150, 200));
        assertEquals(Color.WHITE, pixel(5, 5));
        assertEquals(Color.BLACK, pixel(150, 50));

        int blue = pickColor(36);
        // Filling an already coloured region again replaces its colour.
        fill(150, 100);
        assertEquals(blue, pixel(100, 140));
    }

    @Test
    public void tapOnLineFillsNothing() {
        pickColor(1);
        // A tap on a line pixel fills nothing and records no coloring.
        fill(150, 50);
        assertEquals(Color.BLACK, pixel(150, 50));
        assertEquals(Color.WHITE, pixel(5, 5));
        assertEquals(Color.WHITE, pixel(150, 100));
        assertFalse(activity.mainImage.hasColoring());
    }

    @Test
    public void gradientFillSpreadsOverTheWholeTallRegion() {
        activity.imagesButton.performClick();
        // The images button reopens the gallery, and the wait until the picture is hidden comes
        // before picking picture 1.
        Start.runUntil(() -> activity.mainImage.getVisibility() == View.GONE);
        Screen.pickPicture(activity, 1);
        int red = pickColor(1);
        activity.mainImage.setGradient(true);
        fill(100, 80);
        // With gradient on, a far pixel of the filled region differs from both the picked colour
        // and white, so the fill reached it with a blended shade.
        int far = pixel(100, 220);
        assertNotEquals(red, far);
        assertNotEquals(Color.WHITE, far);
    }

    @Test
    public void undoTakesBackLastFillThenPaintsWhite() {
        int red = pickColor(1);
        fill(150, 100);
        pickColor(36);
        fill(150, 100);
        View undo = activity.findViewById(ViewIds.btn_undo);
        // Undo steps back one fill at a time: first to the earlier colour, then to the white of
        // the uncoloured picture.
        undo.performClick();
        assertEquals(red, pixel(150, 100));
        undo.performClick();
        assertEquals(Color.WHITE, pixel(150, 100));
    }

    @Test
    public void magicColoursEveryRegionAndAsksOnceColoured() {
        View magic = activity.findViewById(ViewIds.btn_magic);
        // With nothing coloured, magic starts at once behind the wait dialog, and the work is over
        // when that dialog closes.
        magic.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        Start.runUntil(() -> !wait.isShowing());
        // The outside gets one fixed colour, while both halves of the circle get some colour.
        assertEquals(Color.parseColor("#87CEEB"), pixel(5, 5));
        assertNotEquals(Color.WHITE, pixel(150, 100));
        assertNotEquals(Color.WHITE, pixel(150, 200));

        // Once the picture is coloured, magic first asks, and only a yes starts the work again.
        magic.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringIds.magic_coloring), shadowOf(ask).getMessage().toString());
        confirm();
        Dialog waitAgain = ShadowDialog.getLatestDialog();
        assertTrue(waitAgain instanceof ProgressDialog);
        Start.runUntil(() -> !waitAgain.isShowing());
    }

    @Test
    public void eraseAllAsksThenShowsPlainPicture() {
        pickColor(1);
        fill(150, 100);
        // Erase all asks with the restart message; after a yes the picture is plain again and
        // holds no coloring.
        activity.findViewById(ViewIds.btn_erase_all).performClick();
        assertEquals(activity.getString(StringIds.restart),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertEquals(Color.WHITE, pixel(150, 100));
        assertFalse(activity.mainImage.hasColoring());
    }
}

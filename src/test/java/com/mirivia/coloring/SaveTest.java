package com.mirivia.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Saving the circle picture with its top half (region 2) coloured.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private ColoringActivity activity;
    private int color;

    @Before
    public void colourCircle() {
        activity = Start.launch().get();
        Screen.pickPicture(activity, 0);
        // Palette entries are colour ints, boxed as Integer by the adapter.
        color = (Integer) activity.colorPaletteAdapter.getItem(36);
        activity.mainImage.setSelectedColor(color);
        // Point (150, 100) of the 300-pixel circle bitmap lies in the top half, region 2.
        Screen.tapBitmapPoint(activity.mainImage, 300, 150, 100);
    }

    private File album() {
        // saveThatCannotWriteShowsFailure puts a plain file at this path to make the save fail.
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
    }

    private void clickDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Without idling, messages posted by the click would still be queued when the test checks
        // their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the Save Succeeded dialog that ends a save. */
    private AlertDialog saveSucceeded() {
        String title = activity.getString(StringIds.msg_save_succeeded_dialog_title);
        // The title check matters because the confirm dialog stays the latest dialog until the
        // success dialog replaces it.
        Start.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void saveThenReopenGivesBackTheColouring() throws Exception {
        activity.findViewById(ViewIds.btn_save).performClick();
        // The positive button confirms the save prompt that the save button opens.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String body = shadowOf(saveSucceeded()).getMessage().toString();

        File[] saved = album().listFiles((dir, name) -> name.matches("img_\\d+\\.png"));
        assertEquals(1, saved.length);
        // The success message names both the saved file's path and the content URI returned for
        // it.
        assertTrue(body.contains(saved[0].getPath()) && body.contains("content://media/"));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(300, image.getWidth());
        assertEquals(color, image.getPixel(150, 100));
        // Point (150, 200) is in the bottom half, which the test never coloured.
        assertEquals(Color.WHITE, image.getPixel(150, 200));
        assertTrue(new File(album(), "images/circle.png").isFile());
        // The save also copies the picture and its colouring file, three lines as the circle has
        // three regions, plus a thumbnail 75 pixels wide.
        assertEquals(3, Files.readAllLines(new File(album(), "images/circle.png.col").toPath()).size());
        assertEquals(75, BitmapFactory.decodeFile(new File(album(), "thumbnails/circle.png").getPath()).getWidth());

        // The positive button of the success dialog opens the saved image with ACTION_VIEW on its
        // content URI.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(body.contains(view.getData().toString()));

        activity.imagesButton.performClick();
        // The gallery is open again once the main image is hidden.
        Start.runUntil(() -> activity.mainImage.getVisibility() == View.GONE);
        ImageView thumbnail = (ImageView) activity.imagesGrid.getChildAt(0);
        Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        // A third of the way down the thumbnail lies in the top half, so the thumbnail shows the
        // saved colouring.
        assertEquals(color, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 3));

        Screen.pickPicture(activity, 0);
        // Reopening the circle restores the colouring that the save wrote, both in pixels and in
        // the region 2 entry.
        assertEquals(color, activity.mainImage.getWorkingBitmap().getPixel(150, 100));
        assertEquals(color, ((com.mirivia.coloring.model.FlaggedPoint) activity.mainImage.getColoringByRegion().get(2)).getColor());
    }

    @Test
    public void shareSavesThenSendsTheSavedUri() {
        // Share saves first; the neutral button of the success dialog then sends the saved image.
        activity.findViewById(ViewIds.btn_share).performClick();
        saveSucceeded();
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString().startsWith("content://media/"));
    }

    @Test
    public void saveAfterWhatToDoDialogShowsTheNewSave() {
        activity.findViewById(ViewIds.btn_magic).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The test waits until the magic button's dialog has closed before it saves.
        Start.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(ViewIds.btn_save).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String first = shadowOf(saveSucceeded()).getMessage().toString();
        // The negative button closes the success dialog without opening a viewer.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        activity.findViewById(ViewIds.btn_share).performClick();
        // With nothing changed since the save, share asks the what-to-do question instead of
        // saving again.
        assertEquals(activity.getString(StringIds.what_to_do),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // Colouring the bottom half changes the picture, so the next save writes a second file.
        Screen.tapBitmapPoint(activity.mainImage, 300, 150, 200);
        activity.findViewById(ViewIds.btn_save).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String second = shadowOf(saveSucceeded()).getMessage().toString();
        // Each save gets its own file and its own content URI, so the two messages differ.
        assertNotEquals(first, second);
        File[] saved = album().listFiles((dir, name) -> name.matches("img_\\d+\\.png"));
        assertEquals(2, saved.length);
        // The name that sorts later is taken as the newer save.
        File newest = saved[0].getName().compareTo(saved[1].getName()) > 0 ? saved[0] : saved[1];
        assertTrue(second.contains(newest.getPath()));
    }

    @Test
    public void saveThatCannotWriteShowsFailure() throws Exception {
        // A plain file where the album directory must go makes the save fail, so the save-failed
        // toast shows instead of the success dialog.
        assertTrue(album().createNewFile());
        activity.findViewById(ViewIds.btn_save).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String failed = activity.getString(StringIds.msg_save_failed);
        Start.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }
}

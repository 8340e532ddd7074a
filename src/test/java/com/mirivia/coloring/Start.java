package com.mirivia.coloring;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import host.MediaStoreStandIn;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start: launches ColoringActivity as Android's launcher would (create, start, resume, the
 * first layout pass), lets the main looper run until the gallery is open, and writes a picture of
 * the screen to target/screen.png. It does the host's part only: it registers the music that the
 * media player opens and the media store stand-in that the media scanner reaches.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static ActivityController<ColoringActivity> launch() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.mirivia.coloring/"
                + SoundIds.cool_funny_bounce_music), new ShadowMediaPlayer.MediaInfo());
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName("com.mirivia.coloring", ColoringActivity.class.getName()));
        ActivityController<ColoringActivity> controller = Robolectric.buildActivity(ColoringActivity.class, launcher).setup();
        runUntil(() -> controller.get().mainImage.getVisibility() == View.GONE);
        return controller;
    }

    /** Runs the main looper, and lets background threads run, until the condition holds. */
    static void runUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void start() throws IOException {
        ColoringActivity activity = launch().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        OutputStream out = new FileOutputStream("target/screen.png");
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}

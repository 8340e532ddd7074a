/*
 * Drives ColoringActivity in Robolectric through its start, the gallery and action bar buttons,
 * the back key, the banner's lifecycle, the stored user id, music and sound effects. Each test
 * starts its own activity through Start.launch and then acts on views as a user would, by
 * performClick or onKeyDown. After pressing dialog buttons, the tests idle the main looper so that
 * posted work runs before the checks.
 */
package com.mirivia.coloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.mirivia.coloring.util.SoundPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColoringActivityTest {

    @Test
    public void startLoadsPictureAndOpensGalleryOnFirstCategory() {
        ColoringActivity activity = Start.launch().get();
        assertNotNull(activity.mainImage.getWorkingBitmap());
        assertEquals(3, activity.galleryAdapter.getCount());
        assertEquals("images/circle.png", ((com.mirivia.coloring.model.ImageEntry) activity.galleryAdapter.getItem(0)).getImagePath());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.layout_gallery).getVisibility());
        assertTrue(activity.imagesButton.isSelected());
        assertEquals(View.GONE, activity.findViewById(ViewIds.btn_magic).getVisibility());
    }

    @Test
    public void imagesButtonAndBackCloseAndReopenGallery() {
        ColoringActivity activity = Start.launch().get();
        View gallery = activity.findViewById(ViewIds.layout_gallery);
        // The gallery starts open, so this first click closes it and shows the picture.
        activity.imagesButton.performClick();
        assertEquals(View.GONE, gallery.getVisibility());
        assertEquals(View.VISIBLE, activity.mainImage.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.btn_magic).getVisibility());

        // Opening the action bar first shows that reopening the gallery also hides the bar.
        activity.findViewById(ViewIds.btn_more).performClick();
        activity.imagesButton.performClick();
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.layout_action_buttons).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.btn_magic).getVisibility());

        // With the gallery open, back closes it and unselects the images button instead of asking
        // to quit.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, gallery.getVisibility());
        assertFalse(activity.imagesButton.isSelected());
    }

    @Test
    public void moreButtonSlidesActionBarInAndOut() {
        ColoringActivity activity = Start.launch().get();
        activity.imagesButton.performClick();
        View more = activity.findViewById(ViewIds.btn_more);
        View bar = activity.findViewById(ViewIds.layout_action_buttons);
        more.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // getCreatedFromResId tells which drawable the button now shows: ic_less while the bar is
        // out, and ic_more once it slides back.
        assertEquals(DrawableIds.ic_less, shadowOf(more.getBackground()).getCreatedFromResId());
        more.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(DrawableIds.ic_more, shadowOf(more.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backWithGalleryClosedAsksToQuit() {
        ColoringActivity activity = Start.launch().get();
        activity.imagesButton.performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // True means the activity consumed the key and showed the quit dialog; the negative button
        // only dismisses it, and the positive one below finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(StringIds.quit_msg), shadowOf(quit).getMessage().toString());
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerFollowsTheActivity() {
        ActivityController<ColoringActivity> controller = Start.launch();
        ColoringActivity activity = controller.get();
        AdView banner = (AdView) ((LinearLayout) activity.findViewById(ViewIds.layout_adView)).getChildAt(0);
        // One ad loads at launch and picking a picture loads another; pause, resume and destroy of
        // the activity then reach the banner.
        assertEquals(1, banner.getLoadCount());
        Screen.pickPicture(activity, 1);
        assertEquals(2, banner.getLoadCount());
        controller.pause();
        assertTrue(banner.isPaused());
        controller.resume();
        assertFalse(banner.isPaused());
        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }

    @Test
    public void userIdIsMadeOnceAndKept() {
        Start.launch();
        // The first launch creates the id, and every later launch must read back the same UUID
        // from the preferences file rather than replace it.
        String userId = Start.launch().get().getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("UUID", null);
        assertNotNull(userId);
        Start.launch();
        assertEquals(userId, Start.launch().get().getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("UUID", null));
    }

    @Test
    public void musicButtonStartsAndPausesLoopingMusic() {
        List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        // Records each MediaPlayer the activity creates; the last one is the current player, which
        // is read again after each resume in case it was replaced.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<ColoringActivity> controller = Start.launch();
        View music = controller.get().findViewById(ViewIds.btn_music);
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isLooping());
        // The music loops but stays silent until the button is pressed, and each press toggles it.
        assertFalse(player.isPlaying());
        music.performClick();
        assertTrue(player.isPlaying());
        music.performClick();
        assertFalse(player.isPlaying());

        music.performClick();
        // Pause and resume keep the user's choice: music plays again only if it was on when
        // paused.
        controller.pause().resume();
        assertTrue(players.get(players.size() - 1).isPlaying());
        music.performClick();
        controller.pause().resume();
        assertFalse(players.get(players.size() - 1).isPlaying());
    }

    @Test
    public void soundButtonSilencesAndRestoresEffects() throws Exception {
        ColoringActivity activity = Start.launch().get();
        // Reflection reaches the singleton's private pool so that its shadow can report which
        // resources were played.
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(SoundPlayer.getInstance(activity)));
        View sound = activity.findViewById(ViewIds.btn_sound);
        View undo = activity.findViewById(ViewIds.btn_undo);

        sound.performClick();
        // Clearing after muting discards earlier plays, so the check below sees only what the undo
        // press played.
        sounds.clearPlayed();
        undo.performClick();
        assertFalse(sounds.wasResourcePlayed(SoundIds.button_press));

        sound.performClick();
        // Unmuted, the same undo press plays button_press again.
        undo.performClick();
        assertTrue(sounds.wasResourcePlayed(SoundIds.button_press));
    }
}

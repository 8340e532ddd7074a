/*
 * Keeps one SoundPool per application with every effect loaded at construction. Callers pass one
 * of the index constants, which playSound maps through loadedIds to the pool's own sound id, and
 * setEnabled mutes or restores all effects at once.
 */
package com.mirivia.coloring.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.mirivia.coloring.SoundIds;

/**
 * Plays the short sound effects of the buttons and the gallery. Each sound is loaded once.
 */
@SuppressWarnings("deprecation")
public class SoundPlayer {
    /**
     * These are indexes into sounds, not resource ids, so they must keep matching its order.
     */
    public static final int pressId = 0;
    public static final int swipeId = 1;
    public static final int spellId = 2;
    public static final int spellAltId = 3;

    private static final int[] sounds = { SoundIds.button_press, SoundIds.swipe1,
            SoundIds.magic_spell_trick_sound_001, SoundIds.magic_spell_trick_sound_002 };

    private static SoundPlayer instance;

    private final Context context;
    /**
     * maxStreams is sounds.length, so all four effects can sound at once.
     */
    private final SoundPool soundPool = new SoundPool(sounds.length, AudioManager.STREAM_MUSIC, 0);
    private final int[] loadedIds = new int[sounds.length];
    private boolean enabled = true;

    private SoundPlayer(Context context) {
        this.context = context;
        for (int i = 0; i < sounds.length; i++) {
            loadedIds[i] = soundPool.load(context, sounds[i], 1);
        }
    }

    /**
     * One player for each application.
     */
    public static synchronized SoundPlayer getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new SoundPlayer(application);
        }
        return instance;
    }

    public void playSound(int soundId) {
        if (enabled) {
            // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException; while disabled,
            // nothing is checked or played.
            soundPool.play(loadedIds[soundId], 1f, 1f, 1, 0, 1f);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

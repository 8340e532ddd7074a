/*
 * Re-exports the R.raw ids of nine bundled audio resources as public constants. Each line names a
 * resource under res/raw, so removing or renaming one stops this class compiling until the line is
 * changed.
 */
package com.mirivia.coloring;

public final class SoundIds {
    public static final int button_press = R.raw.button_press;
    public static final int cool_funny_bounce_music = R.raw.cool_funny_bounce_music;
    public static final int magic_bell_2 = R.raw.magic_bell_2;
    public static final int magic_spell_trick_sound_001 = R.raw.magic_spell_trick_sound_001;
    public static final int magic_spell_trick_sound_002 = R.raw.magic_spell_trick_sound_002;
    public static final int multimedia_button_click_029 = R.raw.multimedia_button_click_029;
    public static final int swipe1 = R.raw.swipe1;
    public static final int swipe2 = R.raw.swipe2;
    public static final int swipe3 = R.raw.swipe3;
}

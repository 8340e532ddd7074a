/*
 * Holds integer identifiers for animation resources as public constants, covering slide, push,
 * scale and wave animations. Most are written as fixed literals, while the two slow slide entries
 * copy their values from R.anim.
 */
package com.mirivia.coloring;

public final class AnimRes {
    public static final int layout_bottom_to_top_slide=0x7f040000;
    public static final int layout_top_to_bottom_slide=0x7f040001;
    public static final int layout_wave_scale=0x7f040002;
    public static final int push_left_in=0x7f040003;
    public static final int push_left_out=0x7f040004;
    public static final int scale_down=0x7f040005;
    public static final int scale_up=0x7f040006;
    public static final int slide_bottom_to_top=0x7f040007;
    /**
     * Taken from R.anim rather than written as a literal, so this value follows that class if its
     * resource numbering changes; the slow top-to-bottom entry works the same way.
     */
    public static final int slide_bottom_to_top_slow=R.anim.slide_bottom_to_top_slow;
    public static final int slide_in_from_left=0x7f040009;
    public static final int slide_in_from_right=0x7f04000a;
    public static final int slide_left=0x7f04000b;
    public static final int slide_out_to_left=0x7f04000c;
    public static final int slide_out_to_right=0x7f04000d;
    public static final int slide_right=0x7f04000e;
    public static final int slide_top_to_bottom=0x7f04000f;
    public static final int slide_top_to_bottom_slow=R.anim.slide_top_to_bottom_slow;
    public static final int wave_scale=0x7f040011;

  }

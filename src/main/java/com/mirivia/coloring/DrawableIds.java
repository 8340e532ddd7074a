/*
 * Mirrors the app's R.drawable ids as public static final int fields, so any package can name a
 * drawable through DrawableIds. Each field copies the R field of the same name, so deleting or
 * renaming a drawable resource stops this class compiling until the matching line is edited. The
 * Android build generates these numbers and they can change from one build to the next, so pass
 * them to resource lookups at run time but never save them to disk or preferences. The class holds
 * only constants, with no state and no call order.
 */
package com.mirivia.coloring;

/**
 * Final, so it cannot be subclassed; nothing here needs an instance, since every member is static.
 */
public final class DrawableIds {

    /**
     * Writing com.mirivia.coloring.R in full names the same class as plain R, because this file is
     * in that package; LayoutIds uses the short form.
     */
    public static final int bg_header = com.mirivia.coloring.R.drawable.bg_header;
    public static final int bg_primary_toolbar = com.mirivia.coloring.R.drawable.bg_primary_toolbar;
    public static final int bg_secondary_toolbar = com.mirivia.coloring.R.drawable.bg_secondary_toolbar;
    public static final int bg_submenu_left = com.mirivia.coloring.R.drawable.bg_submenu_left;
    /**
     * bg_top and bg_top2 are two different resources; the digit is part of the resource name, not
     * an index.
     */
    public static final int bg_top = com.mirivia.coloring.R.drawable.bg_top;
    public static final int bg_top2 = com.mirivia.coloring.R.drawable.bg_top2;
    public static final int blue_btn = com.mirivia.coloring.R.drawable.blue_btn;
    /**
     * box, box_gradient and box_selected are three separate drawables with three separate ids;
     * choosing between them is left to the code that reads them.
     */
    public static final int box = com.mirivia.coloring.R.drawable.box;
    public static final int box_gradient = com.mirivia.coloring.R.drawable.box_gradient;
    public static final int box_selected = com.mirivia.coloring.R.drawable.box_selected;
    /**
     * Most btn_ entries come in pairs such as btn_close and btn_close_on; each half is its own
     * resource with its own id, so code that swaps between them must reference both fields.
     */
    public static final int btn = com.mirivia.coloring.R.drawable.btn;
    public static final int btn_close = com.mirivia.coloring.R.drawable.btn_close;
    public static final int btn_close_on = com.mirivia.coloring.R.drawable.btn_close_on;
    public static final int btn_info = com.mirivia.coloring.R.drawable.btn_info;
    public static final int btn_info_on = com.mirivia.coloring.R.drawable.btn_info_on;
    public static final int btn_less = com.mirivia.coloring.R.drawable.btn_less;
    public static final int btn_less_on = com.mirivia.coloring.R.drawable.btn_less_on;
    public static final int btn_magic_stick = com.mirivia.coloring.R.drawable.btn_magic_stick;
    public static final int btn_magic_stick_on = com.mirivia.coloring.R.drawable.btn_magic_stick_on;
    public static final int btn_more = com.mirivia.coloring.R.drawable.btn_more;
    public static final int btn_more_on = com.mirivia.coloring.R.drawable.btn_more_on;
    /**
     * btn_music and btn_sound each have three entries, plain, _off and _on, again three separate
     * ids.
     */
    public static final int btn_music = com.mirivia.coloring.R.drawable.btn_music;
    public static final int btn_music_off = com.mirivia.coloring.R.drawable.btn_music_off;
    public static final int btn_music_on = com.mirivia.coloring.R.drawable.btn_music_on;
    public static final int btn_off = com.mirivia.coloring.R.drawable.btn_off;
    public static final int btn_on = com.mirivia.coloring.R.drawable.btn_on;
    public static final int btn_paint = com.mirivia.coloring.R.drawable.btn_paint;
    public static final int btn_paint_on = com.mirivia.coloring.R.drawable.btn_paint_on;
    /**
     * Five btn_pencil entries follow; btn_pencil_up and btn_pencil_up_1 are distinct resources
     * despite the shared stem.
     */
    public static final int btn_pencil = com.mirivia.coloring.R.drawable.btn_pencil;
    public static final int btn_pencil_gradient = com.mirivia.coloring.R.drawable.btn_pencil_gradient;
    public static final int btn_pencil_gradient_up = com.mirivia.coloring.R.drawable.btn_pencil_gradient_up;
    public static final int btn_pencil_up = com.mirivia.coloring.R.drawable.btn_pencil_up;
    public static final int btn_pencil_up_1 = com.mirivia.coloring.R.drawable.btn_pencil_up_1;
    public static final int btn_replay = com.mirivia.coloring.R.drawable.btn_replay;
    public static final int btn_replay_on = com.mirivia.coloring.R.drawable.btn_replay_on;
    public static final int btn_save = com.mirivia.coloring.R.drawable.btn_save;
    public static final int btn_save_on = com.mirivia.coloring.R.drawable.btn_save_on;
    public static final int btn_share = com.mirivia.coloring.R.drawable.btn_share;
    public static final int btn_share_on = com.mirivia.coloring.R.drawable.btn_share_on;
    public static final int btn_sound = com.mirivia.coloring.R.drawable.btn_sound;
    public static final int btn_sound_off = com.mirivia.coloring.R.drawable.btn_sound_off;
    public static final int btn_sound_on = com.mirivia.coloring.R.drawable.btn_sound_on;
    public static final int btn_star = com.mirivia.coloring.R.drawable.btn_star;
    public static final int btn_star_on = com.mirivia.coloring.R.drawable.btn_star_on;
    public static final int btn_undo = com.mirivia.coloring.R.drawable.btn_undo;
    public static final int btn_undo_on = com.mirivia.coloring.R.drawable.btn_undo_on;
    /**
     * The common_signin_btn_ block has 24 entries, 12 for icon and 12 for text, each set split
     * into dark and light forms.
     */
    public static final int common_signin_btn_icon_dark = com.mirivia.coloring.R.drawable.common_signin_btn_icon_dark;
    public static final int common_signin_btn_icon_disabled_dark = com.mirivia.coloring.R.drawable.common_signin_btn_icon_disabled_dark;
    public static final int common_signin_btn_icon_disabled_focus_dark = com.mirivia.coloring.R.drawable.common_signin_btn_icon_disabled_focus_dark;
    public static final int common_signin_btn_icon_disabled_focus_light = com.mirivia.coloring.R.drawable.common_signin_btn_icon_disabled_focus_light;
    public static final int common_signin_btn_icon_disabled_light = com.mirivia.coloring.R.drawable.common_signin_btn_icon_disabled_light;
    public static final int common_signin_btn_icon_focus_dark = com.mirivia.coloring.R.drawable.common_signin_btn_icon_focus_dark;
    public static final int common_signin_btn_icon_focus_light = com.mirivia.coloring.R.drawable.common_signin_btn_icon_focus_light;
    public static final int common_signin_btn_icon_light = com.mirivia.coloring.R.drawable.common_signin_btn_icon_light;
    public static final int common_signin_btn_icon_normal_dark = com.mirivia.coloring.R.drawable.common_signin_btn_icon_normal_dark;
    public static final int common_signin_btn_icon_normal_light = com.mirivia.coloring.R.drawable.common_signin_btn_icon_normal_light;
    public static final int common_signin_btn_icon_pressed_dark = com.mirivia.coloring.R.drawable.common_signin_btn_icon_pressed_dark;
    public static final int common_signin_btn_icon_pressed_light = com.mirivia.coloring.R.drawable.common_signin_btn_icon_pressed_light;
    /**
     * The text half mirrors the icon half entry for entry: each icon name has a text counterpart
     * with the same suffix.
     */
    public static final int common_signin_btn_text_dark = com.mirivia.coloring.R.drawable.common_signin_btn_text_dark;
    public static final int common_signin_btn_text_disabled_dark = com.mirivia.coloring.R.drawable.common_signin_btn_text_disabled_dark;
    public static final int common_signin_btn_text_disabled_focus_dark = com.mirivia.coloring.R.drawable.common_signin_btn_text_disabled_focus_dark;
    public static final int common_signin_btn_text_disabled_focus_light = com.mirivia.coloring.R.drawable.common_signin_btn_text_disabled_focus_light;
    public static final int common_signin_btn_text_disabled_light = com.mirivia.coloring.R.drawable.common_signin_btn_text_disabled_light;
    public static final int common_signin_btn_text_focus_dark = com.mirivia.coloring.R.drawable.common_signin_btn_text_focus_dark;
    public static final int common_signin_btn_text_focus_light = com.mirivia.coloring.R.drawable.common_signin_btn_text_focus_light;
    public static final int common_signin_btn_text_light = com.mirivia.coloring.R.drawable.common_signin_btn_text_light;
    public static final int common_signin_btn_text_normal_dark = com.mirivia.coloring.R.drawable.common_signin_btn_text_normal_dark;
    public static final int common_signin_btn_text_normal_light = com.mirivia.coloring.R.drawable.common_signin_btn_text_normal_light;
    public static final int common_signin_btn_text_pressed_dark = com.mirivia.coloring.R.drawable.common_signin_btn_text_pressed_dark;
    public static final int common_signin_btn_text_pressed_light = com.mirivia.coloring.R.drawable.common_signin_btn_text_pressed_light;
    /**
     * The ic_ entries share stems with several btn_ entries, such as ic_save with btn_save and
     * ic_undo with btn_undo, but each is a separate drawable with a separate id.
     */
    public static final int ic_btn = com.mirivia.coloring.R.drawable.ic_btn;
    public static final int ic_color = com.mirivia.coloring.R.drawable.ic_color;
    public static final int ic_color_gradient = com.mirivia.coloring.R.drawable.ic_color_gradient;
    public static final int ic_erase_all = com.mirivia.coloring.R.drawable.ic_erase_all;
    public static final int ic_gradient = com.mirivia.coloring.R.drawable.ic_gradient;
    public static final int ic_images = com.mirivia.coloring.R.drawable.ic_images;
    public static final int ic_info = com.mirivia.coloring.R.drawable.ic_info;
    public static final int ic_less = com.mirivia.coloring.R.drawable.ic_less;
    public static final int ic_magic = com.mirivia.coloring.R.drawable.ic_magic;
    public static final int ic_more = com.mirivia.coloring.R.drawable.ic_more;
    public static final int ic_music = com.mirivia.coloring.R.drawable.ic_music;
    /**
     * The four ic_plusone entries differ only in their size word: medium, small, standard and
     * tall.
     */
    public static final int ic_plusone_medium_off_client = com.mirivia.coloring.R.drawable.ic_plusone_medium_off_client;
    public static final int ic_plusone_small_off_client = com.mirivia.coloring.R.drawable.ic_plusone_small_off_client;
    public static final int ic_plusone_standard_off_client = com.mirivia.coloring.R.drawable.ic_plusone_standard_off_client;
    public static final int ic_plusone_tall_off_client = com.mirivia.coloring.R.drawable.ic_plusone_tall_off_client;
    public static final int ic_save = com.mirivia.coloring.R.drawable.ic_save;
    public static final int ic_share = com.mirivia.coloring.R.drawable.ic_share;
    public static final int ic_sound = com.mirivia.coloring.R.drawable.ic_sound;
    public static final int ic_star = com.mirivia.coloring.R.drawable.ic_star;
    public static final int ic_undo = com.mirivia.coloring.R.drawable.ic_undo;
    public static final int list_item_selector = com.mirivia.coloring.R.drawable.list_item_selector;
    public static final int menubar = com.mirivia.coloring.R.drawable.menubar;
    public static final int menubar_vertical = com.mirivia.coloring.R.drawable.menubar_vertical;
    /**
     * powered_by_google_dark and powered_by_google_light form a dark and light pair, like the
     * common_signin_btn_ entries.
     */
    public static final int powered_by_google_dark = com.mirivia.coloring.R.drawable.powered_by_google_dark;
    public static final int powered_by_google_light = com.mirivia.coloring.R.drawable.powered_by_google_light;
    /**
     * settings and settings_on follow the same plain and _on naming as the btn_ pairs.
     */
    public static final int settings = com.mirivia.coloring.R.drawable.settings;
    public static final int settings_on = com.mirivia.coloring.R.drawable.settings_on;
    /**
     * Below this point the list is not alphabetical; order has no effect, since each constant is
     * read by name.
     */
    public static final int splash_screen = com.mirivia.coloring.R.drawable.splash_screen;
    /**
     * transparent_background and translucent_background are different resources whose names differ
     * by only a few letters; check which one is meant before swapping them.
     */
    public static final int transparent_background = com.mirivia.coloring.R.drawable.transparent_background;
    public static final int translucent_background = com.mirivia.coloring.R.drawable.translucent_background;
    public static final int screen_background_black = com.mirivia.coloring.R.drawable.screen_background_black;
    /**
     * red, blue, green and yellow are drawable resource ids, not ARGB color values; resolve them
     * through Resources before using them where a color is expected.
     */
    public static final int red = com.mirivia.coloring.R.drawable.red;
    public static final int blue = com.mirivia.coloring.R.drawable.blue;
    public static final int green = com.mirivia.coloring.R.drawable.green;
    public static final int yellow = com.mirivia.coloring.R.drawable.yellow;
}

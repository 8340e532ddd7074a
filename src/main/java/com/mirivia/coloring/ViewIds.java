/*
 * Mirrors the app's R.id view ids as public static final int fields, so any package can pass them
 * to findViewById and similar lookups. Each field copies the R.id field of the same name, so
 * removing an id from the layouts stops this class compiling until its line is removed too. The
 * build assigns these numbers, which differ from those of the drawable and string ids that share a
 * name, and they should not be stored.
 */
package com.mirivia.coloring;

public final class ViewIds {

    /**
     * Ids are ordered alphabetically by name; the order has no effect on lookups.
     */
    public static final int book_now = com.mirivia.coloring.R.id.book_now;
    public static final int btnInviteCancel = com.mirivia.coloring.R.id.btnInviteCancel;
    public static final int btnInviteOk = com.mirivia.coloring.R.id.btnInviteOk;
    /**
     * The ten btn_ ids run from btn_close to btn_undo. btn_close here is an R.id value, while
     * DrawableIds.btn_close shares the name but comes from R.drawable, so the two are not
     * interchangeable.
     */
    public static final int btn_close = com.mirivia.coloring.R.id.btn_close;
    public static final int btn_erase_all = com.mirivia.coloring.R.id.btn_erase_all;
    public static final int btn_images = com.mirivia.coloring.R.id.btn_images;
    public static final int btn_magic = com.mirivia.coloring.R.id.btn_magic;
    public static final int btn_more = com.mirivia.coloring.R.id.btn_more;
    public static final int btn_music = com.mirivia.coloring.R.id.btn_music;
    public static final int btn_save = com.mirivia.coloring.R.id.btn_save;
    public static final int btn_share = com.mirivia.coloring.R.id.btn_share;
    public static final int btn_sound = com.mirivia.coloring.R.id.btn_sound;
    public static final int btn_undo = com.mirivia.coloring.R.id.btn_undo;
    public static final int buyButton = com.mirivia.coloring.R.id.buyButton;
    public static final int buy_now = com.mirivia.coloring.R.id.buy_now;
    public static final int buy_with_google = com.mirivia.coloring.R.id.buy_with_google;
    public static final int classic = com.mirivia.coloring.R.id.classic;
    public static final int colorBtn = com.mirivia.coloring.R.id.colorBtn;
    public static final int colorLayout = com.mirivia.coloring.R.id.colorLayout;
    public static final int colorsFrame = com.mirivia.coloring.R.id.colorsFrame;
    public static final int colorsListView = com.mirivia.coloring.R.id.colorsListView;
    /**
     * email1, email2 and email3 match StringIds field names but are R.id values, so each pair
     * holds different numbers.
     */
    public static final int email1 = com.mirivia.coloring.R.id.email1;
    public static final int email2 = com.mirivia.coloring.R.id.email2;
    public static final int email3 = com.mirivia.coloring.R.id.email3;
    public static final int frameLayout_image = com.mirivia.coloring.R.id.frameLayout_image;
    public static final int gradientColorBtn = com.mirivia.coloring.R.id.gradientColorBtn;
    public static final int gradientColorLayout = com.mirivia.coloring.R.id.gradientColorLayout;
    public static final int grayscale = com.mirivia.coloring.R.id.grayscale;
    public static final int holo_dark = com.mirivia.coloring.R.id.holo_dark;
    public static final int holo_light = com.mirivia.coloring.R.id.holo_light;
    public static final int hybrid = com.mirivia.coloring.R.id.hybrid;
    /**
     * images_grid and main_image are only id numbers; this class holds no views and no references
     * to the activity's fields.
     */
    public static final int images_grid = com.mirivia.coloring.R.id.images_grid;
    public static final int imgview = com.mirivia.coloring.R.id.imgview;
    public static final int layout_action_buttons = com.mirivia.coloring.R.id.layout_action_buttons;
    public static final int layout_adView = com.mirivia.coloring.R.id.layout_adView;
    public static final int layout_color_buttons = com.mirivia.coloring.R.id.layout_color_buttons;
    public static final int layout_gallery = com.mirivia.coloring.R.id.layout_gallery;
    public static final int layout_main = com.mirivia.coloring.R.id.layout_main;
    public static final int layout_menu = com.mirivia.coloring.R.id.layout_menu;
    public static final int main_frame = com.mirivia.coloring.R.id.main_frame;
    public static final int main_image = com.mirivia.coloring.R.id.main_image;
    /**
     * match_parent, wrap_content, none and normal are view ids here, not ViewGroup.LayoutParams
     * values; they are plain R.id numbers.
     */
    public static final int match_parent = com.mirivia.coloring.R.id.match_parent;
    public static final int monochrome = com.mirivia.coloring.R.id.monochrome;
    public static final int none = com.mirivia.coloring.R.id.none;
    public static final int normal = com.mirivia.coloring.R.id.normal;
    public static final int production = com.mirivia.coloring.R.id.production;
    public static final int sandbox = com.mirivia.coloring.R.id.sandbox;
    public static final int satellite = com.mirivia.coloring.R.id.satellite;
    public static final int selectionDetails = com.mirivia.coloring.R.id.selectionDetails;
    public static final int strict_sandbox = com.mirivia.coloring.R.id.strict_sandbox;
    public static final int terrain = com.mirivia.coloring.R.id.terrain;
    /**
     * textEmail1 to textEmail3 are ids separate from email1 to email3; both sets exist in R.id.
     */
    public static final int textEmail1 = com.mirivia.coloring.R.id.textEmail1;
    public static final int textEmail2 = com.mirivia.coloring.R.id.textEmail2;
    public static final int textEmail3 = com.mirivia.coloring.R.id.textEmail3;
    public static final int textFacebook = com.mirivia.coloring.R.id.textFacebook;
    public static final int textInvitation = com.mirivia.coloring.R.id.textInvitation;
    public static final int textWebSite = com.mirivia.coloring.R.id.textWebSite;
    public static final int webview = com.mirivia.coloring.R.id.webview;
    public static final int wrap_content = com.mirivia.coloring.R.id.wrap_content;
}

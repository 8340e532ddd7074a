/*
 * Mirrors the app's R.string ids as public static final int fields. Each value is a resource id,
 * not text: pass it to a method that takes a string resource, such as
 * AlertDialog.Builder.setMessage, or resolve it with getString. If a string is removed from the
 * resources, its line here stops compiling. The build assigns these ids, so they should not be
 * persisted. The class keeps no state.
 */
package com.mirivia.coloring;

public final class StringIds {
    /**
     * Entries are alphabetical down to yes; admobAppId and admobInterstitialAdId are appended
     * after it.
     */
    public static final int auth_client_needs_enabling_title = R.string.auth_client_needs_enabling_title;
    public static final int auth_client_needs_installation_title = R.string.auth_client_needs_installation_title;
    public static final int auth_client_needs_update_title = R.string.auth_client_needs_update_title;
    public static final int auth_client_play_services_err_notification_msg = R.string.auth_client_play_services_err_notification_msg;
    public static final int auth_client_requested_by_msg = R.string.auth_client_requested_by_msg;
    public static final int auth_client_using_bad_version_title = R.string.auth_client_using_bad_version_title;
    public static final int cancel = R.string.cancel;
    public static final int cannot_share = R.string.cannot_share;
    /**
     * The 23 common_google_play_services_ entries keep the full resource names, so renaming any of
     * them means editing both the resources and this line.
     */
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public static final int common_google_play_services_error_notification_requested_by_msg = R.string.common_google_play_services_error_notification_requested_by_msg;
    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public static final int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
    /**
     * install_text_phone and install_text_tablet are two separate strings; picking one is up to
     * the caller.
     */
    public static final int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    public static final int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;
    public static final int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;
    public static final int common_google_play_services_needs_enabling_title = R.string.common_google_play_services_needs_enabling_title;
    public static final int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;
    public static final int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;
    public static final int common_google_play_services_notification_needs_installation_title = R.string.common_google_play_services_notification_needs_installation_title;
    public static final int common_google_play_services_notification_needs_update_title = R.string.common_google_play_services_notification_needs_update_title;
    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int common_google_play_services_unsupported_date_text = R.string.common_google_play_services_unsupported_date_text;
    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public static final int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public static final int common_signin_button_text = R.string.common_signin_button_text;
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
    public static final int done_with_app = R.string.done_with_app;
    public static final int email = R.string.email;
    /**
     * email1, email2 and email3 here are R.string ids. ViewIds has fields with the same names that
     * come from R.id and hold different numbers, so the class name decides which one is meant.
     */
    public static final int email1 = R.string.email1;
    public static final int email2 = R.string.email2;
    public static final int email3 = R.string.email3;
    public static final int images = R.string.images;
    public static final int invite = R.string.invite;
    /**
     * magic_coloring is the message of the confirmation dialog that MagicButtonClickListener
     * builds.
     */
    public static final int magic_coloring = R.string.magic_coloring;
    /**
     * The msg_ entries are text ids like the rest; msg_save_succeeded_dialog_ has five entries:
     * body_format, cancel, share, title and view.
     */
    public static final int msg_dialog_cancel = R.string.msg_dialog_cancel;
    public static final int msg_dialog_ok = R.string.msg_dialog_ok;
    public static final int msg_dialog_send = R.string.msg_dialog_send;
    public static final int msg_facebook = R.string.msg_facebook;
    public static final int msg_save = R.string.msg_save;
    public static final int msg_save_failed = R.string.msg_save_failed;
    public static final int msg_save_succeeded_dialog_body_format = R.string.msg_save_succeeded_dialog_body_format;
    public static final int msg_save_succeeded_dialog_cancel = R.string.msg_save_succeeded_dialog_cancel;
    public static final int msg_save_succeeded_dialog_share = R.string.msg_save_succeeded_dialog_share;
    public static final int msg_save_succeeded_dialog_title = R.string.msg_save_succeeded_dialog_title;
    public static final int msg_save_succeeded_dialog_view = R.string.msg_save_succeeded_dialog_view;
    public static final int msg_saving = R.string.msg_saving;
    public static final int msg_scan_failed = R.string.msg_scan_failed;
    public static final int msg_scanning = R.string.msg_scanning;
    public static final int msg_sendImage_label = R.string.msg_sendImage_label;
    public static final int msg_share_failed = R.string.msg_share_failed;
    public static final int msg_website = R.string.msg_website;
    /**
     * yes and no label the buttons of both the restart and the magic-coloring dialogs, so editing
     * either string changes both dialogs.
     */
    public static final int no = R.string.no;
    public static final int please_wait = R.string.please_wait;
    public static final int quit_msg = R.string.quit_msg;
    /**
     * restart is the message of the dialog that RestartClickListener shows.
     */
    public static final int restart = R.string.restart;
    public static final int save = R.string.save;
    public static final int share_subject = R.string.share_subject;
    public static final int url_ad_manager = R.string.url_ad_manager;
    public static final int url_info = R.string.url_info;
    public static final int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;
    public static final int what_to_do = R.string.what_to_do;
    public static final int yes = R.string.yes;
    /**
     * admobAppId and admobInterstitialAdId are string resource ids like the others; the text they
     * name is read from the resources at run time, not stored in this class.
     */
    public static final int admobAppId = R.string.admobAppId;
    public static final int admobInterstitialAdId = R.string.admobInterstitialAdId;
}

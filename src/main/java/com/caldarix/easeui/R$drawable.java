package com.caldarix.easeui;

/**
 * Drawable resource IDs. Names ending in _normal and _pressed are separate images. A state
 * selector or code that swaps between them needs both entries to exist.
 */
public final class R$drawable {
    public static final int color_progressbar = 2130837592;
    public static final int delete_expression = 2130837593;
    public static final int ease_app_panel_video_icon = 2130837597;
    public static final int ease_back = 2130837598;
    public static final int ease_blue_add = 2130837599;
    public static final int ease_chat_edit_normal = 2130837600;
    public static final int ease_chat_face_normal = 2130837601;
    public static final int ease_chat_face_pressed = 2130837602;
    public static final int ease_chat_image_normal = 2130837603;
    public static final int ease_chat_image_pressed = 2130837604;
    public static final int ease_chat_item_file = 2130837605;
    public static final int ease_chat_location_normal = 2130837606;
    public static final int ease_chat_location_pressed = 2130837607;
    public static final int ease_chat_press_speak_btn_normal = 2130837608;
    public static final int ease_chat_press_speak_btn_pressed = 2130837609;
    public static final int ease_chat_send_btn_normal = 2130837610;
    public static final int ease_chat_send_btn_pressed = 2130837611;
    public static final int ease_chat_takepic_normal = 2130837612;
    public static final int ease_chat_takepic_pressed = 2130837613;
    public static final int ease_chat_video_call_receive = 2130837614;
    public static final int ease_chat_video_call_self = 2130837615;
    public static final int ease_chat_voice_call_receive = 2130837616;
    public static final int ease_chat_voice_call_self = 2130837617;
    public static final int ease_chatting_biaoqing_btn_enable = 2130837618;
    public static final int ease_chatting_biaoqing_btn_normal = 2130837619;
    public static final int ease_close_icon = 2130837620;
    public static final int ease_common_tab_bg = 2130837621;
    /**
     * This is a resource ID, so it is always nonzero. Code that treats 0 as "no avatar" can tell
     * it apart from this default.
     */
    public static final int ease_default_avatar = 2130837622;
    public static final int ease_default_expression = 2130837623;
    public static final int ease_delete_expression = 2130837624;
    public static final int ease_dot_emojicon_selected = 2130837625;
    public static final int ease_dot_emojicon_unselected = 2130837626;
    public static final int ease_group_icon = 2130837627;
    public static final int ease_groups_icon = 2130837628;
    public static final int ease_mm_title_back = 2130837629;
    public static final int ease_mm_title_remove = 2130837630;
    public static final int ease_new_friends_icon = 2130837631;
    public static final int ease_open_icon = 2130837632;
    public static final int ease_slidetab_bg_press = 2130837633;
    public static final int ease_unread_dot = 2130837634;
    public static final int ic_launcher = 2130837678;
    public static final int inquiry = 2130837685;
    /**
     * In the theme_* names, the trailing digit is part of the resource name. For example,
     * theme_toolbar_btn_home_fg_normal2 and theme_toolbar_btn_menu_fg_normal are unrelated
     * entries.
     */
    public static final int theme_adrbar_btn_refresh_normal0 = 2130837719;
    public static final int theme_menu_btn_quit_fg_normal0 = 2130837720;
    public static final int theme_toolbar_btn_back_fg_normal0 = 2130837721;
    public static final int theme_toolbar_btn_cleardata_normal0 = 2130837722;
    public static final int theme_toolbar_btn_forward_fg_normal0 = 2130837723;
    public static final int theme_toolbar_btn_home_fg_normal2 = 2130837724;
    public static final int theme_toolbar_btn_menu_fg_normal = 2130837725;
    public static final int theme_toolbar_btn_menu_fg_pressed = 2130837726;
    public static final int theme_toolbar_btn_openfile_normal0 = 2130837727;
    public static final int theme_toolbar_btn_testprocesses_fg_normal0 = 2130837728;
    public static final int theme_toolbar_btn_testwebviews_fg_normal0 = 2130837729;
}

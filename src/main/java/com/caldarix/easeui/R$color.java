package com.caldarix.easeui;

/**
 * Color resource IDs, resolved through the context's Resources at runtime. Each field name must
 * match the declared resource name character for character. A renamed field with an unchanged
 * resource, or the reverse, leaves the lookup pointing at nothing.
 */
public final class R$color {
    /**
     * The colors for read and unread acknowledgements are two separate resources. R$string also
     * has text_ack_msg_readed and text_ack_msg_unread, but a color ID and a string ID are never
     * interchangeable.
     */
    public static final int ack_font_color_readed = 2131558406;
    public static final int ack_font_color_unread = 2131558407;
    public static final int black_deep = 2131558412;
    public static final int bottom_bar_normal_bg = 2131558414;
    public static final int bottom_text_color_normal = 2131558415;
    public static final int btn_answer_normal = 2131558422;
    public static final int btn_answer_pressed = 2131558423;
    public static final int btn_blue_normal = 2131558424;
    public static final int btn_blue_pressed = 2131558425;
    public static final int btn_gray_normal = 2131558426;
    public static final int btn_gray_pressed = 2131558427;
    public static final int btn_gray_pressed_status = 2131558428;
    public static final int btn_green_noraml = 2131558429;
    public static final int btn_green_pressed = 2131558430;
    public static final int btn_login_normal = 2131558431;
    public static final int btn_login_pressed = 2131558432;
    public static final int btn_logout_normal = 2131558433;
    public static final int btn_logout_pressed = 2131558434;
    public static final int btn_pressed_green_solid = 2131558435;
    public static final int btn_register_normal = 2131558436;
    public static final int btn_register_pressed = 2131558437;
    public static final int btn_white_normal = 2131558438;
    public static final int btn_white_pressed = 2131558439;
    public static final int common_bg = 2131558448;
    public static final int common_bottom_bar_normal_bg = 2131558449;
    public static final int common_bottom_bar_selected_bg = 2131558450;
    public static final int common_botton_bar_blue = 2131558451;
    public static final int common_top_bar_blue = 2131558452;
    public static final int divider_list = 2131558457;
    public static final int emojicon_tab_nomal = 2131558458;
    public static final int emojicon_tab_selected = 2131558459;
    public static final int error_item_color = 2131558460;
    public static final int gray_normal = 2131558463;
    public static final int gray_pressed = 2131558464;
    public static final int grid_state_focused = 2131558465;
    public static final int grid_state_pressed = 2131558466;
    /**
     * These holo_* entries are this library's own colors, not the framework's android.R.color
     * entries with similar names. Pass these IDs wherever the library's colors are wanted.
     */
    public static final int holo_blue_bright = 2131558471;
    public static final int holo_green_light = 2131558472;
    public static final int holo_orange_light = 2131558473;
    public static final int holo_red_light = 2131558474;
    public static final int list_itease_primary_color = 2131558478;
    public static final int list_itease_secondary_color = 2131558479;
    public static final int orange = 2131558495;
    public static final int top_bar_normal_bg = 2131558521;
    public static final int voip_interface_text_color = 2131558535;
}

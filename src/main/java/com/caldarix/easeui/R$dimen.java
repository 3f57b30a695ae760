package com.caldarix.easeui;

/**
 * Dimension resource IDs. Resolve them with getDimension or getDimensionPixelSize so the size
 * scales with screen density. The int here is a handle, not a size in pixels.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131296274;
    public static final int activity_vertical_margin = 2131296326;
    public static final int call_button_padding_left = 2131296327;
    public static final int call_button_padding_right = 2131296328;
    public static final int call_button_padding_vertical = 2131296329;
    public static final int chat_nick_margin_left = 2131296331;
    public static final int chat_nick_text_size = 2131296332;
    public static final int field_margin_right = 2131296336;
    public static final int field_textsize = 2131296338;
    public static final int height_row_weixin = 2131296339;
    public static final int height_top_bar = 2131296340;
    public static final int image_thumbnail_size = 2131296269;
    public static final int image_thumbnail_spacing = 2131296270;
    public static final int margin_chat_activity = 2131296348;
    public static final int padding_search_bar = 2131296352;
    public static final int sidebar_text_size = 2131296353;
    public static final int size_avatar = 2131296354;
}

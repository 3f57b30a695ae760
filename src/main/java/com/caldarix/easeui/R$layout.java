package com.caldarix.easeui;

/**
 * Layout resource IDs for setContentView or LayoutInflater.inflate. A view ID from R$id resolves
 * only after the layout containing it has been inflated.
 */
public final class R$layout {
    public static final int activity_x5_main = 2130903074;
    public static final int activity_x5_view = 2130903075;
    public static final int ease_widget_title_bar = 2130903078;
    public static final int refresh_layout = 2130903096;
}

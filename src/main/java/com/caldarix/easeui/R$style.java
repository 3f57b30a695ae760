package com.caldarix.easeui;

/**
 * Style and theme resource IDs, applied through setTheme, a Dialog theme argument or a layout's
 * style attribute. A theme only affects views inflated after it is set, so setTheme must run
 * before setContentView.
 */
public final class R$style {
    public static final int AppTheme = 2131361921;
    public static final int HeadScale = 2131361967;
    public static final int MyAlertDialog = 2131361969;
    public static final int MyDialogStyle = 2131361970;
    public static final int MyDialogStyleBottom = 2131361971;
    public static final int MyDialogStyleTop = 2131361972;
    public static final int bottom_line_edit_text_style = 2131362108;
    public static final int chat_content_date_style = 2131362109;
    public static final int chat_text_name_style = 2131362110;
    public static final int devide_line_eee = 2131362111;
    public static final int nornal_style = 2131362112;
}

package com.caldarix.easeui;

/**
 * View and menu-item IDs from this package's layouts and menus. findViewById with one of these
 * returns null unless a view carrying that ID is present in the hierarchy being searched.
 */
public final class R$id {
    /**
     * This shares its name with R$string.action_settings, but it is a different resource type with
     * a different value. Passing one where the other is expected finds no view or the wrong text.
     */
    public static final int action_settings = 2131624225;
    public static final int bt_filechooser_back = 2131624148;
    public static final int bt_filechooser_flush = 2131624147;
    public static final int bt_filechooser_home = 2131624149;
    public static final int btnBack1 = 2131624087;
    public static final int btnClearData = 2131624093;
    public static final int btnOpenFile = 2131624096;
    public static final int btnRefresh1 = 2131624088;
    public static final int btnTestProcesses1 = 2131624094;
    public static final int btnTestWebviews1 = 2131624095;
    /**
     * close and open are single-word IDs. Any layout that declares an ID with the same name
     * resolves to this same value, so a search must be scoped to the right parent view.
     */
    public static final int close = 2131623963;
    public static final int frame_web_video = 2131624145;
    public static final int image_left = 2131624099;
    public static final int image_right = 2131624102;
    public static final int left_image = 2131624110;
    public static final int left_layout = 2131624098;
    public static final int linear_filechooser_btn_pool = 2131624146;
    public static final int logView1 = 2131624091;
    public static final int menuMore = 2131624092;
    public static final int open = 2131623964;
    public static final int progressBar1 = 2131624089;
    public static final int refreshPool = 2131624151;
    public static final int refreshText = 2131624152;
    public static final int right_image = 2131624111;
    public static final int right_layout = 2131624101;
    public static final int root = 2131624097;
    public static final int toolbar1 = 2131624086;
    public static final int tv_title = 2131624100;
    public static final int webView1 = 2131624090;
    public static final int web_filechooser = 2131624150;
    public static final int x5_webview = 2131624103;
}

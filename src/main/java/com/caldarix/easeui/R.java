package com.caldarix.easeui;

public final class R {
    /**
     * Attribute IDs for the custom view attributes declared by this library. Each value must match the
     * compiled resource table. Every one of these IDs appears in an R$styleable array, and those
     * arrays depend on the relative order of these numbers.
     */
    public static final class attr {
        public static final int bigEmojiconRows = 2130772036;
        public static final int ctsListInitialLetterBg = 2130772028;
        public static final int ctsListInitialLetterColor = 2130772029;
        public static final int ctsListPrimaryTextColor = 2130772025;
        public static final int ctsListPrimaryTextSize = 2130772026;
        public static final int ctsListShowSiderBar = 2130772027;
        public static final int cvsListPrimaryTextColor = 2130772030;
        public static final int cvsListPrimaryTextSize = 2130772033;
        public static final int cvsListSecondaryTextColor = 2130772031;
        public static final int cvsListSecondaryTextSize = 2130772034;
        public static final int cvsListTimeTextColor = 2130772032;
        public static final int cvsListTimeTextSize = 2130772035;
        public static final int emojiconColumns = 2130772037;
        public static final int msgListMyBubbleBackground = 2130772021;
        public static final int msgListOtherBubbleBackground = 2130772022;
        public static final int msgListShowUserAvatar = 2130772023;
        public static final int msgListShowUserNick = 2130772024;
        /**
         * This is the only attribute in R$styleable.EaseChatExtendMenu, so it is read at index 0.
         */
        public static final int numColumns = 2130772020;
        public static final int switchCloseImage = 2130772039;
        public static final int switchOpenImage = 2130772038;
        public static final int switchStatus = 2130772040;
        /**
         * The title bar attributes run from titleBarTitle, the lowest ID, up to titleBarRightText,
         * the highest. R$styleable.EaseTitleBar lists them in that ID order.
         */
        public static final int titleBarBackground = 2130772044;
        public static final int titleBarLeftImage = 2130772042;
        public static final int titleBarLeftText = 2130772047;
        public static final int titleBarRightImage = 2130772043;
        public static final int titleBarRightText = 2130772048;
        public static final int titleBarTitle = 2130772041;
    }

    /**
     * Color resource IDs, resolved through the context's Resources at runtime. Each field name must
     * match the declared resource name character for character. A renamed field with an unchanged
     * resource, or the reverse, leaves the lookup pointing at nothing.
     */
    public static final class color {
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

    /**
     * Dimension resource IDs. Resolve them with getDimension or getDimensionPixelSize so the size
     * scales with screen density. The int here is a handle, not a size in pixels.
     */
    public static final class dimen {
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

    /**
     * Drawable resource IDs. Names ending in _normal and _pressed are separate images. A state
     * selector or code that swaps between them needs both entries to exist.
     */
    public static final class drawable {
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

    /**
     * View and menu-item IDs from this package's layouts and menus. findViewById with one of these
     * returns null unless a view carrying that ID is present in the hierarchy being searched.
     */
    public static final class id {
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
        public static final int left_text = 2131624112;
        public static final int linear_filechooser_btn_pool = 2131624146;
        public static final int logView1 = 2131624091;
        public static final int menuMore = 2131624092;
        public static final int open = 2131623964;
        public static final int progressBar1 = 2131624089;
        public static final int refreshPool = 2131624151;
        public static final int refreshText = 2131624152;
        public static final int right_image = 2131624111;
        public static final int right_layout = 2131624101;
        public static final int right_text = 2131624114;
        public static final int root = 2131624097;
        public static final int toolbar1 = 2131624086;
        public static final int tv_title = 2131624100;
        public static final int webView1 = 2131624090;
        public static final int web_filechooser = 2131624150;
        public static final int x5_webview = 2131624103;
    }

    /**
     * Layout resource IDs for setContentView or LayoutInflater.inflate. A view ID from R$id resolves
     * only after the layout containing it has been inflated.
     */
    public static final class layout {
        public static final int activity_x5_main = 2130903074;
        public static final int activity_x5_view = 2130903075;
        public static final int ease_widget_title_bar = 2130903078;
        public static final int refresh_layout = 2130903096;
    }

    /**
     * Menu resource ID, inflated with MenuInflater. The IDs of its items are in R$id, not here.
     */
    public static final class menu {
        public static final int main = 2131689477;
    }

    /**
     * String resource IDs. Resolve them with getString or getText on the current Resources so the text
     * follows the device locale. The int itself is only a handle: concatenating or formatting it
     * directly yields a number, not the text.
     */
    public static final class string {
        /**
         * Names are kept exactly as declared, mixed case included. A field name and its resource name
         * must stay identical, or the generated constant and the resource table go out of step.
         */
        public static final int Add_a_button_was_clicked = 2131165316;
        public static final int Add_a_friend = 2131165317;
        public static final int Add_group_members_fail = 2131165318;
        public static final int Agree_with_failure = 2131165319;
        public static final int Agreed_to_your_group_chat_application = 2131165320;
        public static final int Application_and_notify = 2131165204;
        public static final int Apply_to_the_group_of = 2131165321;
        public static final int Are_agree_with = 2131165322;
        public static final int Are_connected_to_each_other = 2131165323;
        public static final int Are_logged_out = 2131165324;
        public static final int Are_moving_to_blacklist = 2131165325;
        public static final int Are_removed = 2131165326;
        public static final int Cant_chat_with_yourself = 2131165327;
        public static final int Change_the_group_name = 2131165328;
        public static final int Confirm_password_cannot_be_empty = 2131165329;
        public static final int Connection_failure = 2131165330;
        public static final int Current_version = 2131165205;
        public static final int Delete_failed = 2131165331;
        public static final int Delete_the_contact = 2131165332;
        public static final int Did_not_download = 2131165333;
        public static final int Dissolve_group_chat_tofail = 2131165334;
        public static final int Download_the_pictures = 2131165335;
        /**
         * This is a separate resource from Download_the_pictures, and each can carry different text.
         * The same applies to the other _new pairs below.
         */
        public static final int Download_the_pictures_new = 2131165336;
        public static final int Empty_the_chat_record = 2131165206;
        public static final int Exit_the_group_chat = 2131165207;
        public static final int Exit_the_group_chat_failure = 2131165337;
        public static final int Failed_to_create_groups = 2131165338;
        public static final int Failed_to_download_file = 2131165339;
        public static final int Failed_to_get_group_chat_information = 2131165340;
        public static final int Failed_to_join_the_group_chat = 2131165341;
        public static final int File_does_not_exist = 2131165342;
        public static final int Group_chat = 2131165208;
        public static final int Group_chat_information = 2131165209;
        public static final int Group_chat_profile = 2131165210;
        public static final int Group_name_cannot_be_empty = 2131165343;
        public static final int Group_of_Lord = 2131165211;
        public static final int Hands_free = 2131165212;
        public static final int Has_agreed_to = 2131165344;
        public static final int Has_agreed_to_your_friend_request = 2131165345;
        public static final int Has_been_cancelled = 2131165346;
        public static final int Has_refused_to = 2131165347;
        public static final int Have_downloaded = 2131165348;
        public static final int In_the_call = 2131165349;
        public static final int Into_the_blacklist = 2131165350;
        public static final int Introduction = 2131165213;
        public static final int Invite_you_to_join_a_group_chat = 2131165351;
        public static final int Is_download_voice_click_later = 2131165352;
        public static final int Is_landing = 2131165353;
        public static final int Is_loading = 2131165354;
        public static final int Is_moved_into_blacklist = 2131165355;
        public static final int Is_not_yet_connected_to_the_server = 2131165356;
        public static final int Is_sending_a_request = 2131165357;
        public static final int Is_the_registered = 2131165358;
        public static final int Is_to_create_a_group_chat = 2131165359;
        public static final int Is_unblock = 2131165360;
        public static final int Join_the_group_chat = 2131165361;
        public static final int Log_Upload_failed = 2131165362;
        public static final int Log_uploaded_successfully = 2131165363;
        public static final int Login_failed = 2131165364;
        public static final int Logoff_notification = 2131165365;
        public static final int Making_sure_your_location = 2131165366;
        public static final int Modify_the_group_name_successful = 2131165367;
        public static final int Move_into_blacklist_failure = 2131165368;
        public static final int Move_into_blacklist_success = 2131165369;
        public static final int Move_into_the_blacklist_new = 2131165370;
        public static final int Network_error = 2131165371;
        public static final int Not_Set = 2131165214;
        public static final int Open_group_chat = 2131165215;
        public static final int Open_group_members_invited = 2131165216;
        public static final int Open_the_equipment_failure = 2131165372;
        public static final int Password_cannot_be_empty = 2131165373;
        public static final int Please_enter_a_username = 2131165217;
        public static final int Recording_without_permission = 2131165374;
        public static final int Refused = 2131165375;
        public static final int Registered_successfully = 2131165376;
        public static final int Registration_failed = 2131165377;
        public static final int Remove_the_notification = 2131165378;
        public static final int Removed_from_the_failure = 2131165379;
        public static final int Request_add_buddy_failure = 2131165380;
        public static final int Request_to_add_you_as_a_friend = 2131165381;
        public static final int Request_to_join = 2131165382;
        public static final int Select_the_contact = 2131165218;
        public static final int Send_the_following_pictures = 2131165383;
        public static final int Send_voice_need_sdcard_support = 2131165384;
        public static final int Shielding_of_the_message = 2131165219;
        public static final int Sync_Groups_From_Server = 2131165385;
        public static final int The_delete_button_is_clicked = 2131165386;
        /**
         * The 10 in this name is only part of the resource name. This constant enforces no size limit;
         * any size check happens wherever the string is shown.
         */
        public static final int The_file_is_not_greater_than_10_m = 2131165387;
        public static final int The_new_group_chat = 2131165220;
        public static final int The_other_is_hang_up = 2131165388;
        public static final int The_other_is_not_online = 2131165389;
        public static final int The_other_is_on_the_phone = 2131165390;
        public static final int The_other_is_on_the_phone_please = 2131165391;
        public static final int The_other_party_did_not_answer = 2131165392;
        public static final int The_other_party_did_not_answer_new = 2131165393;
        public static final int The_other_party_has_refused_to = 2131165394;
        public static final int The_other_party_is_not_online = 2131165395;
        public static final int The_other_party_refused_to_accept = 2131165396;
        public static final int The_recording_time_is_too_short = 2131165397;
        public static final int The_video_to_start = 2131165398;
        public static final int This_user_is_already_your_friend = 2131165399;
        public static final int To_join_the_chat = 2131165221;
        public static final int Two_input_password = 2131165400;
        public static final int Upload_the_log = 2131165222;
        public static final int User_already_exists = 2131165401;
        public static final int User_name_cannot_be_empty = 2131165402;
        public static final int Version_number_is_wrong = 2131165403;
        public static final int Video_footage = 2131165404;
        public static final int Whether_the_public = 2131165223;
        public static final int Whether_to_empty_all_chats = 2131165405;
        public static final int Whether_to_send = 2131165406;
        /**
         * This name also exists in R$id with a different value. Only this one resolves to text.
         */
        public static final int action_settings = 2131165224;
        public static final int add_friend = 2131165225;
        public static final int add_public_chat_room = 2131165407;
        public static final int add_public_group_chat = 2131165408;
        public static final int address_book = 2131165226;
        public static final int agree = 2131165227;
        public static final int answer = 2131165228;
        public static final int are_empty_group_of_news = 2131165409;
        public static final int attach_file = 2131165229;
        public static final int attach_location = 2131165230;
        public static final int attach_picture = 2131165231;
        public static final int attach_smile = 2131165232;
        public static final int attach_take_pic = 2131165233;
        public static final int attach_video = 2131165410;
        public static final int attach_video_call = 2131165411;
        public static final int attach_voice_call = 2131165234;
        public static final int back = 2131165235;
        public static final int be_removing = 2131165412;
        public static final int being_added = 2131165413;
        public static final int black_item = 2131165236;
        public static final int blacklist = 2131165237;
        public static final int book_black = 2131165238;
        public static final int button_add = 2131165239;
        public static final int button_cancel = 2131165240;
        public static final int button_logout = 2131165241;
        public static final int button_pushtotalk = 2131165242;
        public static final int button_save = 2131165243;
        public static final int button_search = 2131165244;
        public static final int button_send = 2131165245;
        public static final int button_uploadlog = 2131165246;
        public static final int call_duration = 2131165414;
        public static final int can_not_connect_chat_server_connection = 2131165415;
        public static final int cancel = 2131165247;
        public static final int cant_find_pictures = 2131165416;
        public static final int change_the_group_name_failed_please = 2131165417;
        public static final int chat_room = 2131165418;
        public static final int chatroom_allow_owner_leave = 2131165419;
        public static final int chatset = 2131165248;
        public static final int chatting_is_dissolution = 2131165420;
        public static final int clear_all_records = 2131165249;
        public static final int clear_records = 2131165250;
        public static final int confirm_forward_to = 2131165251;
        public static final int confirm_resend = 2131165252;
        public static final int confirm_the_members = 2131165421;
        public static final int confirmpassword = 2131165253;
        public static final int connect_conflict = 2131165254;
        public static final int connect_failuer_toast = 2131165255;
        public static final int copy = 2131165256;
        public static final int copy_message = 2131165257;
        public static final int delete = 2131165258;
        public static final int delete_conversation = 2131165422;
        public static final int delete_conversation_messages = 2131165423;
        public static final int delete_message = 2131165259;
        public static final int delete_video = 2131165260;
        public static final int delete_voice = 2131165261;
        public static final int deleting = 2131165424;
        public static final int diagnose = 2131165262;
        public static final int did_not_answer = 2131165425;
        public static final int direct_call = 2131165426;
        public static final int dismiss_group = 2131165263;
        public static final int dissolution_group_hint = 2131165264;
        public static final int dl_cancel = 2131165427;
        public static final int dl_msg_local_upload = 2131165428;
        public static final int dl_msg_take_photo = 2131165429;
        public static final int dl_ok = 2131165430;
        public static final int dl_title_upload_photo = 2131165431;
        public static final int dl_update_nick = 2131165432;
        public static final int dl_update_photo = 2131165433;
        public static final int dl_waiting = 2131165434;
        public static final int downwaiting = 2131165265;
        public static final int dynamic_expression = 2131165435;
        public static final int ease_user_remove = 2131165266;
        public static final int error_send_invalid_content = 2131165436;
        public static final int error_send_not_in_the_group = 2131165437;
        public static final int exit_group = 2131165267;
        public static final int exit_group_hint = 2131165268;
        public static final int expression = 2131165438;
        public static final int failed_to_load_data = 2131165439;
        public static final int failed_to_move_into = 2131165440;
        public static final int file = 2131165269;
        public static final int forward = 2131165270;
        public static final int get_failed_please_check = 2131165441;
        public static final int gorup_not_found = 2131165442;
        public static final int group_chat = 2131165271;
        public static final int group_id = 2131165443;
        public static final int group_is_blocked = 2131165444;
        public static final int group_name = 2131165272;
        public static final int group_not_existed = 2131165445;
        public static final int group_of_shielding = 2131165446;
        public static final int group_search_failed = 2131165447;
        public static final int hang_up = 2131165273;
        public static final int hanging_up = 2131165448;
        public static final int have_connected_with = 2131165449;
        public static final int have_you_removed = 2131165450;
        public static final int illegal_user_name = 2131165451;
        public static final int input_new_nick_hint = 2131165452;
        public static final int is_down_please_wait = 2131165274;
        public static final int is_modify_the_group_name = 2131165453;
        public static final int is_quit_the_group_chat = 2131165454;
        public static final int join_public_group = 2131165585;
        public static final int list_is_for = 2131165455;
        public static final int location_message = 2131165275;
        public static final int location_prefix = 2131165276;
        public static final int location_recv = 2131165277;
        public static final int login = 2131165278;
        public static final int login_failure_failed = 2131165456;
        public static final int logout = 2131165279;
        public static final int logout_hint = 2131165280;
        public static final int move_out_backlist = 2131165457;
        public static final int move_up_to_cancel = 2131165281;
        public static final int mute = 2131165282;
        public static final int network_anomalies = 2131165458;
        public static final int network_isnot_available = 2131165283;
        public static final int network_unavailable = 2131165284;
        public static final int newchat = 2131165285;
        public static final int newnotify = 2131165286;
        public static final int nickname = 2131165459;
        public static final int nickname_description = 2131165460;
        public static final int no_more_messages = 2131165461;
        public static final int not_add_myself = 2131165462;
        public static final int not_connect_to_server = 2131165463;
        public static final int not_delete_myself = 2131165464;
        public static final int not_download = 2131165287;
        public static final int notify = 2131165288;
        public static final int now_refresh_list = 2131165289;
        public static final int ok = 2131165465;
        public static final int password = 2131165290;
        public static final int people = 2131165466;
        public static final int picture = 2131165291;
        public static final int please_check = 2131165467;
        public static final int please_set_the_current = 2131165468;
        public static final int prompt = 2131165292;
        public static final int push_nick = 2131165469;
        public static final int receive_the_passthrough = 2131165470;
        public static final int recoding_fail = 2131165293;
        public static final int recording_video = 2131165294;
        public static final int refreshing_group_list = 2131165471;
        public static final int register = 2131165295;
        public static final int registration_failed_without_permission = 2131165472;
        public static final int relay_call = 2131165473;
        public static final int release_to_cancel = 2131165296;
        public static final int remove_group_of = 2131165474;
        public static final int resend = 2131165297;
        public static final int robot_chat = 2131165475;
        public static final int save = 2131165298;
        public static final int save_new_nickname = 2131165476;
        public static final int sd_card_does_not_exist = 2131165477;
        public static final int search = 2131165299;
        public static final int search_header = 2131165300;
        public static final int search_new = 2131165478;
        public static final int search_pubic_group = 2131165479;
        public static final int searching = 2131165480;
        public static final int select_contacts = 2131165301;
        public static final int send_fail = 2131165302;
        public static final int send_failure_please = 2131165481;
        public static final int send_successful = 2131165482;
        public static final int send_the_request_is = 2131165483;
        public static final int session = 2131165303;
        public static final int set = 2131165304;
        public static final int setting = 2131165305;
        public static final int setting_nickname = 2131165484;
        public static final int shake = 2131165306;
        public static final int sure_to_empty_this = 2131165485;
        public static final int temporary_does_not = 2131165486;
        public static final int text_ack_msg = 2131165307;
        public static final int text_ack_msg_readed = 2131165487;
        public static final int text_ack_msg_unread = 2131165488;
        public static final int text_delivered_msg = 2131165308;
        public static final int the_current_group = 2131165489;
        public static final int the_current_network = 2131165490;
        public static final int title_user_profile = 2131165491;
        public static final int toast_nick_not_isnull = 2131165492;
        public static final int toast_no_support = 2131165493;
        public static final int toast_updatenick_fail = 2131165494;
        public static final int toast_updatenick_success = 2131165495;
        public static final int toast_updatephoto_fail = 2131165496;
        public static final int toast_updatephoto_success = 2131165497;
        public static final int unable_to_connect = 2131165309;
        public static final int unable_to_get_loaction = 2131165498;
        public static final int update_black_list = 2131165499;
        public static final int update_black_list_failed = 2131165500;
        public static final int update_contact_list = 2131165501;
        public static final int update_contact_list_failed = 2131165502;
        public static final int update_groups = 2131165503;
        public static final int update_groups_failed = 2131165504;
        public static final int user_card = 2131165310;
        public static final int user_name = 2131165311;
        public static final int video = 2131165312;
        public static final int voice = 2131165313;
        public static final int voice_call = 2131165314;
        public static final int voice_prefix = 2131165505;
        public static final int yangshengqi = 2131165315;
        public static final int you_are_group = 2131165506;
    }

    /**
     * Style and theme resource IDs, applied through setTheme, a Dialog theme argument or a layout's
     * style attribute. A theme only affects views inflated after it is set, so setTheme must run
     * before setContentView.
     */
    public static final class style {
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

    /**
     * Attribute arrays for obtainStyledAttributes, each followed by index constants into the resulting
     * TypedArray. Each array is kept in ascending attribute-ID order. Each index constant must equal
     * its attribute's position in the array, so reordering one without the other reads the wrong
     * attribute.
     */
    public static final class styleable {
        /**
         * This array has one entry, so numColumns is read at index 0.
         */
        public static final int[] EaseChatExtendMenu = {attr.numColumns};
        public static final int EaseChatExtendMenu_numColumns = 0;
        /**
         * The four message-list attributes are stored in ascending ID order, giving indices 0 to 3 in
         * the order listed.
         */
        public static final int[] EaseChatMessageList = {attr.msgListMyBubbleBackground, attr.msgListOtherBubbleBackground, attr.msgListShowUserAvatar, attr.msgListShowUserNick};
        public static final int EaseChatMessageList_msgListMyBubbleBackground = 0;
        public static final int EaseChatMessageList_msgListOtherBubbleBackground = 1;
        public static final int EaseChatMessageList_msgListShowUserAvatar = 2;
        public static final int EaseChatMessageList_msgListShowUserNick = 3;
        /**
         * The order follows the attribute IDs, not the names. ctsListPrimaryTextColor has the lowest
         * ID, so ctsListInitialLetterBg, fourth in the array, is read at index 3.
         */
        public static final int[] EaseContactList = {attr.ctsListPrimaryTextColor, attr.ctsListPrimaryTextSize, attr.ctsListShowSiderBar, attr.ctsListInitialLetterBg, attr.ctsListInitialLetterColor};
        public static final int EaseContactList_ctsListInitialLetterBg = 3;
        public static final int EaseContactList_ctsListInitialLetterColor = 4;
        public static final int EaseContactList_ctsListPrimaryTextColor = 0;
        public static final int EaseContactList_ctsListPrimaryTextSize = 1;
        public static final int EaseContactList_ctsListShowSiderBar = 2;
        /**
         * The three colors come before the three sizes. As a result, cvsListPrimaryTextSize is index
         * 3, not 1.
         */
        public static final int[] EaseConversationList = {attr.cvsListPrimaryTextColor, attr.cvsListSecondaryTextColor, attr.cvsListTimeTextColor, attr.cvsListPrimaryTextSize, attr.cvsListSecondaryTextSize, attr.cvsListTimeTextSize};
        public static final int EaseConversationList_cvsListPrimaryTextColor = 0;
        public static final int EaseConversationList_cvsListPrimaryTextSize = 3;
        public static final int EaseConversationList_cvsListSecondaryTextColor = 1;
        public static final int EaseConversationList_cvsListSecondaryTextSize = 4;
        public static final int EaseConversationList_cvsListTimeTextColor = 2;
        public static final int EaseConversationList_cvsListTimeTextSize = 5;
        public static final int[] EaseEmojiconMenu = {attr.bigEmojiconRows, attr.emojiconColumns};
        public static final int EaseEmojiconMenu_bigEmojiconRows = 0;
        public static final int EaseEmojiconMenu_emojiconColumns = 1;
        /**
         * switchOpenImage has the lower ID, so it takes index 0 and switchCloseImage takes index 1,
         * even though the constants below list Close first.
         */
        public static final int[] EaseSwitchButton = {attr.switchOpenImage, attr.switchCloseImage, attr.switchStatus};
        public static final int EaseSwitchButton_switchCloseImage = 1;
        public static final int EaseSwitchButton_switchOpenImage = 0;
        public static final int EaseSwitchButton_switchStatus = 2;
        /**
         * The title is at index 0, the left image at 1, the right image at 2, the background at 3
         * and the left and right words at 4 and 5. The constants below are written in name order,
         * not index order.
         */
        public static final int[] EaseTitleBar = {attr.titleBarTitle, attr.titleBarLeftImage, attr.titleBarRightImage, attr.titleBarBackground, attr.titleBarLeftText, attr.titleBarRightText};
        public static final int EaseTitleBar_titleBarBackground = 3;
        public static final int EaseTitleBar_titleBarLeftImage = 1;
        public static final int EaseTitleBar_titleBarLeftText = 4;
        public static final int EaseTitleBar_titleBarRightImage = 2;
        public static final int EaseTitleBar_titleBarRightText = 5;
        public static final int EaseTitleBar_titleBarTitle = 0;
    }
}

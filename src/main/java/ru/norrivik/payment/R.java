package ru.norrivik.payment;

public final class R
{
    public static final class anim
    {
	    public static final int fade_in = 0x7f040000;
	    public static final int fade_out = 0x7f040001;
	    public static final int mndirectpopupanimation = 0x7f040002;
    };
    
    public static final class array
    {
        public static final int urls = 0x7f090000;
    };
    
    public static final class attr
    {
    };
    
    public static final class color
    {
	    public static final int of_transparent = 0x7f070000;
	    public static final int black = 0x7f070001;
    };
    
    public static final class drawable
    {
        public static final int back_letter_all_landscape = 0x7f020000;
        public static final int button_backtomenu = 0x7f020001;
        public static final int button_close = 0x7f020002;
        public static final int button_subscribe = 0x7f020003;
        public static final int facebook_close = 0x7f020004;
        public static final int facebook_icon = 0x7f020005;
        public static final int frame_layout_shape = 0x7f020006;
        public static final int icon = 0x7f020007;
        public static final int loading = 0x7f020008;
        public static final int login_backgr = 0x7f020009;
        public static final int mn_dashboard_bg = 0x7f02000a;
        public static final int mn_direct_button_bc_au = 0x7f02000b;
        public static final int mn_direct_button_bc_ns = 0x7f02000c;
        public static final int mn_direct_button_bc_ou = 0x7f02000d;
        public static final int mn_direct_button_bl_au = 0x7f02000e;
        public static final int mn_direct_button_bl_ns = 0x7f02000f;
        public static final int mn_direct_button_bl_ou = 0x7f020010;
        public static final int mn_direct_button_br_au = 0x7f020011;
        public static final int mn_direct_button_br_ns = 0x7f020012;
        public static final int mn_direct_button_br_ou = 0x7f020013;
        public static final int mn_direct_button_ml_au = 0x7f020014;
        public static final int mn_direct_button_ml_ns = 0x7f020015;
        public static final int mn_direct_button_ml_ou = 0x7f020016;
        public static final int mn_direct_button_mr_au = 0x7f020017;
        public static final int mn_direct_button_mr_ns = 0x7f020018;
        public static final int mn_direct_button_mr_ou = 0x7f020019;
        public static final int mn_direct_button_tc_au = 0x7f02001a;
        public static final int mn_direct_button_tc_ns = 0x7f02001b;
        public static final int mn_direct_button_tc_ou = 0x7f02001c;
        public static final int mn_direct_button_tl_au = 0x7f02001d;
        public static final int mn_direct_button_tl_ns = 0x7f02001e;
        public static final int mn_direct_button_tl_ou = 0x7f02001f;
        public static final int mn_direct_button_tr_au = 0x7f020020;
        public static final int mn_direct_button_tr_ns = 0x7f020021;
        public static final int mn_direct_button_tr_ou = 0x7f020022;
        public static final int mndirectpopup_avatar_empty = 0x7f020023;
        public static final int mndirectpopup_l = 0x7f020024;
        public static final int mndirectpopup_m = 0x7f020025;
        public static final int mndirectpopup_newhiscore = 0x7f020026;
        public static final int mndirectpopup_r = 0x7f020027;
        public static final int mnprogresindicatorhorizontal_arrow_down = 0x7f020028;
        public static final int mnprogresindicatorhorizontal_arrow_up = 0x7f020029;
        public static final int mnprogresindicatorhorizontal_bgr_my = 0x7f02002a;
        public static final int mnprogresindicatorhorizontal_bgr_win = 0x7f02002b;
        public static final int mnprogressindicator_sticker_arrow = 0x7f02002c;
        public static final int mnprogressindicator_sticker_avatar = 0x7f02002d;
        public static final int mnprogressindicator_sticker_blue = 0x7f02002e;
        public static final int mnprogressindicator_sticker_green = 0x7f02002f;
        public static final int mnprogressindicator_sticker_red = 0x7f020030;
        public static final int of_achievement_icon_frame = 0x7f020031;
        public static final int of_achievement_icon_locked = 0x7f020032;
        public static final int of_achievement_icon_unlocked = 0x7f020033;
        public static final int of_achievement_notification_bkg = 0x7f020034;
        public static final int of_achievement_notification_locked = 0x7f020035;
        public static final int of_feint_points_white = 0x7f020036;
        public static final int of_icon_dashboard_exit = 0x7f020037;
        public static final int of_icon_dashboard_home = 0x7f020038;
        public static final int of_icon_dashboard_settings = 0x7f020039;
        public static final int of_icon_highscore_notification = 0x7f02003a;
        public static final int of_ll_logo = 0x7f02003b;
        public static final int of_native_loader = 0x7f02003c;
        public static final int of_native_loader_frame = 0x7f02003d;
        public static final int of_native_loader_leaf = 0x7f02003e;
        public static final int of_native_loader_progress = 0x7f02003f;
        public static final int of_native_loader_progress_01 = 0x7f020040;
        public static final int of_native_loader_progress_02 = 0x7f020041;
        public static final int of_native_loader_progress_03 = 0x7f020042;
        public static final int of_native_loader_progress_04 = 0x7f020043;
        public static final int of_native_loader_progress_05 = 0x7f020044;
        public static final int of_native_loader_progress_06 = 0x7f020045;
        public static final int of_native_loader_progress_07 = 0x7f020046;
        public static final int of_native_loader_progress_08 = 0x7f020047;
        public static final int of_native_loader_progress_09 = 0x7f020048;
        public static final int of_native_loader_progress_10 = 0x7f020049;
        public static final int of_native_loader_progress_11 = 0x7f02004a;
        public static final int of_native_loader_progress_12 = 0x7f02004b;
        public static final int of_notification_bkg = 0x7f02004c;
    };
    
    public static final class id
    {
        public static final int home = 0x7f0b004a;
        public static final int settings = 0x7f0b004b;
        public static final int exit_feint = 0x7f0b004c;
        public static final int mnwfview_bg = 0x7f0b0018;
        public static final int mnwfview = 0x7f0b0019;
        public static final int button1 = 0x7f0b0048;
        public static final int of_icon = 0x7f0b0044;
        public static final int of_ll_logo_image = 0x7f0b0043;
        public static final int login_view = 0x7f0b0016;
        public static final int login_button = 0x7f0b0017;
        public static final int progress = 0x7f0b003f;
        public static final int of_achievement_progress_icon = 0x7f0b003e;
        public static final int of_achievement_notification = 0x7f0b0038;
        public static final int of_achievement_icon = 0x7f0b0039;
        public static final int of_achievement_icon_frame = 0x7f0b003a;
        public static final int of_achievement_text = 0x7f0b003b;
        public static final int of_achievement_score = 0x7f0b003c;
        public static final int of_achievement_score_icon = 0x7f0b003d;
        public static final int frameLayout = 0x7f0b0041;
        public static final int web_view = 0x7f0b0042;
        public static final int nested_window_root = 0x7f0b0040;
        public static final int of_text = 0x7f0b0045;
        public static final int of_text1 = 0x7f0b0046;
        public static final int of_text2 = 0x7f0b0047;
        public static final int multiplay_plugin = 0x7f0b002d;
        public static final int fld_left_user = 0x7f0b002e;
        public static final int lbl_left_user_name = 0x7f0b0030;
        public static final int lbl_left_user_status = 0x7f0b0031;
        public static final int lbl_left_user_score = 0x7f0b0032;
        public static final int fld_left_avatar = 0x7f0b002f;
        public static final int fld_right_avatar = 0x7f0b0034;
        public static final int fld_right_user = 0x7f0b0033;
        public static final int lbl_right_user_name = 0x7f0b0035;
        public static final int lbl_right_user_status = 0x7f0b0036;
        public static final int lbl_right_user_score = 0x7f0b0037;
        public static final int widget_scoreprogressview = 0x7f0b002c;
        public static final int mnprogresindicatorhorizontal_layout_bottom = 0x7f0b0029;
        public static final int mnprogresindicatorhorizontal_opp_name = 0x7f0b002b;
        public static final int mnprogresindicatorhorizontal_opp_number = 0x7f0b002a;
        public static final int mnprogresindicatorhorizontal_my_progress = 0x7f0b0027;
        public static final int mnprogresindicatorhorizontal_my_arrow = 0x7f0b0028;
        public static final int mnprogresindicatorhorizontal_my_name = 0x7f0b0026;
        public static final int mnprogresindicatorhorizontal_layout_top = 0x7f0b0024;
        public static final int mnprogresindicatorhorizontal_my_number = 0x7f0b0025;
        public static final int mnprogresindicatorhorizontal_widget = 0x7f0b0023;
        public static final int highscore_popup = 0x7f0b0022;
        public static final int network_popup = 0x7f0b0021;
        public static final int mndirect_popup_icon = 0x7f0b0020;
        public static final int mndirect_popup_text = 0x7f0b001f;
        public static final int mndirect_popup_rightpart = 0x7f0b001e;
        public static final int mndirect_popup_leftpart = 0x7f0b001d;
        public static final int fillarea = 0x7f0b001c;
        public static final int achievement_popup = 0x7f0b001b;
        public static final int mnbuttonimg = 0x7f0b001a;
        public static final int progressTxt = 0x7f0b000d;
        public static final int InfoText = 0x7f0b000f;
        public static final int InfoLayout = 0x7f0b000e;
        public static final int GlLayout = 0x7f0b0011;
        public static final int GameLayout = 0x7f0b0010;
        public static final int PreLoaderTextView = 0x7f0b0015;
        public static final int PreLoaderProgressBar = 0x7f0b0014;
        public static final int ProgressLayout = 0x7f0b0013;
        public static final int PreLoader = 0x7f0b0012;
        public static final int SubscriberLayout = 0x7f0b0049;
        public static final int dowloadProgressText = 0x7f0b000b;
        public static final int dowloadProgressBar = 0x7f0b000c;
        public static final int welberex_subscriber_ThankButton = 0x7f0b0009;
        public static final int welberex_subscriber_ThankLayout = 0x7f0b0008;
        public static final int welberex_subscriber_SubscribeButton = 0x7f0b0007;
        public static final int welberex_subscriber_NameEditText = 0x7f0b0006;
        public static final int welberex_subscriber_EmailEditText = 0x7f0b0005;
        public static final int welberex_subscriber_SubscribeLayout = 0x7f0b0004;
        public static final int welberex_subscriber_InfoTextView = 0x7f0b0003;
        public static final int welberex_subscriber_BackButton = 0x7f0b0002;
        public static final int welberex_subscriber_PrivacyTextView = 0x7f0b000a;
        public static final int ImageView01 = 0x7f0b0001;
        public static final int frameLayout1 = 0x7f0b0000;
    }
    
    public static final class layout
    {
        public static final int engine_layout = 0x7f030002;
        public static final int mninfopanelachievement = 0x7f030006;
        public static final int subscriber_activity_layout = 0x7f030012;
        public static final int mnscoreprogresssidebyside = 0x7f03000b;
        public static final int login_screen = 0x7f030003;
        public static final int welberex_subscriber_layout = 0x7f030000;
        public static final int of_two_line_notification = 0x7f030010;
        public static final int download = 0x7f030001;
        public static final int mndirectbutton = 0x7f030005;
        public static final int shop_layout = 0x7f030011;
        public static final int of_simple_notification = 0x7f03000f;
        public static final int of_nested_window = 0x7f03000e;
        public static final int mninfopanelevent = 0x7f030007;
        public static final int mnscoreprogresshorisontal = 0x7f03000a;
        public static final int of_native_loader = 0x7f03000d;
        public static final int mndashboard = 0x7f030004;
        public static final int of_achievement_notification = 0x7f03000c;
        public static final int mninfopanelhighscore = 0x7f030008;
        public static final int mninfopanelnetwork = 0x7f030009;
    }
    
    public static final class menu
    {
    	public static final int of_dashboard = 0x7f0a0000;
    }

    public static final class raw
    {
        public static final int payment = 0x7f050000;
    }

    public static final class string
    {
        public static final int app_name = 0x7f08002b;
        public static final int ConnectionFailed = 0x7f08002d;
        public static final int cancel = 0x7f080032;
    	public static final int wait = 0x7f080033;
        public static final int downloading = 0x7f08002c;
	    public static final int isLite = 0x7F080034;
	    public static final int isF2P = 0x7F080035;
	    public static final int isMarket = 0x7F080036;
        public static final int more_games_url = 0x7F080037;
        public static final int rating_url = 0x7F080038;
        public static final int welberex_subscriber_title = 0x7F080039;
        public static final int welberex_subscriber_info = 0x7F08003a;
        public static final int welberex_subscriber_privacy= 0x7F08003b;
        public static final int welberex_subscriber_subscribe = 0x7F08003c;
        public static final int welberex_subscriber_thank_you1 = 0x7F08003d;
        public static final int welberex_subscriber_thank_you2 = 0x7F08003e;
        public static final int welberex_subscriber_back = 0x7F08003f;
        public static final int welberex_subscriber_email_hint = 0x7F080040;
        public static final int welberex_subscriber_name_hint = 0x7F080041;
        public static final int welberex_subscriber_ok = 0x7F080046;
        public static final int welberex_subscriber_wait = 0x7F080042;
        public static final int welberex_subscriber_error_title = 0x7F080043;
        public static final int welberex_subscriber_invalid_email_text = 0x7F080044;
        public static final int welberex_subscriber_request_failed = 0x7F080045;
        public static final int subscribe_name = 0x7F080047;
        public static final int flurryId = 0x7F080048;

        public static final int Stars200 = 0x7F080049;
        public static final int Stars800 = 0x7F08004a;
        public static final int TapStars = 0x7F08004b;
        public static final int DefaultPurchase = 0x7F08004c;
        public static final int PurchaseError = 0x7F08004d;
        public static final int QuabeLiaLogin = 0x7F08004e;

        public static final int QuitDuringLoading = 0x7f08002e;
        public static final int NeedToDownloadMsg = 0x7f08002f;
        public static final int InstallComplete = 0x7f080030;
        public static final int OK = 0x7f080031;

	    public static final int of_achievement_load_null = 0x7f080008;
	    public static final int of_achievement_unlock_null = 0x7f080007;
	    public static final int of_achievement_unlocked = 0x7f080017;
	    public static final int of_bitmap_decode_error = 0x7f080019;
	    public static final int of_cancel = 0x7f080013;
	    public static final int of_cant_compress_blob = 0x7f080015;
	    public static final int of_crash_report_query = 0x7f080021;
	    public static final int of_device = 0x7f08000e;
	    public static final int of_error_parsing_error_message = 0x7f08001b;
	    public static final int of_exit_feint = 0x7f080026;
	    public static final int of_file_not_found = 0x7f08001a;
	    public static final int of_home = 0x7f080023;
	    public static final int of_id_cannot_be_null = 0x7f080002;
	    public static final int of_ioexception_reading_body = 0x7f08001d;
	    public static final int of_io_exception_on_download = 0x7f080014;
	    public static final int of_key_cannot_be_null = 0x7f080000;
	    public static final int of_loading_feint = 0x7f08000f;
	    public static final int of_low_memory_profile_pic = 0x7f08000a;
	    public static final int of_malformed_request_error = 0x7f08002a;
	    public static final int of_name_cannot_be_null = 0x7f080003;
	    public static final int of_no = 0x7f080010;
	    public static final int of_nodisk = 0x7f08000c;
	    public static final int of_no_blob = 0x7f080016;
	    public static final int of_no_video = 0x7f080022;
	    public static final int of_now_logged_in_as_format = 0x7f08001f;
	    public static final int of_null_icon_url = 0x7f080006;
	    public static final int of_offline_notification = 0x7f080027;
	    public static final int of_offline_notification_line2 = 0x7f080028;
	    public static final int of_ok = 0x7f080012;
	    public static final int of_profile_picture_download_failed = 0x7f08000b;
	    public static final int of_profile_pic_changed = 0x7f080020;
	    public static final int of_profile_url_null = 0x7f080009;
	    public static final int of_sdcard = 0x7f08000d;
	    public static final int of_score_submitted_notification = 0x7f080029; 
	    public static final int of_secret_cannot_be_null = 0x7f080001;
	    public static final int of_server_error_code_format = 0x7f08001c;
	    public static final int of_settings = 0x7f080025;
	    public static final int of_switched_accounts = 0x7f08001e;
	    public static final int of_timeout = 0x7f080018;
	    public static final int of_unexpected_response_format = 0x7f080004;
	    public static final int of_unknown_server_error = 0x7f080005;
	    public static final int of_yes = 0x7f080011;
	    public static final int of_banned_dialog = 0x7f080024;
    };
    
    public static final class style
    {
	    public static final int Theme_Dashboard = 0x7f060000;
	    public static final int Theme_Dashboard_Fullscreen = 0x7f060001;
	    public static final int OFLoading = 0x7f060002;
	    public static final int OFNestedWindow = 0x7f060003;
	    public static final int WelberexSubscriberDialog = 0x7f060004;
    };
    
};

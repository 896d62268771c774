/*
 * Maps drawable names to fixed int identifiers, with one public static final int per name, so
 * other code can name a drawable by a compile-time constant instead of a string. There are no
 * methods and no mutable state; the class is only a table of constants read through the class
 * name. The 436 values form one unbroken run from 2131165224 to 2131165659, and each value is held
 * by exactly one field. Their numeric order follows the ASCII order of the field names, even for
 * the few fields declared ahead of the sorted block.
 */
package androidx.coordinatorlayout;

/**
 * The dollar sign is part of this top-level class's own identifier, not a nested-class separator,
 * so Java source must write R$drawable.icon rather than R.drawable.icon. The class is final and
 * every member is static, so no subclass or instance can add state. Each field is a static final
 * int with a constant initializer, which makes it a compile-time constant. A caller compiled
 * against this class copies the number into its own bytecode. If a value here is edited, those
 * callers keep the old number until they are recompiled.
 */
public final class R$drawable {

 /**
  * This field is declared ahead of the sorted block, but its value 2131165225 still fits the ASCII
  * order of names. Uppercase letters (65 to 90) sort before lowercase ones, so it lands just under
  * abc_ab_share_pack_mtrl_alpha at 2131165226. The position of a declaration in the file has no
  * effect at run time; only the assigned number does.
  */
 public static final int Csh = 2131165225;
 public static final int AI = 2131165224;
 /**
  * This value fills the single gap in the abc_ run, so its declaration out of order changes
  * nothing numerically. abc_textfield_search_material holds 2131165303 and ads holds 2131165305,
  * and 2131165304 between them matches the name order: "abc_v" follows "abc_t", and "abc" precedes
  * "ads" because 'b' comes before 'd'.
  */
 public static final int abc_vector_test = 2131165304;
 /**
  * This value likewise fills a one-number gap, between usdt at 2131165645 and vp_enlarge at
  * 2131165647. The order holds because 'v' follows 'u', and "v_" sorts before "vp" because the
  * underscore (95) comes before 'p' (112).
  */
 public static final int v_icon = 2131165646;
 
      /**
       * The empty public constructor creates an object with no fields of its own, because every
       * field is static. Reading a value through an instance would give the same number as reading
       * it through the class name.
       */
      public R$drawable() {
   }
    /**
     * From here the values climb by exactly one per field, from 2131165226 up to
     * abc_textfield_search_material at 2131165303. That is 78 fields, since 2131165303 -
     * 2131165226 + 1 = 78. These constants can serve as case labels in a switch because they are
     * compile-time constants, and because no two fields share a value, a switch over them has no
     * duplicate labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165226;
    public static final int abc_action_bar_item_background_material = 2131165227;
    public static final int abc_btn_borderless_material = 2131165228;
    public static final int abc_btn_check_material = 2131165229;
    public static final int abc_btn_check_material_anim = 2131165230;
    /**
     * This field and its neighbour differ only in a numeric suffix, yet they are separate
     * constants, 2131165231 and 2131165232. Code holding one value never resolves to the drawable
     * named by the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165231;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165232;
    public static final int abc_btn_colored_material = 2131165233;
    public static final int abc_btn_default_mtrl_shape = 2131165234;
    public static final int abc_btn_radio_material = 2131165235;
    public static final int abc_btn_radio_material_anim = 2131165236;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165237;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165238;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165239;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165240;
    public static final int abc_cab_background_internal_bg = 2131165241;
    public static final int abc_cab_background_top_material = 2131165242;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165243;
    public static final int abc_control_background_material = 2131165244;
    public static final int abc_dialog_material_background = 2131165245;
    public static final int abc_edit_text_material = 2131165246;
    public static final int abc_ic_ab_back_material = 2131165247;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165248;
    public static final int abc_ic_clear_material = 2131165249;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165250;
    public static final int abc_ic_go_search_api_material = 2131165251;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165252;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165253;
    public static final int abc_ic_menu_overflow_material = 2131165254;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165255;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165256;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165257;
    public static final int abc_ic_search_api_material = 2131165258;
    public static final int abc_ic_voice_search_api_material = 2131165259;
    public static final int abc_item_background_holo_dark = 2131165260;
    public static final int abc_item_background_holo_light = 2131165261;
    public static final int abc_list_divider_material = 2131165262;
    public static final int abc_list_divider_mtrl_alpha = 2131165263;
    public static final int abc_list_focused_holo = 2131165264;
    public static final int abc_list_longpressed_holo = 2131165265;
    public static final int abc_list_pressed_holo_dark = 2131165266;
    public static final int abc_list_pressed_holo_light = 2131165267;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165268;
    public static final int abc_list_selector_background_transition_holo_light = 2131165269;
    public static final int abc_list_selector_disabled_holo_dark = 2131165270;
    public static final int abc_list_selector_disabled_holo_light = 2131165271;
    public static final int abc_list_selector_holo_dark = 2131165272;
    public static final int abc_list_selector_holo_light = 2131165273;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165274;
    public static final int abc_popup_background_mtrl_mult = 2131165275;
    public static final int abc_ratingbar_indicator_material = 2131165276;
    public static final int abc_ratingbar_material = 2131165277;
    public static final int abc_ratingbar_small_material = 2131165278;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165279;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165280;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165281;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165282;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165283;
    public static final int abc_seekbar_thumb_material = 2131165284;
    public static final int abc_seekbar_tick_mark_material = 2131165285;
    public static final int abc_seekbar_track_material = 2131165286;
    public static final int abc_spinner_mtrl_am_alpha = 2131165287;
    public static final int abc_spinner_textfield_background_material = 2131165288;
    public static final int abc_star_black_48dp = 2131165289;
    public static final int abc_star_half_black_48dp = 2131165290;
    public static final int abc_switch_thumb_material = 2131165291;
    public static final int abc_switch_track_mtrl_alpha = 2131165292;
    public static final int abc_tab_indicator_material = 2131165293;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165294;
    public static final int abc_text_cursor_material = 2131165295;
    public static final int abc_text_select_handle_left_mtrl = 2131165296;
    public static final int abc_text_select_handle_middle_mtrl = 2131165297;
    public static final int abc_text_select_handle_right_mtrl = 2131165298;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165299;
    public static final int abc_textfield_default_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165301;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165302;
    public static final int abc_textfield_search_material = 2131165303;
    /**
     * The run resumes at 2131165305, one past the value held by abc_vector_test, and climbs by one
     * per field through usdt at 2131165645. That stretch has 341 fields, since 2131165645 -
     * 2131165305 + 1 = 341. For example, ic_mtrl_arrow_circle, 109 fields below this one, holds
     * 2131165305 + 109 = 2131165414.
     */
    public static final int ads = 2131165305;
    public static final int ads300x250 = 2131165306;
    public static final int ads_2 = 2131165307;
    public static final int ads_icon = 2131165308;
    public static final int advertising = 2131165309;
    public static final int advertising3 = 2131165310;
    public static final int advertising_1 = 2131165311;
    public static final int advertising_2 = 2131165312;
    public static final int aiwelcome = 2131165313;
    public static final int alarm = 2131165314;
    public static final int auto = 2131165315;
    public static final int avd_hide_password = 2131165316;
    public static final int avd_show_password = 2131165317;
    public static final int aya = 2131165318;
    public static final int banned = 2131165319;
    public static final int banner = 2131165320;
    public static final int binance = 2131165321;
    public static final int blue_mark = 2131165322;
    public static final int box_tickets = 2131165323;
    /**
     * The btn_ names come right after box_tickets (2131165323) because "bo" sorts before "bt". The
     * first of them takes the next number, 2131165324.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165324;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165325;
    public static final int btn_checkbox_unchecked_mtrl = 2131165326;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165327;
    public static final int btn_radio_off_mtrl = 2131165328;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165329;
    public static final int btn_radio_on_mtrl = 2131165330;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165331;
    public static final int buble = 2131165332;
    public static final int buttom_fade = 2131165333;
    public static final int check = 2131165334;
    public static final int clear_circle = 2131165335;
    public static final int client = 2131165336;
    public static final int close_eye = 2131165337;
    public static final int coins = 2131165338;
    public static final int comment = 2131165339;
    public static final int common_full_open_on_phone = 2131165340;
    public static final int common_google_signin_btn_icon_dark = 2131165341;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165342;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165343;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165344;
    public static final int common_google_signin_btn_icon_disabled = 2131165345;
    public static final int common_google_signin_btn_icon_light = 2131165346;
    public static final int common_google_signin_btn_icon_light_focused = 2131165347;
    public static final int common_google_signin_btn_icon_light_normal = 2131165348;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165349;
    public static final int common_google_signin_btn_text_dark = 2131165350;
    public static final int common_google_signin_btn_text_dark_focused = 2131165351;
    public static final int common_google_signin_btn_text_dark_normal = 2131165352;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165353;
    public static final int common_google_signin_btn_text_disabled = 2131165354;
    public static final int common_google_signin_btn_text_light = 2131165355;
    public static final int common_google_signin_btn_text_light_focused = 2131165356;
    public static final int common_google_signin_btn_text_light_normal = 2131165357;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165358;
    public static final int country_choice = 2131165359;
    public static final int country_icon = 2131165360;
    public static final int cpxresearch = 2131165361;
    public static final int cross = 2131165362;
    public static final int d_ai = 2131165363;
    public static final int dbot = 2131165364;
    public static final int default_image = 2131165365;
    public static final int design_fab_background = 2131165366;
    public static final int design_ic_visibility = 2131165367;
    public static final int design_ic_visibility_off = 2131165368;
    public static final int design_password_eye = 2131165369;
    public static final int design_snackbar_background = 2131165370;
    public static final int diamonds_1 = 2131165371;
    public static final int diamonds_2 = 2131165372;
    public static final int diamonds_3 = 2131165373;
    public static final int error = 2131165374;
    public static final int example_graph = 2131165375;
    public static final int example_thumbnail = 2131165376;
    public static final int exo_controls_fastforward = 2131165377;
    public static final int exo_controls_fullscreen_enter = 2131165378;
    public static final int exo_controls_fullscreen_exit = 2131165379;
    public static final int exo_controls_next = 2131165380;
    public static final int exo_controls_pause = 2131165381;
    public static final int exo_controls_play = 2131165382;
    public static final int exo_controls_previous = 2131165383;
    public static final int exo_controls_repeat_all = 2131165384;
    public static final int exo_controls_repeat_off = 2131165385;
    public static final int exo_controls_repeat_one = 2131165386;
    public static final int exo_controls_rewind = 2131165387;
    public static final int exo_controls_shuffle = 2131165388;
    public static final int exo_edit_mode_logo = 2131165389;
    public static final int f_vector = 2131165390;
    public static final int fog = 2131165391;
    public static final int free = 2131165392;
    public static final int google = 2131165393;
    /**
     * A longer name that begins with a shorter one sorts after it, so googleg_disabled_color_18
     * (2131165394) comes right after google (2131165393).
     */
    public static final int googleg_disabled_color_18 = 2131165394;
    public static final int googleg_standard_color_18 = 2131165395;
    public static final int grayimg = 2131165396;
    public static final int grayz = 2131165397;
    public static final int hvf = 2131165398;
    /**
     * Names starting "ic_" sort before "icon" because the underscore (95) comes before 'o' (111).
     * That places every ic_ field, from 2131165399 through ic_search_black_24 at 2131165419, ahead
     * of icon at 2131165420.
     */
    public static final int ic_arrow_back_black_24 = 2131165399;
    public static final int ic_call_answer = 2131165400;
    public static final int ic_call_answer_low = 2131165401;
    public static final int ic_call_answer_video = 2131165402;
    public static final int ic_call_answer_video_low = 2131165403;
    public static final int ic_call_decline = 2131165404;
    public static final int ic_call_decline_low = 2131165405;
    public static final int ic_clear_black_24 = 2131165406;
    public static final int ic_clock_black_24dp = 2131165407;
    public static final int ic_expand_less_22px = 2131165408;
    public static final int ic_expand_more_22px = 2131165409;
    public static final int ic_keyboard_black_24dp = 2131165410;
    public static final int ic_m3_chip_check = 2131165411;
    public static final int ic_m3_chip_checked_circle = 2131165412;
    public static final int ic_m3_chip_close = 2131165413;
    public static final int ic_mtrl_arrow_circle = 2131165414;
    public static final int ic_mtrl_checked_circle = 2131165415;
    public static final int ic_mtrl_chip_checked_black = 2131165416;
    public static final int ic_mtrl_chip_checked_circle = 2131165417;
    public static final int ic_mtrl_chip_close_circle = 2131165418;
    public static final int ic_search_black_24 = 2131165419;
    public static final int icon = 2131165420;
    /**
     * Each icon_ name extends the plain name icon (2131165420), so the icon_ group starts right
     * after it at 2131165421. Within the group, the order again follows the characters that come
     * after the shared prefix.
     */
    public static final int icon_account_circle_outline = 2131165421;
    public static final int icon_account_circle_round = 2131165422;
    public static final int icon_add_circle_round = 2131165423;
    public static final int icon_add_circle_round_gray = 2131165424;
    public static final int icon_add_circle_round_white = 2131165425;
    public static final int icon_add_photo_alternate_twotone = 2131165426;
    public static final int icon_add_reaction_round = 2131165427;
    public static final int icon_ads_click_round = 2131165428;
    public static final int icon_analytics_round = 2131165429;
    public static final int icon_arrow_back_ios_round = 2131165430;
    public static final int icon_arrow_circle_left_twotone = 2131165431;
    public static final int icon_arrow_downward_round = 2131165432;
    public static final int icon_ballot_round = 2131165433;
    public static final int icon_beenhere_round = 2131165434;
    public static final int icon_brightness_1_round = 2131165435;
    public static final int icon_build_circle_twotone = 2131165436;
    public static final int icon_card_giftcard_round = 2131165437;
    public static final int icon_category_round = 2131165438;
    public static final int icon_chat_bubble_round = 2131165439;
    public static final int icon_check_box_twotone = 2131165440;
    public static final int icon_check_circle_round = 2131165441;
    public static final int icon_check_round = 2131165442;
    public static final int icon_chevron_left_round = 2131165443;
    public static final int icon_chevron_right_round = 2131165444;
    public static final int icon_clear_round = 2131165445;
    public static final int icon_content_copy_round = 2131165446;
    public static final int icon_content_paste_round = 2131165447;
    public static final int icon_currency_exchange_round = 2131165448;
    public static final int icon_date_range = 2131165449;
    public static final int icon_date_range_round = 2131165450;
    public static final int icon_delete_twotone = 2131165451;
    public static final int icon_donut_small_twotone = 2131165452;
    public static final int icon_download_for_offline_twotone = 2131165453;
    public static final int icon_download_round = 2131165454;
    public static final int icon_edit_twotone = 2131165455;
    public static final int icon_error_round = 2131165456;
    public static final int icon_error_twotone = 2131165457;
    public static final int icon_featured_video_round = 2131165458;
    public static final int icon_flash_auto_round = 2131165459;
    public static final int icon_forward_10_twotone = 2131165460;
    public static final int icon_groups_3_round = 2131165461;
    public static final int icon_history_round = 2131165462;
    public static final int icon_import_export_round = 2131165463;
    /**
     * This name differs from the one above only by a trailing underscore, and the two are distinct
     * constants, 2131165463 and 2131165464. The shorter name sorts first because it is a prefix of
     * the longer one. Mistyping one for the other still compiles, because both names exist.
     */
    public static final int icon_import_export_round_ = 2131165464;
    public static final int icon_insert_comment_twotone = 2131165465;
    public static final int icon_insert_link_round = 2131165466;
    public static final int icon_lightbulb_round = 2131165467;
    public static final int icon_local_fire_department_twotone = 2131165468;
    public static final int icon_local_phone_round = 2131165469;
    public static final int icon_mail_round = 2131165470;
    public static final int icon_mark_email_unread_round = 2131165471;
    public static final int icon_minus_round = 2131165472;
    public static final int icon_monetization_on_twotone = 2131165473;
    public static final int icon_more_vert_round = 2131165474;
    public static final int icon_ondemand_video_round = 2131165475;
    public static final int icon_pause_round = 2131165476;
    public static final int icon_people_outline = 2131165477;
    public static final int icon_people_round = 2131165478;
    public static final int icon_play_arrow_twotone = 2131165479;
    public static final int icon_play_circle_outline_twotone = 2131165480;
    public static final int icon_plus_round = 2131165481;
    public static final int icon_preview_round = 2131165482;
    public static final int icon_qrcode_round = 2131165483;
    public static final int icon_question_mark_twotone = 2131165484;
    public static final int icon_remove_red_eye_round = 2131165485;
    public static final int icon_remove_red_eye_twotone = 2131165486;
    public static final int icon_replay_10_round = 2131165487;
    public static final int icon_reply_twotone = 2131165488;
    public static final int icon_report_problem_round = 2131165489;
    public static final int icon_report_problem_twotone = 2131165490;
    public static final int icon_rule_round = 2131165491;
    public static final int icon_screen_rotation_twotone = 2131165492;
    public static final int icon_search_round = 2131165493;
    /**
     * This name is used exactly as it stands. It holds 2131165494, one above icon_search_round at
     * 2131165493, because it extends that name.
     */
    public static final int icon_search_round_whiye = 2131165494;
    public static final int icon_send = 2131165495;
    public static final int icon_send_round = 2131165496;
    public static final int icon_settings_round = 2131165497;
    public static final int icon_settings_twotone = 2131165498;
    /**
     * This field holds 2131165499 and extends icon_settings_twotone (2131165498), so it comes
     * directly after that name, following the prefix rule.
     */
    public static final int icon_settings_twotone_black = 2131165499;
    public static final int icon_share_round = 2131165500;
    public static final int icon_share_twotone = 2131165501;
    public static final int icon_shopping_bag_outline = 2131165502;
    public static final int icon_shopping_bag_round = 2131165503;
    public static final int icon_shopping_bag_sharp = 2131165504;
    public static final int icon_switch_account_round = 2131165505;
    public static final int icon_telegram_round = 2131165506;
    public static final int icon_text_format_twotone = 2131165507;
    public static final int icon_thumb_down_off_alt_twotone = 2131165508;
    public static final int icon_thumb_up_baseline = 2131165509;
    public static final int icon_thumb_up_outline = 2131165510;
    public static final int icon_thumb_up_round = 2131165511;
    public static final int icon_thumb_up_twotone = 2131165512;
    public static final int icon_translate_round = 2131165513;
    public static final int icon_trending_up_twotone = 2131165514;
    public static final int icon_upload_twotone = 2131165515;
    public static final int icon_video_library = 2131165516;
    public static final int icon_video_library_outline = 2131165517;
    public static final int icon_video_library_round = 2131165518;
    public static final int icon_videocam_round = 2131165519;
    /**
     * income (2131165520) follows icon_videocam_round (2131165519) because the second letters
     * compare 'c' before 'n'. That ends the icon_ group.
     */
    public static final int income = 2131165520;
    public static final int kbzpay = 2131165521;
    public static final int layout = 2131165522;
    public static final int like_1 = 2131165523;
    public static final int like_2 = 2131165524;
    public static final int limit = 2131165525;
    public static final int loadbanner = 2131165526;
    public static final int loading = 2131165527;
    public static final int loadingui = 2131165528;
    public static final int localmrc = 2131165529;
    public static final int logout = 2131165530;
    /**
     * Digits sort before letters, since '3' is 51 and 'a' is 97. That puts the m3_ names, starting
     * here at 2131165531, ahead of mailbox at 2131165543.
     */
    public static final int m3_avd_hide_password = 2131165531;
    public static final int m3_avd_show_password = 2131165532;
    public static final int m3_bottom_sheet_drag_handle = 2131165533;
    public static final int m3_password_eye = 2131165534;
    public static final int m3_popupmenu_background_overlay = 2131165535;
    public static final int m3_radiobutton_ripple = 2131165536;
    public static final int m3_selection_control_ripple = 2131165537;
    public static final int m3_split_button_chevron_avd = 2131165538;
    public static final int m3_tabs_background = 2131165539;
    public static final int m3_tabs_line_indicator = 2131165540;
    public static final int m3_tabs_rounded_line_indicator = 2131165541;
    public static final int m3_tabs_transparent_background = 2131165542;
    public static final int mailbox = 2131165543;
    public static final int material_cursor_drawable = 2131165544;
    public static final int material_ic_calendar_black_24dp = 2131165545;
    public static final int material_ic_clear_black_24dp = 2131165546;
    public static final int material_ic_edit_black_24dp = 2131165547;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165548;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165549;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165550;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165551;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165552;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165553;
    /**
     * The mtrl_ names begin at 2131165554, after material_ic_menu_arrow_up_black_24dp at
     * 2131165553. The order holds because "ma" sorts before "mt".
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131165554;
    public static final int mtrl_checkbox_button = 2131165555;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131165556;
    public static final int mtrl_checkbox_button_icon = 2131165557;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165558;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165559;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165560;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165561;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165562;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165563;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131165564;
    public static final int mtrl_dialog_background = 2131165565;
    public static final int mtrl_dropdown_arrow = 2131165566;
    public static final int mtrl_ic_arrow_drop_down = 2131165567;
    public static final int mtrl_ic_arrow_drop_up = 2131165568;
    public static final int mtrl_ic_cancel = 2131165569;
    public static final int mtrl_ic_check_mark = 2131165570;
    public static final int mtrl_ic_checkbox_checked = 2131165571;
    public static final int mtrl_ic_checkbox_unchecked = 2131165572;
    public static final int mtrl_ic_error = 2131165573;
    public static final int mtrl_ic_indeterminate = 2131165574;
    public static final int mtrl_navigation_bar_item_background = 2131165575;
    public static final int mtrl_popupmenu_background = 2131165576;
    public static final int mtrl_popupmenu_background_overlay = 2131165577;
    public static final int mtrl_switch_thumb = 2131165578;
    public static final int mtrl_switch_thumb_checked = 2131165579;
    public static final int mtrl_switch_thumb_checked_pressed = 2131165580;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131165581;
    public static final int mtrl_switch_thumb_pressed = 2131165582;
    public static final int mtrl_switch_thumb_pressed_checked = 2131165583;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165584;
    public static final int mtrl_switch_thumb_unchecked = 2131165585;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131165586;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165587;
    public static final int mtrl_switch_track = 2131165588;
    public static final int mtrl_switch_track_decoration = 2131165589;
    public static final int mtrl_tabs_default_indicator = 2131165590;
    public static final int navigation_empty_icon = 2131165591;
    /**
     * These four names share a prefix and differ only in a trailing digit. They take consecutive
     * values from 2131165592 to 2131165595, ordered by that digit.
     */
    public static final int new3d_1 = 2131165592;
    public static final int new3d_2 = 2131165593;
    public static final int new3d_3 = 2131165594;
    public static final int new3d_4 = 2131165595;
    public static final int notickets = 2131165596;
    /**
     * A digit suffix again sorts ahead of letters. notification_1 (2131165597) and notification_2
     * (2131165598) therefore precede notification_action_background (2131165599), because '1' and
     * '2' come before 'a'.
     */
    public static final int notification_1 = 2131165597;
    public static final int notification_2 = 2131165598;
    public static final int notification_action_background = 2131165599;
    public static final int notification_bg = 2131165600;
    public static final int notification_bg_low = 2131165601;
    public static final int notification_bg_low_normal = 2131165602;
    public static final int notification_bg_low_pressed = 2131165603;
    public static final int notification_bg_normal = 2131165604;
    public static final int notification_bg_normal_pressed = 2131165605;
    public static final int notification_icon_background = 2131165606;
    public static final int notification_oversize_large_icon_bg = 2131165607;
    public static final int notification_template_icon_bg = 2131165608;
    public static final int notification_template_icon_low_bg = 2131165609;
    public static final int notification_tile_bg = 2131165610;
    public static final int notify_panel_notification_icon_bg = 2131165611;
    /**
     * The run keeps its one-step increase through this part of the alphabet. For example, otp
     * holds 2131165612, and redeem, ten fields below it, holds 2131165622.
     */
    public static final int otp = 2131165612;
    public static final int p_layout = 2131165613;
    public static final int pb3 = 2131165614;
    public static final int pending = 2131165615;
    public static final int player = 2131165616;
    public static final int point = 2131165617;
    public static final int promo_1 = 2131165618;
    public static final int promo_2 = 2131165619;
    public static final int promo_3 = 2131165620;
    public static final int promobox = 2131165621;
    public static final int redeem = 2131165622;
    public static final int referral = 2131165623;
    public static final int reset = 2131165624;
    public static final int search = 2131165625;
    public static final int sensitive = 2131165626;
    public static final int settings = 2131165627;
    public static final int sexually = 2131165628;
    public static final int shimmer = 2131165629;
    public static final int shopingcraft_1 = 2131165630;
    public static final int sketchware = 2131165631;
    public static final int star = 2131165632;
    public static final int status_gradient = 2131165633;
    public static final int storeitems_1 = 2131165634;
    public static final int storeitems_2 = 2131165635;
    public static final int success = 2131165636;
    public static final int system_1 = 2131165637;
    public static final int system_2 = 2131165638;
    public static final int t = 2131165639;
    /**
     * test_level_drawable holds 2131165640, which is exactly one above the field declared just
     * before it, following the same one-step rule.
     */
    public static final int test_level_drawable = 2131165640;
    public static final int tickets = 2131165641;
    public static final int tooltip_frame_dark = 2131165642;
    public static final int tooltip_frame_light = 2131165643;
    public static final int transaction = 2131165644;
    public static final int usdt = 2131165645;
    /**
     * The numbers skip 2131165646 here only in declaration order, because v_icon, declared near
     * the top, holds that value. From vp_enlarge at 2131165647, 13 fields climb one by one to
     * zepeto at 2131165659.
     */
    public static final int vp_enlarge = 2131165647;
    public static final int vp_pause_normal = 2131165648;
    public static final int vp_play_normal = 2131165649;
    public static final int vtop = 2131165650;
    public static final int wallet = 2131165651;
    public static final int wave = 2131165652;
    public static final int website_ads = 2131165653;
    public static final int welcome_1 = 2131165654;
    public static final int welcome_2 = 2131165655;
    public static final int welcome_3 = 2131165656;
    public static final int xcard = 2131165657;
    public static final int xcards = 2131165658;
    /**
     * This is the largest value in the class, 2131165659, so no field holds 2131165660 or anything
     * higher. Together with the smallest value, 2131165224, it bounds the 436 contiguous numbers.
     */
    public static final int zepeto = 2131165659;
}

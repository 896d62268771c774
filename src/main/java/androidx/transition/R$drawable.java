/*
 * Maps each drawable name to the integer resource ID that Android resource lookups expect; each
 * value is a compile-time constant in the app's resource space, so code in this package can name a
 * drawable and have the number inlined where it is used.
 */
package androidx.transition;

/**
 * Holds only static final int fields with literal initialisers, so javac treats each one as a
 * constant and copies its number into any class that reads it. A caller compiled against an older
 * copy keeps the old number until it is recompiled.
 */
public final class R$drawable {

    /**
     * First and lowest entry. Android packs a resource ID as 0xPPTTEEEE: 0x7f is the application
     * package, 0x07 is the type shared by every field here, and 0x0028 is the entry index 40. In
     * decimal this is 2131165224 (0x7f000000 = 2130706432, plus 7 × 65536 = 458752, plus 40),
     * which is the form logs and debuggers usually print.
     */
    public static final int AI = 0x7f070028;

    /**
     * Sorts after AI and before the lowercase names because field order follows ASCII, where
     * uppercase letters come before lowercase ones. Each value is one higher than the field above
     * it, here entry 0x29 = 41.
     */
    public static final int Csh = 0x7f070029;

    /**
     * Opens a run of 79 abc_ fields ending at abc_vector_test. 0x7f070078 − 0x7f07002a + 1 = 0x4f
     * = 79, which matches one field per entry with no gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07002a;

    public static final int abc_action_bar_item_background_material = 0x7f07002b;

    public static final int abc_btn_borderless_material = 0x7f07002c;

    public static final int abc_btn_check_material = 0x7f07002d;

    public static final int abc_btn_check_material_anim = 0x7f07002e;

    /**
     * The _000 and _015 suffixes are just part of the names and sort as ordinary characters.
     * Because '0' comes before '1', the _000 entry gets 0x2f and the _015 entry gets 0x30.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002f;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070030;

    public static final int abc_btn_colored_material = 0x7f070031;

    public static final int abc_btn_default_mtrl_shape = 0x7f070032;

    public static final int abc_btn_radio_material = 0x7f070033;

    public static final int abc_btn_radio_material_anim = 0x7f070034;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070035;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070036;

    /**
     * Two names that differ only in a numeric suffix still get unrelated resources. Only the
     * number is passed to a lookup, so swapping these two constants at a call site would load the
     * other drawable without any error.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070037;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070038;

    public static final int abc_cab_background_internal_bg = 0x7f070039;

    public static final int abc_cab_background_top_material = 0x7f07003a;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07003b;

    public static final int abc_control_background_material = 0x7f07003c;

    public static final int abc_dialog_material_background = 0x7f07003d;

    public static final int abc_edit_text_material = 0x7f07003e;

    public static final int abc_ic_ab_back_material = 0x7f07003f;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070040;

    public static final int abc_ic_clear_material = 0x7f070041;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070042;

    public static final int abc_ic_go_search_api_material = 0x7f070043;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070044;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070045;

    public static final int abc_ic_menu_overflow_material = 0x7f070046;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070047;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070048;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070049;

    public static final int abc_ic_search_api_material = 0x7f07004a;

    public static final int abc_ic_voice_search_api_material = 0x7f07004b;

    public static final int abc_item_background_holo_dark = 0x7f07004c;

    public static final int abc_item_background_holo_light = 0x7f07004d;

    public static final int abc_list_divider_material = 0x7f07004e;

    public static final int abc_list_divider_mtrl_alpha = 0x7f07004f;

    public static final int abc_list_focused_holo = 0x7f070050;

    public static final int abc_list_longpressed_holo = 0x7f070051;

    public static final int abc_list_pressed_holo_dark = 0x7f070052;

    public static final int abc_list_pressed_holo_light = 0x7f070053;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070054;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070055;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070056;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070057;

    public static final int abc_list_selector_holo_dark = 0x7f070058;

    public static final int abc_list_selector_holo_light = 0x7f070059;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07005a;

    public static final int abc_popup_background_mtrl_mult = 0x7f07005b;

    public static final int abc_ratingbar_indicator_material = 0x7f07005c;

    public static final int abc_ratingbar_material = 0x7f07005d;

    public static final int abc_ratingbar_small_material = 0x7f07005e;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005f;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070060;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070061;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070062;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070063;

    public static final int abc_seekbar_thumb_material = 0x7f070064;

    public static final int abc_seekbar_tick_mark_material = 0x7f070065;

    public static final int abc_seekbar_track_material = 0x7f070066;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070067;

    public static final int abc_spinner_textfield_background_material = 0x7f070068;

    public static final int abc_star_black_48dp = 0x7f070069;

    public static final int abc_star_half_black_48dp = 0x7f07006a;

    public static final int abc_switch_thumb_material = 0x7f07006b;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07006c;

    public static final int abc_tab_indicator_material = 0x7f07006d;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006e;

    public static final int abc_text_cursor_material = 0x7f07006f;

    public static final int abc_text_select_handle_left_mtrl = 0x7f070070;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f070071;

    public static final int abc_text_select_handle_right_mtrl = 0x7f070072;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070073;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070074;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070075;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070076;

    public static final int abc_textfield_search_material = 0x7f070077;

    /**
     * Last entry of the abc_ run (index 0x78 = 120). The next name, ads, gets 0x79 only because it
     * is next in sort order. No range in this class is reserved for a prefix, so a new abc_
     * drawable would push every later ID, including ads, up by one.
     */
    public static final int abc_vector_test = 0x7f070078;

    /**
     * Shows how names with a shared stem are ordered: ads, then ads300x250, then ads_2, then
     * ads_icon. '3' (0x33) sorts before '_' (0x5f), so the digit-suffixed name takes 0x7a ahead of
     * the underscored ones.
     */
    public static final int ads = 0x7f070079;

    public static final int ads300x250 = 0x7f07007a;

    public static final int ads_2 = 0x7f07007b;

    public static final int ads_icon = 0x7f07007c;

    public static final int advertising = 0x7f07007d;

    public static final int advertising3 = 0x7f07007e;

    public static final int advertising_1 = 0x7f07007f;

    public static final int advertising_2 = 0x7f070080;

    public static final int aiwelcome = 0x7f070081;

    public static final int alarm = 0x7f070082;

    public static final int auto = 0x7f070083;

    public static final int avd_hide_password = 0x7f070084;

    public static final int avd_show_password = 0x7f070085;

    /**
     * Single-word entries like this one sit among the prefixed groups purely by alphabetical
     * position. The ID (0x86 = 134) says nothing about how the drawable is used or where its file
     * lives.
     */
    public static final int aya = 0x7f070086;

    public static final int banned = 0x7f070087;

    public static final int banner = 0x7f070088;

    public static final int binance = 0x7f070089;

    public static final int blue_mark = 0x7f07008a;

    public static final int box_tickets = 0x7f07008b;

    /**
     * Eight btn_ entries run from 0x8c to 0x93. The checkbox and radio fields alternate between
     * still-state names and _animation names. As far as this class shows, the two kinds are just
     * separate drawables with adjacent numbers, with no link between them.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07008c;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008d;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f07008e;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008f;

    public static final int btn_radio_off_mtrl = 0x7f070090;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070091;

    public static final int btn_radio_on_mtrl = 0x7f070092;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070093;

    public static final int buble = 0x7f070094;

    public static final int buttom_fade = 0x7f070095;

    public static final int check = 0x7f070096;

    public static final int clear_circle = 0x7f070097;

    public static final int client = 0x7f070098;

    public static final int close_eye = 0x7f070099;

    public static final int coins = 0x7f07009a;

    public static final int comment = 0x7f07009b;

    public static final int common_full_open_on_phone = 0x7f07009c;

    /**
     * Starts an 18-entry common_google_signin_btn_ block, 0x9d through 0xae. Variants differ only
     * by suffix (dark/light, focused/normal, _background, disabled). A caller picks one of the 18
     * constants, and nothing here derives one variant's ID from another.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f07009d;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f07009e;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f07009f;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700a0;

    public static final int common_google_signin_btn_icon_disabled = 0x7f0700a1;

    public static final int common_google_signin_btn_icon_light = 0x7f0700a2;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f0700a3;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f0700a4;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700a5;

    public static final int common_google_signin_btn_text_dark = 0x7f0700a6;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f0700a7;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700a8;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700a9;

    public static final int common_google_signin_btn_text_disabled = 0x7f0700aa;

    public static final int common_google_signin_btn_text_light = 0x7f0700ab;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0700ac;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0700ad;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700ae;

    /**
     * Falls right after the sign-in block at 0xaf. Adding or removing one sign-in variant would
     * move this value and every later one, so any stored copy of a raw number, in preferences or a
     * database for example, can point at a different drawable after a rebuild.
     */
    public static final int country_choice = 0x7f0700af;

    public static final int country_icon = 0x7f0700b0;

    public static final int cpxresearch = 0x7f0700b1;

    public static final int cross = 0x7f0700b2;

    /**
     * d_ai sorts before dbot because '_' (0x5f) is lower than 'b' (0x62). Getting this order wrong
     * when working out an expected ID by hand is an easy way to be off by one.
     */
    public static final int d_ai = 0x7f0700b3;

    public static final int dbot = 0x7f0700b4;

    public static final int default_image = 0x7f0700b5;

    public static final int design_fab_background = 0x7f0700b6;

    public static final int design_ic_visibility = 0x7f0700b7;

    public static final int design_ic_visibility_off = 0x7f0700b8;

    public static final int design_password_eye = 0x7f0700b9;

    public static final int design_snackbar_background = 0x7f0700ba;

    public static final int diamonds_1 = 0x7f0700bb;

    public static final int diamonds_2 = 0x7f0700bc;

    public static final int diamonds_3 = 0x7f0700bd;

    public static final int error = 0x7f0700be;

    public static final int example_graph = 0x7f0700bf;

    public static final int example_thumbnail = 0x7f0700c0;

    /**
     * Twelve exo_controls_ entries, 0xc1 to 0xcc, run in alphabetical order, not in any playback
     * order. next (0xc4) comes before pause (0xc5) and play (0xc6), so arithmetic on these IDs
     * cannot step through a control sequence.
     */
    public static final int exo_controls_fastforward = 0x7f0700c1;

    public static final int exo_controls_fullscreen_enter = 0x7f0700c2;

    public static final int exo_controls_fullscreen_exit = 0x7f0700c3;

    public static final int exo_controls_next = 0x7f0700c4;

    public static final int exo_controls_pause = 0x7f0700c5;

    public static final int exo_controls_play = 0x7f0700c6;

    public static final int exo_controls_previous = 0x7f0700c7;

    public static final int exo_controls_repeat_all = 0x7f0700c8;

    public static final int exo_controls_repeat_off = 0x7f0700c9;

    public static final int exo_controls_repeat_one = 0x7f0700ca;

    public static final int exo_controls_rewind = 0x7f0700cb;

    public static final int exo_controls_shuffle = 0x7f0700cc;

    public static final int exo_edit_mode_logo = 0x7f0700cd;

    /**
     * f_vector, fog, free, google and the two googleg_ fields fill 0xce to 0xd3. googleg_ names
     * sort after google because the shorter name is a prefix of the longer ones, and a prefix
     * sorts first.
     */
    public static final int f_vector = 0x7f0700ce;

    public static final int fog = 0x7f0700cf;

    public static final int free = 0x7f0700d0;

    public static final int google = 0x7f0700d1;

    public static final int googleg_disabled_color_18 = 0x7f0700d2;

    public static final int googleg_standard_color_18 = 0x7f0700d3;

    public static final int grayimg = 0x7f0700d4;

    public static final int grayz = 0x7f0700d5;

    public static final int hvf = 0x7f0700d6;

    /**
     * Begins a 21-entry ic_ run (0xd7 to 0xeb). ic_ sorts before icon because '_' is lower than
     * 'o'. A new ic_ drawable therefore shifts the whole icon block that follows.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0700d7;

    public static final int ic_call_answer = 0x7f0700d8;

    public static final int ic_call_answer_low = 0x7f0700d9;

    public static final int ic_call_answer_video = 0x7f0700da;

    public static final int ic_call_answer_video_low = 0x7f0700db;

    public static final int ic_call_decline = 0x7f0700dc;

    public static final int ic_call_decline_low = 0x7f0700dd;

    public static final int ic_clear_black_24 = 0x7f0700de;

    public static final int ic_clock_black_24dp = 0x7f0700df;

    public static final int ic_expand_less_22px = 0x7f0700e0;

    public static final int ic_expand_more_22px = 0x7f0700e1;

    public static final int ic_keyboard_black_24dp = 0x7f0700e2;

    public static final int ic_m3_chip_check = 0x7f0700e3;

    public static final int ic_m3_chip_checked_circle = 0x7f0700e4;

    public static final int ic_m3_chip_close = 0x7f0700e5;

    public static final int ic_mtrl_arrow_circle = 0x7f0700e6;

    public static final int ic_mtrl_checked_circle = 0x7f0700e7;

    public static final int ic_mtrl_chip_checked_black = 0x7f0700e8;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0700e9;

    public static final int ic_mtrl_chip_close_circle = 0x7f0700ea;

    public static final int ic_search_black_24 = 0x7f0700eb;

    /**
     * The bare name icon takes 0xec. The 99 icon_ fields follow it up to 0x14f, so the block is
     * 100 entries in all (0x14f − 0xec + 1 = 0x64).
     */
    public static final int icon = 0x7f0700ec;

    public static final int icon_account_circle_outline = 0x7f0700ed;

    public static final int icon_account_circle_round = 0x7f0700ee;

    public static final int icon_add_circle_round = 0x7f0700ef;

    public static final int icon_add_circle_round_gray = 0x7f0700f0;

    public static final int icon_add_circle_round_white = 0x7f0700f1;

    public static final int icon_add_photo_alternate_twotone = 0x7f0700f2;

    public static final int icon_add_reaction_round = 0x7f0700f3;

    public static final int icon_ads_click_round = 0x7f0700f4;

    public static final int icon_analytics_round = 0x7f0700f5;

    public static final int icon_arrow_back_ios_round = 0x7f0700f6;

    public static final int icon_arrow_circle_left_twotone = 0x7f0700f7;

    public static final int icon_arrow_downward_round = 0x7f0700f8;

    public static final int icon_ballot_round = 0x7f0700f9;

    public static final int icon_beenhere_round = 0x7f0700fa;

    public static final int icon_brightness_1_round = 0x7f0700fb;

    public static final int icon_build_circle_twotone = 0x7f0700fc;

    public static final int icon_card_giftcard_round = 0x7f0700fd;

    public static final int icon_category_round = 0x7f0700fe;

    public static final int icon_chat_bubble_round = 0x7f0700ff;

    public static final int icon_check_box_twotone = 0x7f070100;

    public static final int icon_check_circle_round = 0x7f070101;

    public static final int icon_check_round = 0x7f070102;

    public static final int icon_chevron_left_round = 0x7f070103;

    public static final int icon_chevron_right_round = 0x7f070104;

    public static final int icon_clear_round = 0x7f070105;

    public static final int icon_content_copy_round = 0x7f070106;

    public static final int icon_content_paste_round = 0x7f070107;

    public static final int icon_currency_exchange_round = 0x7f070108;

    public static final int icon_date_range = 0x7f070109;

    public static final int icon_date_range_round = 0x7f07010a;

    public static final int icon_delete_twotone = 0x7f07010b;

    public static final int icon_donut_small_twotone = 0x7f07010c;

    public static final int icon_download_for_offline_twotone = 0x7f07010d;

    public static final int icon_download_round = 0x7f07010e;

    public static final int icon_edit_twotone = 0x7f07010f;

    public static final int icon_error_round = 0x7f070110;

    public static final int icon_error_twotone = 0x7f070111;

    public static final int icon_featured_video_round = 0x7f070112;

    public static final int icon_flash_auto_round = 0x7f070113;

    public static final int icon_forward_10_twotone = 0x7f070114;

    public static final int icon_groups_3_round = 0x7f070115;

    public static final int icon_history_round = 0x7f070116;

    public static final int icon_import_export_round = 0x7f070117;

    /**
     * Differs from the field above only by a trailing underscore. The shorter name sorts first and
     * takes 0x117, this one takes 0x118. The two are separate constants that are easy to confuse
     * when read or autocompleted.
     */
    public static final int icon_import_export_round_ = 0x7f070118;

    public static final int icon_insert_comment_twotone = 0x7f070119;

    public static final int icon_insert_link_round = 0x7f07011a;

    public static final int icon_lightbulb_round = 0x7f07011b;

    public static final int icon_local_fire_department_twotone = 0x7f07011c;

    public static final int icon_local_phone_round = 0x7f07011d;

    public static final int icon_mail_round = 0x7f07011e;

    public static final int icon_mark_email_unread_round = 0x7f07011f;

    public static final int icon_minus_round = 0x7f070120;

    public static final int icon_monetization_on_twotone = 0x7f070121;

    public static final int icon_more_vert_round = 0x7f070122;

    public static final int icon_ondemand_video_round = 0x7f070123;

    public static final int icon_pause_round = 0x7f070124;

    public static final int icon_people_outline = 0x7f070125;

    public static final int icon_people_round = 0x7f070126;

    public static final int icon_play_arrow_twotone = 0x7f070127;

    public static final int icon_play_circle_outline_twotone = 0x7f070128;

    public static final int icon_plus_round = 0x7f070129;

    public static final int icon_preview_round = 0x7f07012a;

    public static final int icon_qrcode_round = 0x7f07012b;

    public static final int icon_question_mark_twotone = 0x7f07012c;

    public static final int icon_remove_red_eye_round = 0x7f07012d;

    public static final int icon_remove_red_eye_twotone = 0x7f07012e;

    public static final int icon_replay_10_round = 0x7f07012f;

    public static final int icon_reply_twotone = 0x7f070130;

    public static final int icon_report_problem_round = 0x7f070131;

    public static final int icon_report_problem_twotone = 0x7f070132;

    public static final int icon_rule_round = 0x7f070133;

    public static final int icon_screen_rotation_twotone = 0x7f070134;

    public static final int icon_search_round = 0x7f070135;

    /**
     * The same rule puts icon_search_round at 0x135 and this longer name at 0x136. The name keeps
     * its spelling exactly, because the field name is what links it to the drawable.
     */
    public static final int icon_search_round_whiye = 0x7f070136;

    public static final int icon_send = 0x7f070137;

    public static final int icon_send_round = 0x7f070138;

    public static final int icon_settings_round = 0x7f070139;

    public static final int icon_settings_twotone = 0x7f07013a;

    public static final int icon_settings_twotone_black = 0x7f07013b;

    public static final int icon_share_round = 0x7f07013c;

    public static final int icon_share_twotone = 0x7f07013d;

    public static final int icon_shopping_bag_outline = 0x7f07013e;

    public static final int icon_shopping_bag_round = 0x7f07013f;

    public static final int icon_shopping_bag_sharp = 0x7f070140;

    public static final int icon_switch_account_round = 0x7f070141;

    public static final int icon_telegram_round = 0x7f070142;

    public static final int icon_text_format_twotone = 0x7f070143;

    public static final int icon_thumb_down_off_alt_twotone = 0x7f070144;

    public static final int icon_thumb_up_baseline = 0x7f070145;

    public static final int icon_thumb_up_outline = 0x7f070146;

    public static final int icon_thumb_up_round = 0x7f070147;

    public static final int icon_thumb_up_twotone = 0x7f070148;

    public static final int icon_translate_round = 0x7f070149;

    public static final int icon_trending_up_twotone = 0x7f07014a;

    public static final int icon_upload_twotone = 0x7f07014b;

    public static final int icon_video_library = 0x7f07014c;

    public static final int icon_video_library_outline = 0x7f07014d;

    public static final int icon_video_library_round = 0x7f07014e;

    public static final int icon_videocam_round = 0x7f07014f;

    /**
     * income comes straight after the icon_ block at 0x150. Entries from here on fill the indices
     * left over from the earlier groups, with no gap.
     */
    public static final int income = 0x7f070150;

    public static final int kbzpay = 0x7f070151;

    public static final int layout = 0x7f070152;

    public static final int like_1 = 0x7f070153;

    public static final int like_2 = 0x7f070154;

    public static final int limit = 0x7f070155;

    public static final int loadbanner = 0x7f070156;

    public static final int loading = 0x7f070157;

    public static final int loadingui = 0x7f070158;

    public static final int localmrc = 0x7f070159;

    public static final int logout = 0x7f07015a;

    /**
     * Twelve m3_ entries, 0x15b to 0x166. m3_ sorts before mailbox and material because '3' (0x33)
     * is lower than any lowercase letter. m3_avd_hide_password (0x15b) is a separate ID from
     * avd_hide_password (0x84); only the names look alike.
     */
    public static final int m3_avd_hide_password = 0x7f07015b;

    public static final int m3_avd_show_password = 0x7f07015c;

    public static final int m3_bottom_sheet_drag_handle = 0x7f07015d;

    public static final int m3_password_eye = 0x7f07015e;

    public static final int m3_popupmenu_background_overlay = 0x7f07015f;

    public static final int m3_radiobutton_ripple = 0x7f070160;

    public static final int m3_selection_control_ripple = 0x7f070161;

    public static final int m3_split_button_chevron_avd = 0x7f070162;

    public static final int m3_tabs_background = 0x7f070163;

    public static final int m3_tabs_line_indicator = 0x7f070164;

    public static final int m3_tabs_rounded_line_indicator = 0x7f070165;

    public static final int m3_tabs_transparent_background = 0x7f070166;

    public static final int mailbox = 0x7f070167;

    /**
     * Ten material_ entries, 0x168 to 0x171, sit between mailbox and the mtrl_ group. Their
     * positions come only from sort order (material before mtrl because 'a' < 't').
     */
    public static final int material_cursor_drawable = 0x7f070168;

    public static final int material_ic_calendar_black_24dp = 0x7f070169;

    public static final int material_ic_clear_black_24dp = 0x7f07016a;

    public static final int material_ic_edit_black_24dp = 0x7f07016b;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07016c;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07016d;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07016e;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07016f;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070170;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070171;

    /**
     * Longest prefix group after icon_: 37 mtrl_ entries from 0x172 to 0x196. The checkbox and
     * switch thumb names list every pair of states as its own constant, so a caller must choose
     * the exact transition name. Nothing in this class combines states.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f070172;

    public static final int mtrl_checkbox_button = 0x7f070173;

    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f070174;

    public static final int mtrl_checkbox_button_icon = 0x7f070175;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f070176;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070177;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070178;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070179;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f07017a;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f07017b;

    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f07017c;

    public static final int mtrl_dialog_background = 0x7f07017d;

    public static final int mtrl_dropdown_arrow = 0x7f07017e;

    public static final int mtrl_ic_arrow_drop_down = 0x7f07017f;

    public static final int mtrl_ic_arrow_drop_up = 0x7f070180;

    public static final int mtrl_ic_cancel = 0x7f070181;

    public static final int mtrl_ic_check_mark = 0x7f070182;

    public static final int mtrl_ic_checkbox_checked = 0x7f070183;

    public static final int mtrl_ic_checkbox_unchecked = 0x7f070184;

    public static final int mtrl_ic_error = 0x7f070185;

    public static final int mtrl_ic_indeterminate = 0x7f070186;

    public static final int mtrl_navigation_bar_item_background = 0x7f070187;

    public static final int mtrl_popupmenu_background = 0x7f070188;

    public static final int mtrl_popupmenu_background_overlay = 0x7f070189;

    public static final int mtrl_switch_thumb = 0x7f07018a;

    public static final int mtrl_switch_thumb_checked = 0x7f07018b;

    public static final int mtrl_switch_thumb_checked_pressed = 0x7f07018c;

    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f07018d;

    public static final int mtrl_switch_thumb_pressed = 0x7f07018e;

    public static final int mtrl_switch_thumb_pressed_checked = 0x7f07018f;

    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f070190;

    public static final int mtrl_switch_thumb_unchecked = 0x7f070191;

    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f070192;

    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f070193;

    public static final int mtrl_switch_track = 0x7f070194;

    public static final int mtrl_switch_track_decoration = 0x7f070195;

    public static final int mtrl_tabs_default_indicator = 0x7f070196;

    /**
     * Sits between the mtrl_ block and the new3d_ fields at 0x197. Later groups shift if anything
     * is inserted above, so a test that hard-codes 0x7f070197 is tied to this exact set of
     * drawables.
     */
    public static final int navigation_empty_icon = 0x7f070197;

    public static final int new3d_1 = 0x7f070198;

    public static final int new3d_2 = 0x7f070199;

    public static final int new3d_3 = 0x7f07019a;

    public static final int new3d_4 = 0x7f07019b;

    public static final int notickets = 0x7f07019c;

    /**
     * Fourteen notification_ entries, 0x19d to 0x1aa, run from the numbered names through
     * notification_tile_bg. notify_panel_notification_icon_bg at 0x1ab falls outside that run
     * because "notify" sorts after "notification".
     */
    public static final int notification_1 = 0x7f07019d;

    public static final int notification_2 = 0x7f07019e;

    public static final int notification_action_background = 0x7f07019f;

    public static final int notification_bg = 0x7f0701a0;

    public static final int notification_bg_low = 0x7f0701a1;

    public static final int notification_bg_low_normal = 0x7f0701a2;

    public static final int notification_bg_low_pressed = 0x7f0701a3;

    public static final int notification_bg_normal = 0x7f0701a4;

    public static final int notification_bg_normal_pressed = 0x7f0701a5;

    public static final int notification_icon_background = 0x7f0701a6;

    public static final int notification_oversize_large_icon_bg = 0x7f0701a7;

    public static final int notification_template_icon_bg = 0x7f0701a8;

    public static final int notification_template_icon_low_bg = 0x7f0701a9;

    public static final int notification_tile_bg = 0x7f0701aa;

    public static final int notify_panel_notification_icon_bg = 0x7f0701ab;

    /**
     * From here the remaining single names run to the end in sort order. None has value 0, which
     * Android treats as "no resource", so any of these constants can be passed straight to a
     * lookup.
     */
    public static final int otp = 0x7f0701ac;

    public static final int p_layout = 0x7f0701ad;

    public static final int pb3 = 0x7f0701ae;

    public static final int pending = 0x7f0701af;

    public static final int player = 0x7f0701b0;

    public static final int point = 0x7f0701b1;

    public static final int promo_1 = 0x7f0701b2;

    public static final int promo_2 = 0x7f0701b3;

    public static final int promo_3 = 0x7f0701b4;

    public static final int promobox = 0x7f0701b5;

    public static final int redeem = 0x7f0701b6;

    public static final int referral = 0x7f0701b7;

    public static final int reset = 0x7f0701b8;

    public static final int search = 0x7f0701b9;

    public static final int sensitive = 0x7f0701ba;

    public static final int settings = 0x7f0701bb;

    public static final int sexually = 0x7f0701bc;

    public static final int shimmer = 0x7f0701bd;

    public static final int shopingcraft_1 = 0x7f0701be;

    public static final int sketchware = 0x7f0701bf;

    public static final int star = 0x7f0701c0;

    public static final int status_gradient = 0x7f0701c1;

    public static final int storeitems_1 = 0x7f0701c2;

    public static final int storeitems_2 = 0x7f0701c3;

    public static final int success = 0x7f0701c4;

    public static final int system_1 = 0x7f0701c5;

    public static final int system_2 = 0x7f0701c6;

    /**
     * The one-letter name t takes 0x1c7 and sorts before test_level_drawable, because a name that
     * is a prefix of another comes first.
     */
    public static final int t = 0x7f0701c7;

    public static final int test_level_drawable = 0x7f0701c8;

    public static final int tickets = 0x7f0701c9;

    public static final int tooltip_frame_dark = 0x7f0701ca;

    public static final int tooltip_frame_light = 0x7f0701cb;

    /**
     * Near the end of the table (0x1cc = 460). Like every field here, the value is only meaningful
     * to resource lookups in the same app build, since another build's table may put a different
     * drawable at this index.
     */
    public static final int transaction = 0x7f0701cc;

    public static final int usdt = 0x7f0701cd;

    public static final int v_icon = 0x7f0701ce;

    public static final int vp_enlarge = 0x7f0701cf;

    public static final int vp_pause_normal = 0x7f0701d0;

    public static final int vp_play_normal = 0x7f0701d1;

    public static final int vtop = 0x7f0701d2;

    public static final int wallet = 0x7f0701d3;

    public static final int wave = 0x7f0701d4;

    public static final int website_ads = 0x7f0701d5;

    public static final int welcome_1 = 0x7f0701d6;

    public static final int welcome_2 = 0x7f0701d7;

    public static final int welcome_3 = 0x7f0701d8;

    public static final int xcard = 0x7f0701d9;

    public static final int xcards = 0x7f0701da;

    /**
     * Highest entry at 0x1db = 475, decimal 2131165659. With AI at 40, the class covers 475 − 40 +
     * 1 = 436 consecutive indices, one field on each even line, so no value is shared by two
     * names.
     */
    public static final int zepeto = 0x7f0701db;
}

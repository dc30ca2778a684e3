/*
 * Holds named int constants that identify the drawable resources available to the rest of the
 * program, in the form Android uses for drawable resource ids. Callers read the values statically,
 * for example R$drawable.htjc_btn_start, and hand them to whatever API loads or displays an image;
 * the class itself keeps no state and runs no logic. Names are listed in alphabetical order, and
 * every value is strictly greater than the one before it, so no two names share an id. Each field
 * is a static final int set from a literal, which Java treats as a constant variable that is
 * copied into every class that reads it when that class is built.
 */
package com.fenretix.sdk.wepay;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated. All
 * access goes through the static fields. Because the fields are constant variables, they may also
 * appear as case labels in a switch, and they are folded into callers. If a value here changes,
 * any caller that is not rebuilt keeps the old number and can load the wrong image or none.
 */
public final class R$drawable {
   /**
    * The abc_ names run from 2131231028 to 2131231113. Each step is one, apart from a few gaps, so
    * a missing number does not mean an entry was left out of this listing.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131231028;
   public static final int abc_action_bar_item_background_material = 2131231029;
   public static final int abc_btn_borderless_material = 2131231030;
   public static final int abc_btn_check_material = 2131231031;
   /**
    * The _000 and _015 pair is one such gap: 2131231031 for abc_btn_check_material is followed by
    * 2131231033, a step of two. No code should assume that the ids of neighbouring names differ by
    * exactly one.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131231033;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131231034;
   public static final int abc_btn_colored_material = 2131231035;
   public static final int abc_btn_default_mtrl_shape = 2131231036;
   public static final int abc_btn_radio_material = 2131231037;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131231039;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131231040;
   /**
    * The numeric suffixes 00001 and 00012 belong to the names and are not ordinals counted by any
    * code here. Both constants are still looked up by their full names.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231041;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231042;
   public static final int abc_cab_background_internal_bg = 2131231043;
   public static final int abc_cab_background_top_material = 2131231044;
   public static final int abc_cab_background_top_mtrl_alpha = 2131231045;
   public static final int abc_control_background_material = 2131231046;
   public static final int abc_dialog_material_background = 2131231047;
   public static final int abc_edit_text_material = 2131231048;
   public static final int abc_ic_ab_back_material = 2131231049;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131231050;
   public static final int abc_ic_clear_material = 2131231051;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231052;
   public static final int abc_ic_go_search_api_material = 2131231053;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231054;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131231055;
   public static final int abc_ic_menu_overflow_material = 2131231056;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231057;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231058;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131231059;
   public static final int abc_ic_search_api_material = 2131231060;
   public static final int abc_ic_star_black_16dp = 2131231061;
   public static final int abc_ic_star_black_36dp = 2131231062;
   public static final int abc_ic_star_black_48dp = 2131231063;
   public static final int abc_ic_star_half_black_16dp = 2131231064;
   public static final int abc_ic_star_half_black_36dp = 2131231065;
   public static final int abc_ic_star_half_black_48dp = 2131231066;
   public static final int abc_ic_voice_search_api_material = 2131231067;
   public static final int abc_item_background_holo_dark = 2131231068;
   public static final int abc_item_background_holo_light = 2131231069;
   public static final int abc_list_divider_material = 2131231070;
   public static final int abc_list_divider_mtrl_alpha = 2131231071;
   public static final int abc_list_focused_holo = 2131231072;
   public static final int abc_list_longpressed_holo = 2131231073;
   public static final int abc_list_pressed_holo_dark = 2131231074;
   public static final int abc_list_pressed_holo_light = 2131231075;
   public static final int abc_list_selector_background_transition_holo_dark = 2131231076;
   public static final int abc_list_selector_background_transition_holo_light = 2131231077;
   public static final int abc_list_selector_disabled_holo_dark = 2131231078;
   public static final int abc_list_selector_disabled_holo_light = 2131231079;
   public static final int abc_list_selector_holo_dark = 2131231080;
   public static final int abc_list_selector_holo_light = 2131231081;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231082;
   public static final int abc_popup_background_mtrl_mult = 2131231083;
   public static final int abc_ratingbar_indicator_material = 2131231084;
   public static final int abc_ratingbar_material = 2131231085;
   public static final int abc_ratingbar_small_material = 2131231086;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131231087;
   /**
    * Like the other suffixed pairs, the _000 and _005 entries carry consecutive values, 2131231088
    * and 2131231089. The suffix digits play no part in computing the id.
    */
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231088;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231089;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131231090;
   public static final int abc_scrubber_track_mtrl_alpha = 2131231091;
   public static final int abc_seekbar_thumb_material = 2131231092;
   public static final int abc_seekbar_tick_mark_material = 2131231093;
   public static final int abc_seekbar_track_material = 2131231094;
   public static final int abc_spinner_mtrl_am_alpha = 2131231095;
   public static final int abc_spinner_textfield_background_material = 2131231096;
   public static final int abc_switch_thumb_material = 2131231097;
   public static final int abc_switch_track_mtrl_alpha = 2131231098;
   public static final int abc_tab_indicator_material = 2131231099;
   public static final int abc_tab_indicator_mtrl_alpha = 2131231100;
   public static final int abc_text_cursor_material = 2131231101;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131231102;
   public static final int abc_text_select_handle_left_mtrl_light = 2131231103;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131231104;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131231105;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131231106;
   public static final int abc_text_select_handle_right_mtrl_light = 2131231107;
   public static final int abc_textfield_activated_mtrl_alpha = 2131231108;
   public static final int abc_textfield_default_mtrl_alpha = 2131231109;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131231110;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131231111;
   public static final int abc_textfield_search_material = 2131231112;
   public static final int abc_vector_test = 2131231113;
   /**
    * After abc_vector_test at 2131231113, the next value is 2131231160, a jump of 47. Values rise
    * with the alphabetical order of names but are not dense across groups.
    */
   public static final int avd_hide_password = 2131231160;
   public static final int avd_show_password = 2131231161;
   /**
    * The two selector entries use adjacent values, 2131231216 and 2131231217. Callers choose
    * between them by name only, and nothing in this class links one to the other.
    */
   public static final int button_no_click_bg_selector = 2131231216;
   public static final int button_no_click_color_selector = 2131231217;
   public static final int common_background = 2131231219;
   /**
    * The four common_ic_ entries are consecutive, from 2131231239 to 2131231242. The gap from
    * common_background at 2131231219 is twenty, so ids cannot be computed from a neighbouring
    * name.
    */
   public static final int common_ic_closeto_silent = 2131231239;
   public static final int common_ic_detection_silent = 2131231240;
   public static final int common_ic_faraway_silent = 2131231241;
   public static final int common_ic_notice_silent = 2131231242;
   public static final int design_bottom_navigation_item_background = 2131231245;
   public static final int design_fab_background = 2131231246;
   public static final int design_ic_visibility = 2131231247;
   public static final int design_ic_visibility_off = 2131231248;
   public static final int design_password_eye = 2131231249;
   public static final int design_snackbar_background = 2131231250;
   public static final int dialog_bg = 2131231251;
   /**
    * The htjc_ block is the longest unbroken run in the class. It has 80 names with values from
    * 2131231358 to 2131231437, each exactly one more than the one before, because 2131231437 minus
    * 2131231358 is 79.
    */
   public static final int htjc_anim_livedetect_flickering = 2131231358;
   public static final int htjc_anim_livedetect_succeed = 2131231359;
   public static final int htjc_bagpic = 2131231360;
   public static final int htjc_blink_close = 2131231361;
   public static final int htjc_btn_again = 2131231362;
   public static final int htjc_btn_again_hover = 2131231363;
   /**
    * Base, _hover and _selector variants are three separate ids, 2131231362 to 2131231364 for
    * "again". Code that wants the state-dependent image must ask for the _selector name, not
    * derive it from the base id.
    */
   public static final int htjc_btn_again_selector = 2131231364;
   public static final int htjc_btn_return = 2131231365;
   public static final int htjc_btn_return_hover = 2131231366;
   public static final int htjc_btn_return_selector = 2131231367;
   public static final int htjc_btn_start = 2131231368;
   public static final int htjc_btn_start_selecter = 2131231369;
   public static final int htjc_dark = 2131231370;
   public static final int htjc_down = 2131231371;
   public static final int htjc_fail = 2131231372;
   public static final int htjc_fail_face = 2131231373;
   public static final int htjc_hazy_blue = 2131231374;
   public static final int htjc_hazy_face = 2131231375;
   public static final int htjc_ic_launcher = 2131231376;
   public static final int htjc_img = 2131231377;
   /**
    * The numbered count images are consecutive, 2131231378 to 2131231380. A caller could reach
    * count n as htjc_img_count_1 + (n - 1) for n from 1 to 3, but only while the run stays
    * unbroken.
    */
   public static final int htjc_img_count_1 = 2131231378;
   public static final int htjc_img_count_2 = 2131231379;
   public static final int htjc_img_count_3 = 2131231380;
   public static final int htjc_img_dialog_bg = 2131231381;
   public static final int htjc_img_dialog_bg_1 = 2131231382;
   public static final int htjc_img_error_bg = 2131231383;
   public static final int htjc_img_error_bg_1 = 2131231384;
   public static final int htjc_img_info_bg = 2131231385;
   public static final int htjc_img_info_bg_1 = 2131231386;
   public static final int htjc_img_look_bg = 2131231387;
   public static final int htjc_img_look_bg_1 = 2131231388;
   /**
    * The succeed frames 0 through 5 sit on consecutive values, 2131231389 to 2131231394. As with
    * the count images, any index arithmetic over them holds only for indices 0 to 5 and only while
    * no name is inserted between them.
    */
   public static final int htjc_img_succeed_0 = 2131231389;
   public static final int htjc_img_succeed_1 = 2131231390;
   public static final int htjc_img_succeed_2 = 2131231391;
   public static final int htjc_img_succeed_3 = 2131231392;
   public static final int htjc_img_succeed_4 = 2131231393;
   public static final int htjc_img_succeed_5 = 2131231394;
   public static final int htjc_img_succeed_bg = 2131231395;
   public static final int htjc_img_succeed_bg_1 = 2131231396;
   public static final int htjc_img_success = 2131231397;
   public static final int htjc_img_titleinfo_bg = 2131231398;
   public static final int htjc_img_wait = 2131231399;
   public static final int htjc_img_waitingbg = 2131231400;
   public static final int htjc_img_waitingbg1 = 2131231401;
   public static final int htjc_left = 2131231402;
   public static final int htjc_line2 = 2131231403;
   public static final int htjc_live_rocket = 2131231404;
   public static final int htjc_main_dcim = 2131231405;
   public static final int htjc_main_dcim_hover = 2131231406;
   public static final int htjc_main_dcim_selector = 2131231407;
   public static final int htjc_main_face = 2131231408;
   public static final int htjc_main_face_frame = 2131231409;
   public static final int htjc_main_glasses = 2131231410;
   public static final int htjc_main_start = 2131231411;
   /**
    * The _bak entries are ordinary ids in the same sequence. Sorting places them directly after
    * their base names, at 2131231412 and 2131231414.
    */
   public static final int htjc_main_start_bak = 2131231412;
   public static final int htjc_main_start_hover = 2131231413;
   public static final int htjc_main_start_hover_bak = 2131231414;
   public static final int htjc_main_start_selector = 2131231415;
   public static final int htjc_main_sun = 2131231416;
   /**
    * The miaodaianim variants follow in alphabetical order, not in any order of use, so their
    * values, 2131231417 to 2131231422, say nothing about which plays first.
    */
   public static final int htjc_miaodaianim = 2131231417;
   public static final int htjc_miaodaianimblink = 2131231418;
   public static final int htjc_miaodaianimleft = 2131231419;
   public static final int htjc_miaodaianimnod = 2131231420;
   public static final int htjc_miaodaianimopenmouth = 2131231421;
   public static final int htjc_miaodaianimright = 2131231422;
   public static final int htjc_music_list_edit_checkbox_normal = 2131231423;
   public static final int htjc_music_list_edit_checkbox_pressed = 2131231424;
   public static final int htjc_normal = 2131231425;
   public static final int htjc_openmouth_open = 2131231426;
   public static final int htjc_progress1 = 2131231427;
   public static final int htjc_progress2 = 2131231428;
   public static final int htjc_progress_horizontal = 2131231429;
   public static final int htjc_remind_bg = 2131231430;
   public static final int htjc_remind_bg_bak = 2131231431;
   public static final int htjc_right = 2131231432;
   public static final int htjc_slog = 2131231433;
   public static final int htjc_success = 2131231434;
   public static final int htjc_success_frame = 2131231435;
   public static final int htjc_title_return = 2131231436;
   public static final int htjc_up = 2131231437;
   /**
    * After htjc_up at 2131231437 the values spread out again, with ic_back at 2131231451. From
    * here down, the groups are short and separated by gaps of varying size.
    */
   public static final int ic_back = 2131231451;
   public static final int ic_elliptic = 2131231469;
   public static final int ic_face_dialog_close = 2131231473;
   public static final int ic_launcher = 2131231489;
   public static final int ic_launcher_bak = 2131231490;
   public static final int ic_launcher_round = 2131231491;
   public static final int ic_mtrl_chip_checked_black = 2131231496;
   public static final int ic_mtrl_chip_checked_circle = 2131231497;
   public static final int ic_mtrl_chip_close_circle = 2131231498;
   /**
    * The icon_pay_ entries run consecutively from 2131231554 to 2131231558, but icon_close_dialog
    * and icon_delete_num at 2131231548 and 2131231549 are not adjacent to icon_back_dialog at
    * 2131231545.
    */
   public static final int icon_back_dialog = 2131231545;
   public static final int icon_close_dialog = 2131231548;
   public static final int icon_delete_num = 2131231549;
   public static final int icon_pay_cash = 2131231554;
   public static final int icon_pay_unionpay = 2131231555;
   public static final int icon_pay_way_change = 2131231556;
   public static final int icon_pay_way_ok = 2131231557;
   public static final int icon_pay_wo = 2131231558;
   /**
    * This span from mtrl_tabs_default_indicator to notify_panel_notification_icon_bg covers
    * fourteen names on consecutive values, 2131231617 to 2131231630, even though the names carry
    * several different prefixes.
    */
   public static final int mtrl_tabs_default_indicator = 2131231617;
   public static final int navigation_empty_icon = 2131231618;
   public static final int notification_action_background = 2131231619;
   public static final int notification_bg = 2131231620;
   public static final int notification_bg_low = 2131231621;
   public static final int notification_bg_low_normal = 2131231622;
   public static final int notification_bg_low_pressed = 2131231623;
   public static final int notification_bg_normal = 2131231624;
   public static final int notification_bg_normal_pressed = 2131231625;
   public static final int notification_icon_background = 2131231626;
   public static final int notification_template_icon_bg = 2131231627;
   public static final int notification_template_icon_low_bg = 2131231628;
   public static final int notification_tile_bg = 2131231629;
   public static final int notify_panel_notification_icon_bg = 2131231630;
   /**
    * The two tooltip frames, 2131231842 and 2131231843, stand 212 above the previous entry, the
    * widest gap before the webox group.
    */
   public static final int tooltip_frame_dark = 2131231842;
   public static final int tooltip_frame_light = 2131231843;
   /**
    * The webox_ group is the last block. It has fifteen consecutive values from 2131231956 to
    * 2131231970, so the largest id in the class is webox_switch_tradck.
    */
   public static final int webox_bg_blue_border_button = 2131231956;
   public static final int webox_bg_button = 2131231957;
   public static final int webox_bg_circle_checked_text_view = 2131231958;
   public static final int webox_bg_gradient_button = 2131231959;
   public static final int webox_bg_paydialog_button = 2131231960;
   public static final int webox_divider = 2131231961;
   public static final int webox_icon_delete_num_bmp = 2131231962;
   public static final int webox_progress_medium_holo = 2131231963;
   public static final int webox_selector_bg_button = 2131231964;
   public static final int webox_selector_keyboard = 2131231965;
   public static final int webox_selector_white_dianji = 2131231966;
   public static final int webox_shape_toast_bg = 2131231967;
   public static final int webox_switch_style = 2131231968;
   public static final int webox_switch_thumb = 2131231969;
   /**
    * The field name is spelled exactly as written here, and callers must use this spelling to
    * compile against it.
    */
   public static final int webox_switch_tradck = 2131231970;

   /**
    * Private and empty, so instances cannot be created from outside; the class serves only as a
    * namespace for the constants above.
    */
   private R$drawable() {
   }
}

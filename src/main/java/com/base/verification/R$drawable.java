/*
 * Holds integer handles for drawable resources, one public static final int per drawable name, so
 * code in com.base.verification can refer to a drawable by a compile-time name instead of a bare
 * number. Nothing is computed: every field is a constant expression, and the class has no methods,
 * no mutable state and no call order. Because each field is a primitive constant, the Java
 * compiler copies its value into any class that uses it instead of reading this class at run time.
 * Callers therefore keep the old number until they are themselves recompiled after a value here
 * changes.
 */
package com.base.verification;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside; it is only a namespace for the constants below, and each value is meant to be
 * passed where a drawable resource id is expected.
 */
public final class R$drawable {
    /**
     * The abc_ entries form one contiguous run: from 2131231028 here to 2131231113 at
     * abc_vector_test, each name is one more than the previous, giving 86 consecutive values with
     * no holes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231028;
    public static final int abc_action_bar_item_background_material = 2131231029;
    public static final int abc_btn_borderless_material = 2131231030;
    public static final int abc_btn_check_material = 2131231031;
    public static final int abc_btn_check_material_anim = 2131231032;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015 here, are separate
     * constants with their own ids; nothing in this class relates one to the other.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231033;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231034;
    public static final int abc_btn_colored_material = 2131231035;
    public static final int abc_btn_default_mtrl_shape = 2131231036;
    public static final int abc_btn_radio_material = 2131231037;
    public static final int abc_btn_radio_material_anim = 2131231038;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231039;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231040;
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
    /**
     * This ends the contiguous abc_ run; the next field jumps to 2131231160, so the 46 values from
     * 2131231114 to 2131231159 have no name in this class.
     */
    public static final int abc_vector_test = 2131231113;
    /**
     * Across the whole class, ids rise in the same order as the names sort alphabetically, so a
     * new field placed by name should also fit its id between its neighbours; here 2131231161 to
     * 2131231203 skips 41 values.
     */
    public static final int avd_hide_password = 2131231160;
    public static final int avd_show_password = 2131231161;
    /**
     * The btn_checkbox_ pair and the btn_radio_ pair are each contiguous, but 2131231206 to
     * 2131231210 leaves out 2131231207, 2131231208 and 2131231209, which belong to nothing
     * declared here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231203;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231204;
    public static final int btn_checkbox_unchecked_mtrl = 2131231205;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231206;
    public static final int btn_radio_off_mtrl = 2131231210;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231211;
    public static final int btn_radio_on_mtrl = 2131231212;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231213;
    /**
     * The design_ entries run without gaps from 2131231245 to 2131231250, after a jump of 31
     * values from 2131231213.
     */
    public static final int design_bottom_navigation_item_background = 2131231245;
    public static final int design_fab_background = 2131231246;
    public static final int design_ic_visibility = 2131231247;
    public static final int design_ic_visibility_off = 2131231248;
    public static final int design_password_eye = 2131231249;
    public static final int design_snackbar_background = 2131231250;
    /**
     * A jump of 244 values separates 2131231250 from 2131231495, so gaps here can be large; any
     * code that walks ids by adding one from a known field would land on ids with no name in this
     * class.
     */
    public static final int ic_mtrl_checked_circle = 2131231495;
    public static final int ic_mtrl_chip_checked_black = 2131231496;
    public static final int ic_mtrl_chip_checked_circle = 2131231497;
    public static final int ic_mtrl_chip_close_circle = 2131231498;
    /**
     * The material_ entries are seven consecutive values, 2131231573 through 2131231579, following
     * a skip of 74 values after 2131231498.
     */
    public static final int material_ic_calendar_black_24dp = 2131231573;
    public static final int material_ic_clear_black_24dp = 2131231574;
    public static final int material_ic_edit_black_24dp = 2131231575;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231576;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231577;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231578;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231579;
    /**
     * From mtrl_dialog_background at 2131231609 to notify_panel_notification_icon_bg at 2131231630
     * the values are consecutive, covering the mtrl_, navigation_, notification_ and notify_ names
     * with no holes.
     */
    public static final int mtrl_dialog_background = 2131231609;
    public static final int mtrl_dropdown_arrow = 2131231610;
    public static final int mtrl_ic_arrow_drop_down = 2131231611;
    public static final int mtrl_ic_arrow_drop_up = 2131231612;
    public static final int mtrl_ic_cancel = 2131231613;
    public static final int mtrl_ic_error = 2131231614;
    public static final int mtrl_popupmenu_background = 2131231615;
    public static final int mtrl_popupmenu_background_dark = 2131231616;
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
     * Standing alone between two gaps, 68 values after 2131231630 and 142 values before
     * 2131231842.
     */
    public static final int test_custom_background = 2131231699;
    /**
     * The two tooltip_ entries are adjacent, and the next field, utils_toast_bg, comes seven
     * values later at 2131231851.
     */
    public static final int tooltip_frame_dark = 2131231842;
    public static final int tooltip_frame_light = 2131231843;
    public static final int utils_toast_bg = 2131231851;
    /**
     * The vercode_ entries run without a break from 2131231852 to 2131231866, 15 consecutive
     * values directly after utils_toast_bg; because the fields are compile-time constants they can
     * also serve as case labels in a switch over a drawable id.
     */
    public static final int vercode_bg_default = 2131231852;
    public static final int vercode_drag_btn_error = 2131231853;
    public static final int vercode_drag_btn_n = 2131231854;
    public static final int vercode_drag_btn_success = 2131231855;
    public static final int vercode_drag_flash = 2131231856;
    public static final int vercode_drag_seek_progress = 2131231857;
    public static final int vercode_drag_seek_progress_fail = 2131231858;
    public static final int vercode_drag_seek_progress_success = 2131231859;
    public static final int vercode_et_delete = 2131231860;
    public static final int vercode_icon_refresh = 2131231861;
    public static final int vercode_selector_btn_bg = 2131231862;
    public static final int vercode_shape_bottom_title_bg = 2131231863;
    public static final int vercode_shape_btn_bg_press = 2131231864;
    public static final int vercode_shape_btn_bg_unpress = 2131231865;
    /**
     * Highest value in the class; since every field is final, none of these ids can be reassigned
     * at run time, and adding a name means adding a field, not changing an existing one.
     */
    public static final int vercode_shape_dot_bg = 2131231866;

    /**
     * Private and empty, so the class cannot be instantiated from outside; all access goes through
     * the static fields, and no instance state exists.
     */
    private R$drawable() {
    }
}

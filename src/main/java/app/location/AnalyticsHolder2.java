/*
 * Holds a flat table of named int constants and nothing else: the class is abstract and declares
 * no methods, so the values are reached only as static fields. The values mostly come in runs that
 * climb by one, and names in a run share a prefix. Most fields are compile-time constants, which
 * javac copies into any class that reads them. The four assigned in the static block at the end
 * are not, so readers fetch them from this class at run time, and that read triggers its
 * initialization.
 */
package app.location;

/**
 * Being abstract, it cannot be created with new, and every member it declares is static.
 */
public abstract class AnalyticsHolder2 {
    /**
     * The abc_ run starts here and climbs by one per field through abc_vector_test: 79 fields from
     * 2131232116 to 2131232194, since 2131232194 - 2131232116 = 78. Giving a new field the next
     * value would collide with a neighbour, so any new value must be checked against the whole
     * table. Because these are inlined constants, changing one also means recompiling every class
     * that reads it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131232116;
    public static final int abc_action_bar_item_background_material = 2131232117;
    public static final int abc_btn_borderless_material = 2131232118;
    public static final int abc_btn_check_material = 2131232119;
    public static final int abc_btn_check_material_anim = 2131232120;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131232121;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131232122;
    public static final int abc_btn_colored_material = 2131232123;
    public static final int abc_btn_default_mtrl_shape = 2131232124;
    public static final int abc_btn_radio_material = 2131232125;
    public static final int abc_btn_radio_material_anim = 2131232126;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131232127;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131232128;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131232129;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131232130;
    public static final int abc_cab_background_internal_bg = 2131232131;
    public static final int abc_cab_background_top_material = 2131232132;
    public static final int abc_cab_background_top_mtrl_alpha = 2131232133;
    public static final int abc_control_background_material = 2131232134;
    public static final int abc_dialog_material_background = 2131232135;
    public static final int abc_edit_text_material = 2131232136;
    public static final int abc_ic_ab_back_material = 2131232137;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131232138;
    public static final int abc_ic_clear_material = 2131232139;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131232140;
    public static final int abc_ic_go_search_api_material = 2131232141;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131232142;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131232143;
    public static final int abc_ic_menu_overflow_material = 2131232144;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131232145;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131232146;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131232147;
    public static final int abc_ic_search_api_material = 2131232148;
    public static final int abc_ic_voice_search_api_material = 2131232149;
    public static final int abc_item_background_holo_dark = 2131232150;
    public static final int abc_item_background_holo_light = 2131232151;
    public static final int abc_list_divider_material = 2131232152;
    public static final int abc_list_divider_mtrl_alpha = 2131232153;
    public static final int abc_list_focused_holo = 2131232154;
    public static final int abc_list_longpressed_holo = 2131232155;
    public static final int abc_list_pressed_holo_dark = 2131232156;
    public static final int abc_list_pressed_holo_light = 2131232157;
    public static final int abc_list_selector_background_transition_holo_dark = 2131232158;
    public static final int abc_list_selector_background_transition_holo_light = 2131232159;
    public static final int abc_list_selector_disabled_holo_dark = 2131232160;
    public static final int abc_list_selector_disabled_holo_light = 2131232161;
    public static final int abc_list_selector_holo_dark = 2131232162;
    public static final int abc_list_selector_holo_light = 2131232163;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131232164;
    public static final int abc_popup_background_mtrl_mult = 2131232165;
    public static final int abc_ratingbar_indicator_material = 2131232166;
    public static final int abc_ratingbar_material = 2131232167;
    public static final int abc_ratingbar_small_material = 2131232168;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131232169;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131232170;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131232171;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131232172;
    public static final int abc_scrubber_track_mtrl_alpha = 2131232173;
    public static final int abc_seekbar_thumb_material = 2131232174;
    public static final int abc_seekbar_tick_mark_material = 2131232175;
    public static final int abc_seekbar_track_material = 2131232176;
    public static final int abc_spinner_mtrl_am_alpha = 2131232177;
    public static final int abc_spinner_textfield_background_material = 2131232178;
    public static final int abc_star_black_48dp = 2131232179;
    public static final int abc_star_half_black_48dp = 2131232180;
    public static final int abc_switch_thumb_material = 2131232181;
    public static final int abc_switch_track_mtrl_alpha = 2131232182;
    public static final int abc_tab_indicator_material = 2131232183;
    public static final int abc_tab_indicator_mtrl_alpha = 2131232184;
    public static final int abc_text_cursor_material = 2131232185;
    public static final int abc_text_select_handle_left_mtrl = 2131232186;
    public static final int abc_text_select_handle_middle_mtrl = 2131232187;
    public static final int abc_text_select_handle_right_mtrl = 2131232188;
    public static final int abc_textfield_activated_mtrl_alpha = 2131232189;
    public static final int abc_textfield_default_mtrl_alpha = 2131232190;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131232191;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131232192;
    public static final int abc_textfield_search_material = 2131232193;
    /**
     * The abc_ run ends here; the next field jumps to 2131232350, so no field in this class holds
     * a value between the two.
     */
    public static final int abc_vector_test = 2131232194;
    /**
     * Eight consecutive values, 2131232350 through 2131232357, one per btn_ field.
     */
    public static final int btn_checkbox_checked_mtrl = 2131232350;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232351;
    public static final int btn_checkbox_unchecked_mtrl = 2131232352;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232353;
    public static final int btn_radio_off_mtrl = 2131232354;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131232355;
    public static final int btn_radio_on_mtrl = 2131232356;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131232357;
    /**
     * The common_ run holds 19 fields, 2131232402 through 2131232420, with no gaps.
     */
    public static final int common_full_open_on_phone = 2131232402;
    public static final int common_google_signin_btn_icon_dark = 2131232403;
    public static final int common_google_signin_btn_icon_dark_focused = 2131232404;
    public static final int common_google_signin_btn_icon_dark_normal = 2131232405;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131232406;
    public static final int common_google_signin_btn_icon_disabled = 2131232407;
    public static final int common_google_signin_btn_icon_light = 2131232408;
    public static final int common_google_signin_btn_icon_light_focused = 2131232409;
    public static final int common_google_signin_btn_icon_light_normal = 2131232410;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131232411;
    public static final int common_google_signin_btn_text_dark = 2131232412;
    public static final int common_google_signin_btn_text_dark_focused = 2131232413;
    public static final int common_google_signin_btn_text_dark_normal = 2131232414;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131232415;
    public static final int common_google_signin_btn_text_disabled = 2131232416;
    public static final int common_google_signin_btn_text_light = 2131232417;
    public static final int common_google_signin_btn_text_light_focused = 2131232418;
    public static final int common_google_signin_btn_text_light_normal = 2131232419;
    public static final int common_google_signin_btn_text_light_normal_background = 2131232420;
    /**
     * Two adjacent values, 2131232640 and 2131232641, set apart from the runs around them.
     */
    public static final int googleg_disabled_color_18 = 2131232640;
    public static final int googleg_standard_color_18 = 2131232641;
    public static final int mapbox_info_bg_selector = 2131233008;
    public static final int mapbox_info_icon_default = 2131233009;
    public static final int mapbox_info_icon_selected = 2131233010;
    /**
     * Skips 2131233011 and 2131233012. From here the mapbox_ values run 2131233013 to 2131233023
     * with no further gap, once the four values set in the static block are counted.
     */
    public static final int mapbox_mylocation_bg_shape = 2131233013;
    public static final int mapbox_mylocation_icon_bearing = 2131233014;
    public static final int mapbox_mylocation_icon_default = 2131233015;
    public static final int mapbox_popup_window_transparent = 2131233016;
    public static final int mapbox_rounded_corner = 2131233017;
    /**
     * Declared final without an initializer, so Java requires exactly one assignment in the static
     * block, and the class would not compile without it. Because this is not a constant variable,
     * a change to its value reaches other classes without recompiling them.
     */
    public static final int mapbox_user_bearing_icon;
    public static final int mapbox_user_icon;
    public static final int mapbox_user_icon_shadow;
    /**
     * 2131233021 sits between the static-block values 2131233020 and 2131233023, so the
     * mapbox_user_ fields interleave both kinds of declaration.
     */
    public static final int mapbox_user_icon_stale = 2131233021;
    public static final int mapbox_user_puck_icon = 2131233022;
    public static final int mapbox_user_stroke_icon;
    /**
     * The notification_ run covers 2131233117 to 2131233124. notification_template_icon_bg then
     * resumes at 2131233126, so 2131233125 belongs to no field.
     */
    public static final int notification_action_background = 2131233117;
    public static final int notification_bg = 2131233118;
    public static final int notification_bg_low = 2131233119;
    public static final int notification_bg_low_normal = 2131233120;
    public static final int notification_bg_low_pressed = 2131233121;
    public static final int notification_bg_normal = 2131233122;
    public static final int notification_bg_normal_pressed = 2131233123;
    public static final int notification_icon_background = 2131233124;
    public static final int notification_template_icon_bg = 2131233126;
    public static final int notification_template_icon_low_bg = 2131233127;
    public static final int notification_tile_bg = 2131233128;
    public static final int notify_panel_notification_icon_bg = 2131233129;
    /**
     * The last three fields stand apart: 2131233204, then the adjacent pair 2131233218 and
     * 2131233219.
     */
    public static final int test_level_drawable = 2131233204;
    public static final int tooltip_frame_dark = 2131233218;
    public static final int tooltip_frame_light = 2131233219;

    static {
        // Runs once, when the class is initialized. It fills 2131233018 to 2131233020 and
        // 2131233023, completing the mapbox_user_ sequence. A read of these four fields from a
        // static-initialization cycle that re-enters this class before the block finishes would
        // see 0.
        mapbox_user_bearing_icon = 2131233018;
        mapbox_user_icon = 2131233019;
        mapbox_user_icon_shadow = 2131233020;
        mapbox_user_stroke_icon = 2131233023;
    }
}

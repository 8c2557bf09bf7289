/*
 * Holds a flat table of named int identifiers for drawables, exposed as public static final fields
 * that callers read directly through the class name without creating an object. Most fields get
 * their value in their own declaration and so are compile-time constants. Ten are declared blank
 * and filled in by the static initializer at the end, which runs once when the class is
 * initialized. No field changes after that, and there are no methods or instance state. Read top
 * to bottom, the values strictly increase, so no two fields share a value.
 */
package app.resources;

/**
 * Only quiets tools that report members nothing references; it has no effect on any value or on
 * run-time behavior, so removing it changes diagnostics only.
 */
@SuppressWarnings("unused")
public abstract class DrawableIds {
	/**
	 * Each field initialized in its declaration, like this one, is a constant variable, so javac
	 * copies 2131232116 into every class that reads it. Changing the number here without
	 * recompiling those readers leaves them with the old value. Such fields may also serve as
	 * switch case labels or annotation values, which the blank fields below cannot.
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
	public static final int abc_vector_test = 2131232194;
	/**
	 * Values jump from 2131232194 to 2131232214 here, and later from 2131232357 to 2131232434.
	 * Because the numbering skips ranges, a field's value cannot be worked out from its position
	 * in this list; it can only be read from its own declaration or assignment.
	 */
	public static final int avd_hide_password = 2131232214;
	public static final int avd_show_password = 2131232215;
	public static final int btn_checkbox_checked_mtrl = 2131232350;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232351;
	public static final int btn_checkbox_unchecked_mtrl = 2131232352;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232353;
	public static final int btn_radio_off_mtrl = 2131232354;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131232355;
	public static final int btn_radio_on_mtrl = 2131232356;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131232357;
	public static final int design_fab_background = 2131232434;
	public static final int design_ic_visibility = 2131232435;
	public static final int design_ic_visibility_off = 2131232436;
	/**
	 * Blank final, assigned 2131232437 in the static block, which fills the slot between
	 * design_ic_visibility_off at 2131232436 and design_snackbar_background at 2131232438. Because
	 * its value comes from an initializer and not the declaration, it is not a compile-time
	 * constant: readers fetch it at run time, and it cannot be a switch case label.
	 */
	public static final int design_password_eye;
	public static final int design_snackbar_background = 2131232438;
	public static final int ic_arrow_back_black_24 = 2131232671;
	public static final int ic_call_answer = 2131232694;
	public static final int ic_call_answer_low = 2131232695;
	public static final int ic_call_answer_video = 2131232696;
	public static final int ic_call_answer_video_low = 2131232697;
	public static final int ic_call_decline = 2131232698;
	public static final int ic_call_decline_low = 2131232699;
	public static final int ic_clear_black_24 = 2131232725;
	public static final int ic_clock_black_24dp = 2131232727;
	public static final int ic_keyboard_black_24dp = 2131232792;
	public static final int ic_m3_chip_check = 2131232802;
	public static final int ic_m3_chip_checked_circle = 2131232803;
	public static final int ic_m3_chip_close = 2131232804;
	public static final int ic_mtrl_checked_circle = 2131232823;
	public static final int ic_mtrl_chip_checked_black = 2131232824;
	public static final int ic_mtrl_chip_checked_circle = 2131232825;
	public static final int ic_mtrl_chip_close_circle = 2131232826;
	public static final int ic_search_black_24 = 2131232886;
	/**
	 * Another blank final. Its value, 2131232958, lies between ic_search_black_24 at 2131232886
	 * and m3_avd_hide_password at 2131232992, so the rising order holds even though the number is
	 * set far below.
	 */
	public static final int indeterminate_static;
	public static final int m3_avd_hide_password = 2131232992;
	public static final int m3_avd_show_password = 2131232993;
	public static final int m3_bottom_sheet_drag_handle = 2131232994;
	public static final int m3_password_eye = 2131232995;
	public static final int m3_popupmenu_background_overlay = 2131232996;
	public static final int m3_radiobutton_ripple = 2131232997;
	public static final int m3_selection_control_ripple = 2131232998;
	public static final int m3_tabs_background = 2131232999;
	public static final int m3_tabs_line_indicator = 2131233000;
	public static final int m3_tabs_rounded_line_indicator = 2131233001;
	public static final int m3_tabs_transparent_background = 2131233002;
	public static final int material_cursor_drawable = 2131233027;
	/**
	 * This field and material_ic_edit_black_24dp are blank, taking 2131233028 and 2131233030 in
	 * the static block. With the declared values around them, they form the unbroken run
	 * 2131233027 through 2131233036, one value per field from material_cursor_drawable to
	 * material_ic_menu_arrow_up_black_24dp.
	 */
	public static final int material_ic_calendar_black_24dp;
	public static final int material_ic_clear_black_24dp = 2131233029;
	public static final int material_ic_edit_black_24dp;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233031;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233032;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233033;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233034;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131233035;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131233036;
	public static final int mtrl_bottomsheet_drag_handle = 2131233064;
	/**
	 * These three blank fields take 2131233065, 2131233066 and 2131233067 in the static block,
	 * completing the run from mtrl_bottomsheet_drag_handle at 2131233064 to
	 * mtrl_checkbox_button_icon_checked_indeterminate at 2131233068. Moving one of these values
	 * into its declaration turns it into an inlined constant, which other classes then see only
	 * after they are recompiled.
	 */
	public static final int mtrl_checkbox_button;
	public static final int mtrl_checkbox_button_checked_unchecked;
	public static final int mtrl_checkbox_button_icon;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131233068;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131233069;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131233070;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131233071;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131233072;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131233073;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131233074;
	public static final int mtrl_dialog_background = 2131233075;
	/**
	 * Blank, assigned 2131233076 in the static block, between mtrl_dialog_background at 2131233075
	 * and mtrl_ic_arrow_drop_down at 2131233077.
	 */
	public static final int mtrl_dropdown_arrow;
	public static final int mtrl_ic_arrow_drop_down = 2131233077;
	public static final int mtrl_ic_arrow_drop_up = 2131233078;
	/**
	 * Blank, assigned 2131233079 in the static block, one above mtrl_ic_arrow_drop_up at
	 * 2131233078 and one below mtrl_ic_check_mark at 2131233080.
	 */
	public static final int mtrl_ic_cancel;
	public static final int mtrl_ic_check_mark = 2131233080;
	public static final int mtrl_ic_checkbox_checked = 2131233081;
	public static final int mtrl_ic_checkbox_unchecked = 2131233082;
	public static final int mtrl_ic_error = 2131233083;
	public static final int mtrl_ic_indeterminate = 2131233084;
	public static final int mtrl_navigation_bar_item_background = 2131233085;
	public static final int mtrl_popupmenu_background = 2131233086;
	public static final int mtrl_popupmenu_background_overlay = 2131233087;
	public static final int mtrl_switch_thumb = 2131233088;
	public static final int mtrl_switch_thumb_checked = 2131233089;
	public static final int mtrl_switch_thumb_checked_pressed = 2131233090;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131233091;
	public static final int mtrl_switch_thumb_pressed = 2131233092;
	public static final int mtrl_switch_thumb_pressed_checked = 2131233093;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131233094;
	public static final int mtrl_switch_thumb_unchecked = 2131233095;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131233096;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131233097;
	public static final int mtrl_switch_track = 2131233098;
	public static final int mtrl_switch_track_decoration = 2131233099;
	public static final int mtrl_tabs_default_indicator = 2131233100;
	/**
	 * Blank, assigned 2131233109 in the static block. The values skip numbers on both sides, from
	 * 2131233100 for mtrl_tabs_default_indicator before it to 2131233117 for
	 * notification_action_background after it.
	 */
	public static final int navigation_empty_icon;
	public static final int notification_action_background = 2131233117;
	public static final int notification_bg = 2131233118;
	public static final int notification_bg_low = 2131233119;
	public static final int notification_bg_low_normal = 2131233120;
	public static final int notification_bg_low_pressed = 2131233121;
	public static final int notification_bg_normal = 2131233122;
	public static final int notification_bg_normal_pressed = 2131233123;
	public static final int notification_icon_background = 2131233124;
	public static final int notification_oversize_large_icon_bg = 2131233125;
	public static final int notification_template_icon_bg = 2131233126;
	public static final int notification_template_icon_low_bg = 2131233127;
	public static final int notification_tile_bg = 2131233128;
	public static final int notify_panel_notification_icon_bg = 2131233129;
	/**
	 * Values jump again here, from 2131233129 to 2131233204 and then to 2131233218. This makes
	 * tooltip_frame_dark and tooltip_frame_light, at 2131233218 and 2131233219, the largest values
	 * in the table.
	 */
	public static final int test_level_drawable = 2131233204;
	public static final int tooltip_frame_dark = 2131233218;
	public static final int tooltip_frame_light = 2131233219;

	static {
		// Runs once, when the class is initialized, which happens on the first read of any field
		// here that is not a compile-time constant. Code that reads only declared-value fields can
		// leave it unrun, because those reads are inlined. Java requires each blank final above to
		// be assigned exactly once here, so deleting or repeating an assignment fails to compile.
		design_password_eye = 2131232437;
		indeterminate_static = 2131232958;
		material_ic_calendar_black_24dp = 2131233028;
		material_ic_edit_black_24dp = 2131233030;
		mtrl_checkbox_button = 2131233065;
		mtrl_checkbox_button_checked_unchecked = 2131233066;
		mtrl_checkbox_button_icon = 2131233067;
		mtrl_dropdown_arrow = 2131233076;
		mtrl_ic_cancel = 2131233079;
		// Last of the ten assignments. Their order within this block does not matter, since none
		// of them reads another field.
		navigation_empty_icon = 2131233109;
	}
}

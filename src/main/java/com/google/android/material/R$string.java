/*
 * Maps string resource names to the int identifiers Android uses to look up localized text, so
 * code can pass a field such as mtrl_picker_cancel to a Context or Resources string lookup instead
 * of a literal. Every member is a public static final int with a literal initializer, so there is
 * no state and no call order. As compile-time constants, javac copies each value into the code
 * that reads it; changing a number here without rebuilding those callers leaves them with the old
 * value.
 */
package com.google.android.material;

/**
 * The class has only static fields and, being final, cannot be subclassed. No two fields here
 * share a value, so each name resolves to its own string.
 */
public final class R$string {
    /**
     * Fields appear in name order with values rising alongside. From this field through
     * abc_toolbar_collapse_description the values run 2131820544 to 2131820570 without a break, 27
     * names, but callers should still refer to them by name rather than by an offset from this
     * value.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The values are not contiguous across the class: this one is 2131820578, eight above the
     * previous 2131820570, so arithmetic over consecutive identifiers fails past this point.
     */
    public static final int appbar_scrolling_view_behavior = 2131820578;
    public static final int bottom_sheet_behavior = 2131820585;
    /**
     * The next five values run 2131820595 to 2131820599, then jump to 2131820649 at
     * error_icon_content_description.
     */
    public static final int character_counter_content_description = 2131820595;
    public static final int character_counter_overflowed_content_description = 2131820596;
    public static final int character_counter_pattern = 2131820597;
    public static final int chip_text = 2131820598;
    public static final int clear_text_end_icon_content_description = 2131820599;
    public static final int error_icon_content_description = 2131820649;
    public static final int exposed_dropdown_menu_content_description = 2131820707;
    public static final int fab_transformation_scrim_behavior = 2131820708;
    public static final int fab_transformation_sheet_behavior = 2131820709;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820728;
    public static final int icon_content_description = 2131820731;
    public static final int item_view_role_description = 2131820737;
    /**
     * Because fields follow name order, range_end (2131820797) comes before range_start
     * (2131820798).
     */
    public static final int material_slider_range_end = 2131820797;
    public static final int material_slider_range_start = 2131820798;
    /**
     * The badge identifiers run 2131820836 to 2131820839, and the picker block follows directly at
     * 2131820840 with no gap.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820836;
    public static final int mtrl_chip_close_icon_content_description = 2131820837;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820838;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820839;
    /**
     * The picker block spans 2131820840 to 2131820870, 31 consecutive values for the 31 fields
     * through mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820840;
    public static final int mtrl_picker_a11y_prev_month = 2131820841;
    public static final int mtrl_picker_announce_current_selection = 2131820842;
    public static final int mtrl_picker_cancel = 2131820843;
    public static final int mtrl_picker_confirm = 2131820844;
    public static final int mtrl_picker_date_header_selected = 2131820845;
    public static final int mtrl_picker_date_header_title = 2131820846;
    public static final int mtrl_picker_date_header_unselected = 2131820847;
    public static final int mtrl_picker_day_of_week_column_header = 2131820848;
    public static final int mtrl_picker_invalid_format = 2131820849;
    public static final int mtrl_picker_invalid_format_example = 2131820850;
    public static final int mtrl_picker_invalid_format_use = 2131820851;
    public static final int mtrl_picker_invalid_range = 2131820852;
    public static final int mtrl_picker_navigate_to_year_description = 2131820853;
    public static final int mtrl_picker_out_of_range = 2131820854;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820855;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820856;
    public static final int mtrl_picker_range_header_selected = 2131820857;
    public static final int mtrl_picker_range_header_title = 2131820858;
    public static final int mtrl_picker_range_header_unselected = 2131820859;
    public static final int mtrl_picker_save = 2131820860;
    public static final int mtrl_picker_text_input_date_hint = 2131820861;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820862;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820863;
    public static final int mtrl_picker_text_input_day_abbr = 2131820864;
    public static final int mtrl_picker_text_input_month_abbr = 2131820865;
    public static final int mtrl_picker_text_input_year_abbr = 2131820866;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820867;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820868;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820869;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820870;
    /**
     * This value is 2131820882, and the four path_ names after it take 2131820883 to 2131820886.
     * They belong to this string class like every other field here.
     */
    public static final int password_toggle_content_description = 2131820882;
    public static final int path_password_eye = 2131820883;
    public static final int path_password_eye_mask_strike_through = 2131820884;
    public static final int path_password_eye_mask_visible = 2131820885;
    public static final int path_password_strike_through = 2131820886;
    /**
     * search_menu_title and status_bar_notification_info_overflow end the name-ordered list with
     * the two largest values, 2131820907 and 2131820946, which are 39 apart.
     */
    public static final int search_menu_title = 2131820907;
    public static final int status_bar_notification_info_overflow = 2131820946;
}

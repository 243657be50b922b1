/*
 * Maps 491 names to fixed int identifiers and holds no other state, methods or logic. Every value
 * has the upper 16 bits 0x7f11, and the lower 16 bits count up from 0x0000 by exactly one per
 * field, in the order the names are listed. So a field's low half is also its position in the
 * list, and no two fields share a value. Each field is a static final int set from a literal. Any
 * class that reads one gets the number copied into its own compiled code, and nothing here is
 * consulted at run time. No call order or setup applies, and no field depends on another.
 */
package flc.ast;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. An instance built that way carries nothing, because every member is
 * static. Access is always through the class name, for example R$string.app_name. Since each
 * constant is inlined at compile time, editing a value here does not change the number seen by
 * already-compiled readers until they are rebuilt too.
 */
public final class R$string {
    /**
     * This entry anchors the numbering with a low half of zero. Any field's position is its value
     * minus 0x7f110000. Take the last field, 0x7f1101ea: subtracting gives 0x1ea, which is 490, so
     * it sits at position 490. The range 0 to 490 holds 491 slots, matching the 491 fields, so the
     * run has no gaps.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * The names are listed in ascending text order, and the value follows that order. The 27 abc_
     * entries above this one fill offsets 0 to 26. That leaves 0x1b, which is 27, for the first
     * name starting with "add". Inserting a name earlier in the list while keeping the one-step
     * pattern would shift this value and every later one.
     */
    public static final int add_filter_fail = 0x7f11001b;
    public static final int add_filter_success = 0x7f11001c;
    public static final int add_filter_tips = 0x7f11001d;
    public static final int add_filter_title = 0x7f11001e;
    public static final int add_music_title = 0x7f11001f;
    public static final int again_to_exit = 0x7f110020;
    /**
     * The offset 0x21 is 33, so 33 fields come before this one. Decimal equivalent: 0x7f110000 is
     * 2131820544, and adding 33 gives 2131820577.
     */
    public static final int app_name = 0x7f110021;
    /**
     * This comes after app_name because, in character order, the underscore (0x5F) sorts before
     * the letter b (0x62). When two names share a prefix, the underscore sends the underscored
     * name first. The same rule places i_known before icon_content_description and
     * material_slider_range_end before materialcolorpicker_errHex.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f110022;
    public static final int audio_extraction_tips = 0x7f110023;
    public static final int audio_fail = 0x7f110024;
    public static final int audio_success = 0x7f110025;
    public static final int background_fail = 0x7f110026;
    public static final int background_success = 0x7f110027;
    public static final int beauty = 0x7f110028;
    public static final int bottom_sheet_behavior = 0x7f110029;
    public static final int brightness = 0x7f11002a;
    /**
     * The four brvah_ names take the consecutive offsets 0x2b to 0x2e. brvah_loading comes last
     * because "load_" has an underscore where "loadi" has the letter i, and the underscore sorts
     * lower. Offsets are assigned purely by this text comparison, not by any grouping of meaning.
     */
    public static final int brvah_load_complete = 0x7f11002b;
    public static final int brvah_load_end = 0x7f11002c;
    public static final int brvah_load_failed = 0x7f11002d;
    public static final int brvah_loading = 0x7f11002e;
    public static final int btn_make_video_dialog_tips = 0x7f11002f;
    /**
     * The offset is 0x30, which is 48, so this is the 49th field. The next name extends this one
     * with "_title". A name that is a strict prefix of another always sorts first, so cancel_title
     * takes the next offset, 0x31.
     */
    public static final int cancel = 0x7f110030;
    public static final int cancel_title = 0x7f110031;
    public static final int change_password_success = 0x7f110032;
    public static final int character_counter_content_description = 0x7f110033;
    public static final int character_counter_overflowed_content_description = 0x7f110034;
    public static final int character_counter_pattern = 0x7f110035;
    public static final int chip_text = 0x7f110036;
    public static final int clear_text_end_icon_content_description = 0x7f110037;
    /**
     * The common_ names run over the offsets 0x38 to 0x4a, which is 19 consecutive entries. A name
     * like again_to_exit further up is a separate field at 0x20, even though it ends the same way.
     * Each distinct name gets its own value, with no merging or aliasing.
     */
    public static final int common_again_to_exit = 0x7f110038;
    public static final int common_agree = 0x7f110039;
    public static final int common_agreement_cb_content = 0x7f11003a;
    public static final int common_agreement_checked_tip = 0x7f11003b;
    /**
     * The numbered suffixes 0 to 4 take the offsets 0x3c to 0x40 because the digits are compared
     * as characters. A hypothetical suffix 10 would sort between 1 and 2, not after 4. Anyone
     * relying on position must remember that the ordering is textual, not numeric.
     */
    public static final int common_agreement_content0 = 0x7f11003c;
    public static final int common_agreement_content1 = 0x7f11003d;
    public static final int common_agreement_content2 = 0x7f11003e;
    public static final int common_agreement_content3 = 0x7f11003f;
    public static final int common_agreement_content4 = 0x7f110040;
    public static final int common_not_agree = 0x7f110041;
    public static final int common_not_agree_exit = 0x7f110042;
    public static final int common_not_use_now = 0x7f110043;
    public static final int common_personal_info_protected = 0x7f110044;
    public static final int common_privacy = 0x7f110045;
    public static final int common_sy_privacy = 0x7f110046;
    public static final int common_sy_user_protocol = 0x7f110047;
    public static final int common_user_privacy = 0x7f110048;
    public static final int common_warm_tips = 0x7f110049;
    public static final int common_welcome_use_fmt = 0x7f11004a;
    public static final int computer_title = 0x7f11004b;
    /**
     * confirm at 0x4c and confirm1 at 0x4d are different fields with adjacent values. The bare
     * name sorts first because it is a prefix of the longer one. Code comparing against one of
     * them will not match the other.
     */
    public static final int confirm = 0x7f11004c;
    public static final int confirm1 = 0x7f11004d;
    public static final int connect_failed_retry = 0x7f11004e;
    public static final int connect_success = 0x7f11004f;
    public static final int contrast = 0x7f110050;
    public static final int convert_fail = 0x7f110051;
    public static final int convert_success = 0x7f110052;
    public static final int copy = 0x7f110053;
    public static final int copy_local_file_tips = 0x7f110054;
    public static final int copy_privacy_album_tips = 0x7f110055;
    public static final int copy_title = 0x7f110056;
    public static final int create_time = 0x7f110057;
    public static final int crop = 0x7f110058;
    public static final int delete = 0x7f110059;
    public static final int delete_success = 0x7f11005a;
    public static final int delete_tips = 0x7f11005b;
    public static final int delete_title = 0x7f11005c;
    public static final int dialog_audio_tips = 0x7f11005d;
    public static final int dialog_background_tips = 0x7f11005e;
    public static final int dialog_edit_title = 0x7f11005f;
    public static final int dialog_filter_tips = 0x7f110060;
    public static final int dialog_speed_tips = 0x7f110061;
    public static final int dialog_split_tips = 0x7f110062;
    public static final int dialog_tailor_tips = 0x7f110063;
    public static final int edit = 0x7f110064;
    public static final int edit_preservation = 0x7f110065;
    public static final int edit_success_tips = 0x7f110066;
    public static final int edit_success_title = 0x7f110067;
    public static final int edit_tips = 0x7f110068;
    public static final int error_icon_content_description = 0x7f110069;
    /**
     * This follows the same prefix rule as confirm and confirm1. et_answer_tips takes 0x6a and
     * et_answer_tips1 takes 0x6b. Both sort ahead of et_input_answer, because at that point the
     * text has the letter a where the other has the letter i.
     */
    public static final int et_answer_tips = 0x7f11006a;
    public static final int et_answer_tips1 = 0x7f11006b;
    public static final int et_input_answer = 0x7f11006c;
    public static final int et_input_password = 0x7f11006d;
    public static final int et_input_password_again = 0x7f11006e;
    public static final int exit_without_save = 0x7f11006f;
    /**
     * The exo_ names fill the offsets 0x70 to 0xa2, which is 51 consecutive values. Their
     * sub-groups (controls, download, item, track) follow one another strictly by text order. So
     * exo_controls_time_placeholder at 0x89 and exo_controls_vr_description at 0x8a stay
     * neighbours because t sorts before v.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f110070;
    public static final int exo_controls_cc_enabled_description = 0x7f110071;
    public static final int exo_controls_custom_playback_speed = 0x7f110072;
    public static final int exo_controls_fastforward_description = 0x7f110073;
    public static final int exo_controls_fullscreen_enter_description = 0x7f110074;
    public static final int exo_controls_fullscreen_exit_description = 0x7f110075;
    public static final int exo_controls_hide = 0x7f110076;
    public static final int exo_controls_next_description = 0x7f110077;
    public static final int exo_controls_overflow_hide_description = 0x7f110078;
    public static final int exo_controls_overflow_show_description = 0x7f110079;
    public static final int exo_controls_pause_description = 0x7f11007a;
    public static final int exo_controls_play_description = 0x7f11007b;
    public static final int exo_controls_playback_speed = 0x7f11007c;
    public static final int exo_controls_playback_speed_normal = 0x7f11007d;
    public static final int exo_controls_previous_description = 0x7f11007e;
    public static final int exo_controls_repeat_all_description = 0x7f11007f;
    public static final int exo_controls_repeat_off_description = 0x7f110080;
    public static final int exo_controls_repeat_one_description = 0x7f110081;
    public static final int exo_controls_rewind_description = 0x7f110082;
    public static final int exo_controls_seek_bar_description = 0x7f110083;
    public static final int exo_controls_settings_description = 0x7f110084;
    public static final int exo_controls_show = 0x7f110085;
    public static final int exo_controls_shuffle_off_description = 0x7f110086;
    public static final int exo_controls_shuffle_on_description = 0x7f110087;
    public static final int exo_controls_stop_description = 0x7f110088;
    public static final int exo_controls_time_placeholder = 0x7f110089;
    public static final int exo_controls_vr_description = 0x7f11008a;
    public static final int exo_download_completed = 0x7f11008b;
    public static final int exo_download_description = 0x7f11008c;
    public static final int exo_download_downloading = 0x7f11008d;
    public static final int exo_download_failed = 0x7f11008e;
    public static final int exo_download_notification_channel_name = 0x7f11008f;
    public static final int exo_download_removing = 0x7f110090;
    public static final int exo_item_list = 0x7f110091;
    public static final int exo_track_bitrate = 0x7f110092;
    public static final int exo_track_mono = 0x7f110093;
    public static final int exo_track_resolution = 0x7f110094;
    public static final int exo_track_role_alternate = 0x7f110095;
    public static final int exo_track_role_closed_captions = 0x7f110096;
    public static final int exo_track_role_commentary = 0x7f110097;
    public static final int exo_track_role_supplementary = 0x7f110098;
    public static final int exo_track_selection_auto = 0x7f110099;
    public static final int exo_track_selection_none = 0x7f11009a;
    public static final int exo_track_selection_title_audio = 0x7f11009b;
    public static final int exo_track_selection_title_text = 0x7f11009c;
    public static final int exo_track_selection_title_video = 0x7f11009d;
    public static final int exo_track_stereo = 0x7f11009e;
    public static final int exo_track_surround = 0x7f11009f;
    /**
     * exo_track_surround at 0x9f is a prefix of this name, so it comes first. This entry then
     * takes 0xa0, which is 160. The entries with the digit 5 and then 7 follow, and
     * exo_track_unknown comes after them because digits sort before letters.
     */
    public static final int exo_track_surround_5_point_1 = 0x7f1100a0;
    public static final int exo_track_surround_7_point_1 = 0x7f1100a1;
    public static final int exo_track_unknown = 0x7f1100a2;
    public static final int exposed_dropdown_menu_content_description = 0x7f1100a3;
    public static final int fab_transformation_scrim_behavior = 0x7f1100a4;
    public static final int fab_transformation_sheet_behavior = 0x7f1100a5;
    /**
     * The offset is 0xa6, which is 166. As with every field here, the low half can be recovered
     * with value & 0xFFFF, and the result always falls in the range 0 to 490.
     */
    public static final int file_not_exist = 0x7f1100a6;
    public static final int filter = 0x7f1100a7;
    public static final int filter_title = 0x7f1100a8;
    public static final int foreground_service = 0x7f1100a9;
    public static final int forget_password_answer = 0x7f1100aa;
    public static final int forget_password_answer_error = 0x7f1100ab;
    public static final int forget_password_answer_tips = 0x7f1100ac;
    public static final int forget_password_confirm = 0x7f1100ad;
    public static final int forget_password_problem = 0x7f1100ae;
    public static final int forget_password_tips = 0x7f1100af;
    public static final int forget_password_title = 0x7f1100b0;
    public static final int frame_title = 0x7f1100b1;
    public static final int go_start_make = 0x7f1100b2;
    public static final int handle_failure = 0x7f1100b3;
    public static final int handling = 0x7f1100b4;
    public static final int handling_with_progress_format = 0x7f1100b5;
    public static final int have_copy = 0x7f1100b6;
    public static final int hello_blank_fragment = 0x7f1100b7;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100b8;
    public static final int home_title = 0x7f1100b9;
    public static final int i_known = 0x7f1100ba;
    public static final int icon_content_description = 0x7f1100bb;
    public static final int ie_img_edit = 0x7f1100bc;
    public static final int ijkplayer_dummy = 0x7f1100bd;
    public static final int input_name = 0x7f1100be;
    public static final int input_new_name = 0x7f1100bf;
    public static final int input_password_title = 0x7f1100c0;
    public static final int item_view_role_description = 0x7f1100c1;
    public static final int jump_ad = 0x7f1100c2;
    /**
     * The klevin_ names occupy the offsets 0xc3 to 0xd7, which is 21 entries.
     * klevin_apk_install_receiver_info sorts before klevin_apknotification_delete_task because,
     * after "klevin_apk", the underscore sorts lower than the letter n.
     */
    public static final int klevin_ad_sign = 0x7f1100c3;
    public static final int klevin_apk_install_receiver_info = 0x7f1100c4;
    public static final int klevin_apknotification_delete_task = 0x7f1100c5;
    public static final int klevin_apknotification_download_complete = 0x7f1100c6;
    public static final int klevin_apknotification_progress_info = 0x7f1100c7;
    public static final int klevin_apknotification_receiver_pause_info = 0x7f1100c8;
    public static final int klevin_apknotification_receiver_restart_info = 0x7f1100c9;
    public static final int klevin_begin_download_task = 0x7f1100ca;
    public static final int klevin_download = 0x7f1100cb;
    public static final int klevin_download_complete = 0x7f1100cc;
    public static final int klevin_download_init_complete_not_delete_taskname = 0x7f1100cd;
    public static final int klevin_download_init_complete_taskname = 0x7f1100ce;
    public static final int klevin_download_notification_message = 0x7f1100cf;
    public static final int klevin_download_notification_title_prefix = 0x7f1100d0;
    public static final int klevin_download_now = 0x7f1100d1;
    public static final int klevin_init_apknotification = 0x7f1100d2;
    public static final int klevin_init_rewardpage_apk_installed = 0x7f1100d3;
    public static final int klevin_init_rewardpage_task_complete = 0x7f1100d4;
    public static final int klevin_notification_message = 0x7f1100d5;
    public static final int klevin_notification_pause_message = 0x7f1100d6;
    public static final int klevin_rewardpage_task_complete = 0x7f1100d7;
    /**
     * The ksad_ names occupy the offsets 0xd8 to 0xf4, which is 29 entries. They begin right after
     * the klevin_ block ends at 0xd7, because "kl" sorts before "ks". The blocks touch end to end
     * with nothing reserved between them.
     */
    public static final int ksad_ad_default_username_normal = 0x7f1100d8;
    public static final int ksad_data_error_toast = 0x7f1100d9;
    public static final int ksad_deep_link_dialog_content = 0x7f1100da;
    public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f1100db;
    public static final int ksad_download_kwai_waiting = 0x7f1100dc;
    public static final int ksad_half_page_loading_error_tip = 0x7f1100dd;
    public static final int ksad_half_page_loading_no_comment_tip = 0x7f1100de;
    public static final int ksad_half_page_loading_no_related_tip = 0x7f1100df;
    public static final int ksad_install_tips = 0x7f1100e0;
    public static final int ksad_launch_tips = 0x7f1100e1;
    public static final int ksad_network_error_toast = 0x7f1100e2;
    public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f1100e3;
    public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f1100e4;
    public static final int ksad_page_load_more_tip = 0x7f1100e5;
    public static final int ksad_page_load_no_more_tip = 0x7f1100e6;
    public static final int ksad_page_loading_data_error_sub_title = 0x7f1100e7;
    public static final int ksad_page_loading_data_error_title = 0x7f1100e8;
    public static final int ksad_page_loading_data_limit_error_title = 0x7f1100e9;
    public static final int ksad_page_loading_error_retry = 0x7f1100ea;
    public static final int ksad_page_loading_network_error_sub_title = 0x7f1100eb;
    public static final int ksad_page_loading_network_error_title = 0x7f1100ec;
    public static final int ksad_page_loading_no_more_data_error_title = 0x7f1100ed;
    public static final int ksad_request_install_content = 0x7f1100ee;
    public static final int ksad_request_install_nagative = 0x7f1100ef;
    public static final int ksad_request_install_positive = 0x7f1100f0;
    public static final int ksad_request_install_title = 0x7f1100f1;
    public static final int ksad_return_back = 0x7f1100f2;
    public static final int ksad_reward_default_tip = 0x7f1100f3;
    public static final int ksad_reward_success_tip = 0x7f1100f4;
    public static final int lib_pic_disable_permission_tip = 0x7f1100f5;
    public static final int link_confirm = 0x7f1100f6;
    public static final int link_content_tips = 0x7f1100f7;
    public static final int link_play_input_tips = 0x7f1100f8;
    public static final int link_tips1 = 0x7f1100f9;
    public static final int link_tips2 = 0x7f1100fa;
    public static final int link_title = 0x7f1100fb;
    public static final int loading = 0x7f1100fc;
    /**
     * The two slider names are ordered by the last word: range_end (0xfd) before range_start
     * (0xfe), since e sorts before s.
     */
    public static final int material_slider_range_end = 0x7f1100fd;
    public static final int material_slider_range_start = 0x7f1100fe;
    /**
     * This field takes 0xff, which is 255, the last offset that fits in the low byte. The next
     * field is 0x7f110100, so the count carries into the second byte. Any code masking only the
     * low 8 bits would make the field at 0x100 look like offset 0. The full position needs all 16
     * low bits.
     */
    public static final int materialcolorpicker_errHex = 0x7f1100ff;
    /**
     * The mbridge_ names occupy the offsets 0x100 to 0x11d, which is 30 entries. This is the first
     * block whose values need the third hex digit from the right.
     */
    public static final int mbridge_cm_progress_status_descri_default = 0x7f110100;
    public static final int mbridge_cm_progress_status_descri_ins = 0x7f110101;
    public static final int mbridge_cm_progress_status_descri_open = 0x7f110102;
    public static final int mbridge_cm_progress_status_descri_pause = 0x7f110103;
    public static final int mbridge_download_notify_cancel = 0x7f110104;
    public static final int mbridge_download_notify_continue = 0x7f110105;
    public static final int mbridge_download_notify_download_failed = 0x7f110106;
    public static final int mbridge_download_notify_download_finish_to_install = 0x7f110107;
    public static final int mbridge_download_notify_download_interrupt = 0x7f110108;
    public static final int mbridge_download_notify_downloading = 0x7f110109;
    public static final int mbridge_download_notify_ins = 0x7f11010a;
    public static final int mbridge_download_notify_ins_progress_des = 0x7f11010b;
    public static final int mbridge_download_notify_network_error = 0x7f11010c;
    public static final int mbridge_download_notify_open = 0x7f11010d;
    public static final int mbridge_download_notify_open_progress_des = 0x7f11010e;
    public static final int mbridge_download_notify_pause = 0x7f11010f;
    public static final int mbridge_download_notify_prefix_download = 0x7f110110;
    public static final int mbridge_download_notify_prefix_pause = 0x7f110111;
    public static final int mbridge_download_notify_start_download = 0x7f110112;
    public static final int mbridge_download_notify_update_finish_to_install = 0x7f110113;
    public static final int mbridge_download_notify_update_package = 0x7f110114;
    public static final int mbridge_reward_appdesc = 0x7f110115;
    public static final int mbridge_reward_apptitle = 0x7f110116;
    public static final int mbridge_reward_clickable_cta_btntext = 0x7f110117;
    public static final int mbridge_reward_endcard_ad = 0x7f110118;
    public static final int mbridge_reward_endcard_vast_notice = 0x7f110119;
    public static final int mbridge_reward_install = 0x7f11011a;
    public static final int mbridge_splash_count_time_can_skip = 0x7f11011b;
    public static final int mbridge_splash_count_time_can_skip_not = 0x7f11011c;
    public static final int mbridge_splash_count_time_can_skip_s = 0x7f11011d;
    public static final int mine_feedback = 0x7f11011e;
    public static final int mine_praise = 0x7f11011f;
    public static final int mine_privacy = 0x7f110120;
    public static final int mine_share = 0x7f110121;
    public static final int mine_title = 0x7f110122;
    public static final int more = 0x7f110123;
    /**
     * The mtrl_ names occupy the offsets 0x124 to 0x146, which is 35 entries. Within the picker
     * subgroup, the a11y entries come first because the digit 1 and the letter y follow "a" in a
     * way that sorts before "announce".
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110124;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110125;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110126;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110127;
    public static final int mtrl_picker_a11y_next_month = 0x7f110128;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110129;
    public static final int mtrl_picker_announce_current_selection = 0x7f11012a;
    public static final int mtrl_picker_cancel = 0x7f11012b;
    public static final int mtrl_picker_confirm = 0x7f11012c;
    public static final int mtrl_picker_date_header_selected = 0x7f11012d;
    public static final int mtrl_picker_date_header_title = 0x7f11012e;
    public static final int mtrl_picker_date_header_unselected = 0x7f11012f;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110130;
    public static final int mtrl_picker_invalid_format = 0x7f110131;
    public static final int mtrl_picker_invalid_format_example = 0x7f110132;
    public static final int mtrl_picker_invalid_format_use = 0x7f110133;
    public static final int mtrl_picker_invalid_range = 0x7f110134;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110135;
    public static final int mtrl_picker_out_of_range = 0x7f110136;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110137;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110138;
    public static final int mtrl_picker_range_header_selected = 0x7f110139;
    public static final int mtrl_picker_range_header_title = 0x7f11013a;
    public static final int mtrl_picker_range_header_unselected = 0x7f11013b;
    public static final int mtrl_picker_save = 0x7f11013c;
    public static final int mtrl_picker_text_input_date_hint = 0x7f11013d;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11013e;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11013f;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f110140;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f110141;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f110142;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110143;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110144;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110145;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110146;
    public static final int music_title = 0x7f110147;
    public static final int my_album_title = 0x7f110148;
    public static final int net_exception = 0x7f110149;
    public static final int no_data = 0x7f11014a;
    public static final int no_net = 0x7f11014b;
    public static final int no_url = 0x7f11014c;
    public static final int no_video_title = 0x7f11014d;
    /**
     * The three numeric_keyboard_ names take the offsets 0x14e to 0x150 in the order cancel, down,
     * up. That order comes from sorting by text, not from any keyboard layout.
     */
    public static final int numeric_keyboard_cancel = 0x7f11014e;
    public static final int numeric_keyboard_down = 0x7f11014f;
    public static final int numeric_keyboard_up = 0x7f110150;
    public static final int password_error_tips = 0x7f110151;
    public static final int password_toggle_content_description = 0x7f110152;
    /**
     * The four path_password_ names take the offsets 0x153 to 0x156. path_password_eye comes first
     * because it is a prefix of the two mask names that follow. path_password_strike_through comes
     * last because s sorts after e.
     */
    public static final int path_password_eye = 0x7f110153;
    public static final int path_password_eye_mask_strike_through = 0x7f110154;
    public static final int path_password_eye_mask_visible = 0x7f110155;
    public static final int path_password_strike_through = 0x7f110156;
    public static final int permission_no_granted = 0x7f110157;
    public static final int private_album_title = 0x7f110158;
    public static final int prompt = 0x7f110159;
    public static final int redo = 0x7f11015a;
    public static final int remove_local_file_tips = 0x7f11015b;
    public static final int remove_my_album_title = 0x7f11015c;
    public static final int remove_privacy_album_tips = 0x7f11015d;
    public static final int remove_private_album_title = 0x7f11015e;
    public static final int remove_video_tips = 0x7f11015f;
    public static final int rename = 0x7f110160;
    public static final int ret_preview = 0x7f110161;
    public static final int rotate = 0x7f110162;
    public static final int saturation = 0x7f110163;
    public static final int save = 0x7f110164;
    public static final int save_failure = 0x7f110165;
    public static final int save_success = 0x7f110166;
    public static final int save_sys_folder_tip = 0x7f110167;
    public static final int save_sys_gallery_tip = 0x7f110168;
    public static final int saving = 0x7f110169;
    public static final int sdk_error_tips = 0x7f11016a;
    public static final int search_menu_title = 0x7f11016b;
    public static final int select_all_title = 0x7f11016c;
    /**
     * The three select_ names at 0x16d to 0x16f read "can", "count", "count_small". "can" precedes
     * "count" because a sorts before o. The two count names follow the prefix rule.
     */
    public static final int select_can_count_photo_tips = 0x7f11016d;
    public static final int select_count_photo_tips = 0x7f11016e;
    public static final int select_count_small_mincount = 0x7f11016f;
    public static final int select_tab_all = 0x7f110170;
    public static final int select_tab_photo = 0x7f110171;
    public static final int select_tab_video = 0x7f110172;
    public static final int selector_title = 0x7f110173;
    public static final int set_new_password_again = 0x7f110174;
    public static final int set_new_password_password = 0x7f110175;
    public static final int set_new_password_title = 0x7f110176;
    public static final int set_password_import_tips = 0x7f110177;
    public static final int set_password_success = 0x7f110178;
    public static final int set_password_title = 0x7f110179;
    public static final int share = 0x7f11017a;
    public static final int shot_time = 0x7f11017b;
    /**
     * The sig_ names occupy the offsets 0x17c to 0x186, which is 11 entries. sig_close at 0x17e
     * precedes sig_close_ad_cancel because it is a prefix of it. sig_skip_args_1 and
     * sig_skip_args_2 are ordered by their final digit.
     */
    public static final int sig_ad = 0x7f11017c;
    public static final int sig_back = 0x7f11017d;
    public static final int sig_close = 0x7f11017e;
    public static final int sig_close_ad_cancel = 0x7f11017f;
    public static final int sig_close_ad_message = 0x7f110180;
    public static final int sig_close_ad_ok = 0x7f110181;
    public static final int sig_close_ad_title = 0x7f110182;
    public static final int sig_close_args = 0x7f110183;
    public static final int sig_skip_ad_args = 0x7f110184;
    public static final int sig_skip_args_1 = 0x7f110185;
    public static final int sig_skip_args_2 = 0x7f110186;
    public static final int solid_background_title = 0x7f110187;
    public static final int speed_fail = 0x7f110188;
    public static final int speed_success = 0x7f110189;
    public static final int speed_title = 0x7f11018a;
    public static final int splicing_title = 0x7f11018b;
    public static final int split_add_tips = 0x7f11018c;
    public static final int split_fail = 0x7f11018d;
    public static final int split_play_tips = 0x7f11018e;
    public static final int split_success = 0x7f11018f;
    public static final int split_title = 0x7f110190;
    public static final int start_convert = 0x7f110191;
    public static final int status_bar_notification_info_overflow = 0x7f110192;
    public static final int stickers = 0x7f110193;
    public static final int sure_del_all_data = 0x7f110194;
    public static final int system_album_title = 0x7f110195;
    public static final int tailor_title = 0x7f110196;
    public static final int text = 0x7f110197;
    public static final int tips_not_wifi = 0x7f110198;
    public static final int tips_not_wifi_cancel = 0x7f110199;
    public static final int tips_not_wifi_confirm = 0x7f11019a;
    /**
     * The tt_appdownloader_ names occupy the offsets 0x19b to 0x1cb, which is 49 entries, the
     * largest single block in the list. tt_mediation_ follows directly at 0x1cc, because "ap"
     * sorts before "me".
     */
    public static final int tt_appdownloader_button_cancel_download = 0x7f11019b;
    public static final int tt_appdownloader_button_queue_for_wifi = 0x7f11019c;
    public static final int tt_appdownloader_button_start_now = 0x7f11019d;
    public static final int tt_appdownloader_download_percent = 0x7f11019e;
    public static final int tt_appdownloader_download_remaining = 0x7f11019f;
    public static final int tt_appdownloader_download_unknown_title = 0x7f1101a0;
    public static final int tt_appdownloader_duration_hours = 0x7f1101a1;
    public static final int tt_appdownloader_duration_minutes = 0x7f1101a2;
    public static final int tt_appdownloader_duration_seconds = 0x7f1101a3;
    public static final int tt_appdownloader_jump_unknown_source = 0x7f1101a4;
    public static final int tt_appdownloader_label_cancel = 0x7f1101a5;
    public static final int tt_appdownloader_label_cancel_directly = 0x7f1101a6;
    public static final int tt_appdownloader_label_ok = 0x7f1101a7;
    public static final int tt_appdownloader_label_reserve_wifi = 0x7f1101a8;
    public static final int tt_appdownloader_notification_download = 0x7f1101a9;
    public static final int tt_appdownloader_notification_download_complete_open = 0x7f1101aa;
    public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1101ab;
    public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1101ac;
    public static final int tt_appdownloader_notification_download_continue = 0x7f1101ad;
    public static final int tt_appdownloader_notification_download_delete = 0x7f1101ae;
    public static final int tt_appdownloader_notification_download_failed = 0x7f1101af;
    public static final int tt_appdownloader_notification_download_install = 0x7f1101b0;
    public static final int tt_appdownloader_notification_download_open = 0x7f1101b1;
    public static final int tt_appdownloader_notification_download_pause = 0x7f1101b2;
    public static final int tt_appdownloader_notification_download_restart = 0x7f1101b3;
    public static final int tt_appdownloader_notification_download_resume = 0x7f1101b4;
    public static final int tt_appdownloader_notification_download_space_failed = 0x7f1101b5;
    public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1101b6;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1101b7;
    public static final int tt_appdownloader_notification_downloading = 0x7f1101b8;
    public static final int tt_appdownloader_notification_install_finished_open = 0x7f1101b9;
    public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1101ba;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1101bb;
    public static final int tt_appdownloader_notification_no_internet_error = 0x7f1101bc;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1101bd;
    public static final int tt_appdownloader_notification_paused_in_background = 0x7f1101be;
    public static final int tt_appdownloader_notification_pausing = 0x7f1101bf;
    public static final int tt_appdownloader_notification_prepare = 0x7f1101c0;
    public static final int tt_appdownloader_notification_request_btn_no = 0x7f1101c1;
    public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1101c2;
    public static final int tt_appdownloader_notification_request_message = 0x7f1101c3;
    public static final int tt_appdownloader_notification_request_title = 0x7f1101c4;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1101c5;
    public static final int tt_appdownloader_resume_in_wifi = 0x7f1101c6;
    public static final int tt_appdownloader_tip = 0x7f1101c7;
    public static final int tt_appdownloader_wifi_recommended_body = 0x7f1101c8;
    public static final int tt_appdownloader_wifi_recommended_title = 0x7f1101c9;
    public static final int tt_appdownloader_wifi_required_body = 0x7f1101ca;
    public static final int tt_appdownloader_wifi_required_title = 0x7f1101cb;
    /**
     * The tt_mediation_ names occupy the offsets 0x1cc to 0x1d7, which is 12 entries. Since the
     * values are compile-time constants, they can appear as case labels in a switch statement. Any
     * two of them are guaranteed distinct, so such a switch never has duplicate labels.
     */
    public static final int tt_mediation_format_adapter_name = 0x7f1101cc;
    public static final int tt_mediation_format_error_msg = 0x7f1101cd;
    public static final int tt_mediation_format_no_ad_error_msg = 0x7f1101ce;
    public static final int tt_mediation_format_setting_error_msg = 0x7f1101cf;
    public static final int tt_mediation_format_show_success_msg = 0x7f1101d0;
    public static final int tt_mediation_format_success_msg = 0x7f1101d1;
    public static final int tt_mediation_label_cancel = 0x7f1101d2;
    public static final int tt_mediation_label_ok = 0x7f1101d3;
    public static final int tt_mediation_permission_denied = 0x7f1101d4;
    public static final int tt_mediation_request_permission_descript_external_storage = 0x7f1101d5;
    public static final int tt_mediation_request_permission_descript_location = 0x7f1101d6;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f1101d7;
    /**
     * The offset is 0x1d8, which is 472. This entry follows the t block because u sorts after t.
     * Only the remaining u, v and x names come after it.
     */
    public static final int undo = 0x7f1101d8;
    public static final int universal_text_typeface = 0x7f1101d9;
    public static final int video_add_background_tips = 0x7f1101da;
    public static final int video_background_title = 0x7f1101db;
    public static final int video_export_progress = 0x7f1101dc;
    public static final int video_make_progress = 0x7f1101dd;
    public static final int video_play_fail_tips = 0x7f1101de;
    public static final int video_selector_tips = 0x7f1101df;
    public static final int video_selector_title = 0x7f1101e0;
    public static final int video_size = 0x7f1101e1;
    public static final int video_speed_title = 0x7f1101e2;
    public static final int video_split_add = 0x7f1101e3;
    public static final int video_tailor_fail = 0x7f1101e4;
    public static final int video_tailor_success = 0x7f1101e5;
    public static final int video_tailor_tips = 0x7f1101e6;
    public static final int video_tailor_title = 0x7f1101e7;
    /**
     * The three xpopup_ names close the list at the offsets 0x1e8 to 0x1ea. They end in cancel, ok
     * and save, so they fall in that order by text.
     */
    public static final int xpopup_cancel = 0x7f1101e8;
    public static final int xpopup_ok = 0x7f1101e9;
    /**
     * This is the last field, at 0x7f1101ea, or 2131821034 in decimal. That is well below
     * Integer.MAX_VALUE (2147483647), so every value here is positive. Sorting the fields as
     * signed ints gives the same order as the list, and none of them equals 0.
     */
    public static final int xpopup_save = 0x7f1101ea;
}

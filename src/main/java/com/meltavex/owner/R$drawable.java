/*
 * Maps each drawable resource name to a fixed int ID that Android resource APIs accept in place of
 * the name. Every entry is a public static final int holding a compile-time constant, so code that
 * reads one carries the number itself rather than looking the field up at run time. The values sit
 * exactly one apart in the same order as the names sort as strings, from 0x7f080007 for the first
 * entry to 0x7f080215 for the last. There is no state and no method, so nothing has to be called
 * or set up before an ID is used.
 */
package com.meltavex.owner;

/**
 * Holds only constants and declares no constructor, so Java supplies a public no-argument one.
 * Being final, it cannot be subclassed to add or shadow IDs. The dollar sign is part of the simple
 * name, so source refers to the class as R$drawable.
 */
public final class R$drawable {
  /**
   * Each value follows Android's resource ID layout, 0xPPTTEEEE: the top byte is the package, the
   * next byte is the resource type and the low 16 bits are the entry index. Here 0x7f080007 splits
   * into package 0x7f, type 0x08 and entry 0x0007, which is 2131230727 in decimal. Because the top
   * byte is below 0x80, every ID in this class is a positive int, and none is 0, the value Android
   * treats as no resource.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * Zero-padded suffixes keep string order and numeric order the same. Here 000 sorts before 015,
   * so this pair takes 0x7f08000c and then 0x7f08000d. The five-digit suffixes 00001 and 00012
   * further down behave the same way and take entries 0x0014 and 0x0015.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  public static final int abc_star_black_48dp = 0x7f080046;
  public static final int abc_star_half_black_48dp = 0x7f080047;
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  public static final int abc_vector_test = 0x7f080055;
  /**
   * Order is plain character order on the names. The abc_ run ends at abc_vector_test because 'b'
   * sorts before 'd', so add_key takes the next index, 0x0056 (86). A literal such as 0x7f080056
   * matches add_key only while the same names sort before it. Keeping the one-apart order after
   * adding or removing an earlier name would move every later value, so referring to the field by
   * name is what keeps a caller pointing at this drawable.
   */
  public static final int add_key = 0x7f080056;
  public static final int add_picture = 0x7f080057;
  public static final int anim_loading = 0x7f080058;
  public static final int anim_splashing = 0x7f080059;
  public static final int appliance_cleaning = 0x7f08005a;
  public static final int avd_hide_password = 0x7f08005b;
  public static final int avd_show_password = 0x7f08005c;
  public static final int banner_one = 0x7f08005d;
  public static final int bd_ocr_cancel = 0x7f08005e;
  public static final int bd_ocr_close = 0x7f08005f;
  public static final int bd_ocr_confirm = 0x7f080060;
  public static final int bd_ocr_gallery = 0x7f080061;
  public static final int bd_ocr_hint_align_bank_card = 0x7f080062;
  public static final int bd_ocr_hint_align_id_card = 0x7f080063;
  public static final int bd_ocr_hint_align_id_card_back = 0x7f080064;
  public static final int bd_ocr_id_card_locator_back = 0x7f080065;
  public static final int bd_ocr_id_card_locator_front = 0x7f080066;
  public static final int bd_ocr_light_off = 0x7f080067;
  public static final int bd_ocr_light_on = 0x7f080068;
  public static final int bd_ocr_passport_locator = 0x7f080069;
  public static final int bd_ocr_reset = 0x7f08006a;
  public static final int bd_ocr_rotate = 0x7f08006b;
  public static final int bd_ocr_round_corner = 0x7f08006c;
  public static final int bd_ocr_take_photo_highlight = 0x7f08006d;
  public static final int bd_ocr_take_photo_normal = 0x7f08006e;
  public static final int bd_ocr_take_photo_selector = 0x7f08006f;
  /**
   * Each field is a compile-time constant, so a caller compiled against this class holds the
   * number 0x7f080070 rather than a reference to bg_btn. If the value here changes, that caller
   * keeps the old number until it is compiled again, and Android would then resolve the old number
   * to whatever drawable now owns it.
   */
  public static final int bg_btn = 0x7f080070;
  public static final int bg_collection_house_icon = 0x7f080071;
  public static final int bg_collection_house_item = 0x7f080072;
  public static final int bg_collection_logo_dot = 0x7f080073;
  public static final int bg_collection_plan_item = 0x7f080074;
  public static final int bg_collection_plan_tag = 0x7f080075;
  public static final int bg_common_bottom_confirm = 0x7f080076;
  public static final int bg_common_bottom_confirm_icon = 0x7f080077;
  public static final int bg_common_bottom_confirm_right = 0x7f080078;
  public static final int bg_disable_box = 0x7f080079;
  public static final int bg_gray_ccc_corner_box = 0x7f08007a;
  public static final int bg_gray_filleted_corner_box = 0x7f08007b;
  public static final int bg_orange = 0x7f08007c;
  public static final int bg_page = 0x7f08007d;
  public static final int bg_payment_overview_page = 0x7f08007e;
  public static final int bg_payment_record_badge = 0x7f08007f;
  public static final int bg_recharge_recommended = 0x7f080080;
  public static final int bg_score_rules = 0x7f080081;
  public static final int bg_score_rules_normal = 0x7f080082;
  public static final int bg_score_rules_pressed = 0x7f080083;
  public static final int bg_search = 0x7f080084;
  public static final int bg_signing_cancel = 0x7f080085;
  public static final int bg_signing_item = 0x7f080086;
  public static final int bg_signing_status = 0x7f080087;
  public static final int bottom_tip = 0x7f080088;
  /**
   * Names that differ only in a trailing word sort by that word, so each _normal entry comes
   * directly before its _selected partner. For example, box_green_normal is 0x7f080089 and
   * box_green_selected is 0x7f08008a, one apart. The colour word then orders the pairs as green,
   * orange, red, yellow, covering entries 0x0089 through 0x0090.
   */
  public static final int box_green_normal = 0x7f080089;
  public static final int box_green_selected = 0x7f08008a;
  public static final int box_orange_normal = 0x7f08008b;
  public static final int box_orange_selected = 0x7f08008c;
  public static final int box_red_normal = 0x7f08008d;
  public static final int box_red_selected = 0x7f08008e;
  public static final int box_yellow_normal = 0x7f08008f;
  public static final int box_yellow_selected = 0x7f080090;
  public static final int btn_capsule_orange_gray_selector = 0x7f080091;
  public static final int btn_checkbox_checked_mtrl = 0x7f080092;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080093;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080094;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080095;
  public static final int btn_gray = 0x7f080096;
  public static final int btn_gray_box_corner_tl_tr = 0x7f080097;
  public static final int btn_gray_box_mini_radius = 0x7f080098;
  public static final int btn_gray_f8f9fa_box_mini_radius = 0x7f080099;
  public static final int btn_long_gray_box = 0x7f08009a;
  public static final int btn_long_orange_box = 0x7f08009b;
  public static final int btn_long_red_box = 0x7f08009c;
  public static final int btn_long_white_box = 0x7f08009d;
  public static final int btn_main = 0x7f08009e;
  public static final int btn_main_group_purchase_selector = 0x7f08009f;
  public static final int btn_main_home_selector = 0x7f0800a0;
  public static final int btn_main_mine_selector = 0x7f0800a1;
  public static final int btn_main_server_selector = 0x7f0800a2;
  public static final int btn_orange_box_corner_tl_bl = 0x7f0800a3;
  public static final int btn_orange_box_corner_tl_tr = 0x7f0800a4;
  public static final int btn_orange_box_corner_tr_br = 0x7f0800a5;
  public static final int btn_orange_box_mini_radius = 0x7f0800a6;
  public static final int btn_radio_off_mtrl = 0x7f0800a7;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a8;
  public static final int btn_radio_on_mtrl = 0x7f0800a9;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800aa;
  public static final int btn_rect_orange = 0x7f0800ab;
  public static final int btn_red_out_line_box_mini_radius = 0x7f0800ac;
  public static final int btn_thumbs_down_selector = 0x7f0800ad;
  public static final int btn_thumbs_up_selector = 0x7f0800ae;
  public static final int btn_white = 0x7f0800af;
  public static final int btn_white_box_corner_bl_br = 0x7f0800b0;
  public static final int btn_white_box_corner_tl_bl = 0x7f0800b1;
  public static final int btn_white_box_corner_tl_tr = 0x7f0800b2;
  public static final int btn_white_box_corner_tr_br = 0x7f0800b3;
  public static final int button_pink_shape = 0x7f0800b4;
  public static final int call_manager = 0x7f0800b5;
  /**
   * A name that is a prefix of another sorts first. card is 0x7f0800b6 and card_laster is
   * 0x7f0800b7, and check_box_selector follows at 0x7f0800b8 because 'h' comes after 'a'.
   */
  public static final int card = 0x7f0800b6;
  public static final int card_laster = 0x7f0800b7;
  public static final int check_box_selector = 0x7f0800b8;
  public static final int child_view_bg = 0x7f0800b9;
  public static final int circle_black_color = 0x7f0800ba;
  public static final int circle_brown = 0x7f0800bb;
  public static final int circle_checkbox_select = 0x7f0800bc;
  public static final int circle_gray = 0x7f0800bd;
  public static final int circle_orange_color = 0x7f0800be;
  public static final int circle_shape = 0x7f0800bf;
  public static final int circle_translucence_gray_color = 0x7f0800c0;
  public static final int cleaning = 0x7f0800c1;
  public static final int comment_ratingbar_selector = 0x7f0800c2;
  public static final int compile = 0x7f0800c3;
  public static final int complaint = 0x7f0800c4;
  public static final int crop__divider = 0x7f0800c5;
  public static final int crop__ic_cancel = 0x7f0800c6;
  public static final int crop__ic_done = 0x7f0800c7;
  public static final int crop__selectable_background = 0x7f0800c8;
  public static final int crop__texture = 0x7f0800c9;
  public static final int crop__tile = 0x7f0800ca;
  public static final int date_select = 0x7f0800cb;
  public static final int date_skip = 0x7f0800cc;
  public static final int delete_picture = 0x7f0800cd;
  public static final int design_fab_background = 0x7f0800ce;
  public static final int design_ic_visibility = 0x7f0800cf;
  public static final int design_ic_visibility_off = 0x7f0800d0;
  public static final int design_password_eye = 0x7f0800d1;
  public static final int design_snackbar_background = 0x7f0800d2;
  public static final int dialog_bg_white = 0x7f0800d3;
  public static final int dissatisfaction = 0x7f0800d4;
  public static final int error_bg = 0x7f0800d5;
  public static final int evaluate_employ_bg_shape = 0x7f0800d6;
  public static final int event_di = 0x7f0800d7;
  public static final int fab_label_background = 0x7f0800d8;
  /**
   * String order puts group_buy_three before group_buy_two, since 'h' precedes 'w'. The IDs
   * therefore run one 0x7f0800d9, three 0x7f0800da, two 0x7f0800db. An offset of 1 from
   * group_buy_one yields group_buy_three, not group_buy_two.
   */
  public static final int group_buy_one = 0x7f0800d9;
  public static final int group_buy_three = 0x7f0800da;
  public static final int group_buy_two = 0x7f0800db;
  public static final int guest_invitation = 0x7f0800dc;
  public static final int home_page = 0x7f0800dd;
  public static final int house_keeping = 0x7f0800de;
  public static final int house_keeping_banner = 0x7f0800df;
  public static final int ic_arrow_back = 0x7f0800e0;
  public static final int ic_car_pay_type = 0x7f0800e1;
  public static final int ic_checked_ddd = 0x7f0800e2;
  public static final int ic_cj_tag = 0x7f0800e3;
  public static final int ic_clock_black_24dp = 0x7f0800e4;
  public static final int ic_collection_house_checked = 0x7f0800e5;
  public static final int ic_collection_house_checked_normal = 0x7f0800e6;
  public static final int ic_collection_house_checked_selected = 0x7f0800e7;
  public static final int ic_community_events = 0x7f0800e8;
  public static final int ic_default_avatar = 0x7f0800e9;
  public static final int ic_default_img = 0x7f0800ea;
  public static final int ic_done_white = 0x7f0800eb;
  public static final int ic_error = 0x7f0800ec;
  public static final int ic_estate_house_place_holder = 0x7f0800ed;
  public static final int ic_face_add = 0x7f0800ee;
  public static final int ic_face_collection_bg = 0x7f0800ef;
  /**
   * With single-digit suffixes, string order and numeric order agree. ic_group_by_1, _2 and _3 are
   * 0x7f0800f0, 0x7f0800f1 and 0x7f0800f2, so for these values ic_group_by_1 + 2 equals
   * ic_group_by_3.
   */
  public static final int ic_group_by_1 = 0x7f0800f0;
  public static final int ic_group_by_2 = 0x7f0800f1;
  public static final int ic_group_by_3 = 0x7f0800f2;
  public static final int ic_important_announcements = 0x7f0800f3;
  public static final int ic_inquiry = 0x7f0800f4;
  public static final int ic_invoice_detail_bg = 0x7f0800f5;
  public static final int ic_invoice_detail_fg = 0x7f0800f6;
  public static final int ic_invoice_detail_tick = 0x7f0800f7;
  public static final int ic_keyboard_black_24dp = 0x7f0800f8;
  public static final int ic_launcher_background = 0x7f0800f9;
  public static final int ic_launcher_foreground = 0x7f0800fa;
  public static final int ic_location_select = 0x7f0800fb;
  public static final int ic_mtrl_checked_circle = 0x7f0800fc;
  public static final int ic_mtrl_chip_checked_black = 0x7f0800fd;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800fe;
  public static final int ic_mtrl_chip_close_circle = 0x7f0800ff;
  public static final int ic_network_error_tip = 0x7f080100;
  public static final int ic_news = 0x7f080101;
  public static final int ic_no_search_history = 0x7f080102;
  public static final int ic_not_permission = 0x7f080103;
  public static final int ic_not_record = 0x7f080104;
  public static final int ic_notice_tag = 0x7f080105;
  /**
   * These fields are constant expressions, so they are valid case labels in a switch over a
   * drawable ID. The compiler rejects two labels with equal values, and that cannot happen among
   * these fields because each value is one above the value before it, making all of them distinct.
   */
  public static final int ic_open_door = 0x7f080106;
  public static final int ic_order = 0x7f080107;
  public static final int ic_payment_brand_mark = 0x7f080108;
  public static final int ic_payment_chevron_gray = 0x7f080109;
  public static final int ic_payment_chevron_white = 0x7f08010a;
  public static final int ic_payment_info = 0x7f08010b;
  public static final int ic_photo = 0x7f08010c;
  public static final int ic_property_default_img = 0x7f08010d;
  public static final int ic_property_pay_type = 0x7f08010e;
  public static final int ic_pulltorefresh_arrow = 0x7f08010f;
  public static final int ic_red_leaf = 0x7f080110;
  public static final int ic_remote_door_open = 0x7f080111;
  public static final int ic_scan_face = 0x7f080112;
  public static final int ic_search = 0x7f080113;
  public static final int ic_switch_camera = 0x7f080114;
  public static final int ic_thumbs_down_pressed = 0x7f080115;
  public static final int ic_thumbs_up_pressed = 0x7f080116;
  public static final int ic_tip = 0x7f080117;
  public static final int ic_trash_can = 0x7f080118;
  public static final int ic_trash_can_gray = 0x7f080119;
  public static final int ic_urgent_message = 0x7f08011a;
  public static final int ic_vip_tag = 0x7f08011b;
  public static final int ic_warm_prompt = 0x7f08011c;
  public static final int icon_add_img = 0x7f08011d;
  public static final int icon_car_default = 0x7f08011e;
  public static final int icon_car_selected = 0x7f08011f;
  public static final int icon_car_time = 0x7f080120;
  public static final int icon_check_box_checked = 0x7f080121;
  public static final int icon_check_box_default = 0x7f080122;
  public static final int icon_find_password = 0x7f080123;
  public static final int icon_lock = 0x7f080124;
  public static final int icon_lock_switch_lock = 0x7f080125;
  public static final int icon_lock_switch_unlock = 0x7f080126;
  public static final int icon_long_rec_orange_default = 0x7f080127;
  public static final int icon_members = 0x7f080128;
  public static final int icon_mine_car = 0x7f080129;
  public static final int icon_mine_gather = 0x7f08012a;
  public static final int icon_mine_goto_look = 0x7f08012b;
  public static final int icon_mine_head = 0x7f08012c;
  public static final int icon_mine_home_making = 0x7f08012d;
  /**
   * To map a logged ID back to a field, subtract 0x7f080000 (2131230720) to get the entry index.
   * icon_mine_house is 0x7f08012e, entry 302, and prints as 2131231022 in decimal or as 7f08012e
   * through Integer.toHexString.
   */
  public static final int icon_mine_house = 0x7f08012e;
  public static final int icon_mine_house_mini = 0x7f08012f;
  public static final int icon_mine_house_top_bg = 0x7f080130;
  public static final int icon_mine_product_recomm = 0x7f080131;
  public static final int icon_mine_setting = 0x7f080132;
  public static final int icon_mine_smart_home = 0x7f080133;
  public static final int icon_mine_smart_server = 0x7f080134;
  public static final int icon_mine_team_order = 0x7f080135;
  public static final int icon_mine_thing = 0x7f080136;
  public static final int icon_orange_indicator = 0x7f080137;
  public static final int icon_orange_rhomboid = 0x7f080138;
  public static final int icon_orange_wallet = 0x7f080139;
  public static final int icon_rec_gray_default = 0x7f08013a;
  public static final int icon_rec_orange_checked = 0x7f08013b;
  public static final int icon_rec_orange_default = 0x7f08013c;
  public static final int icon_red_rmb = 0x7f08013d;
  public static final int icon_switch = 0x7f08013e;
  public static final int icon_temp_no_car = 0x7f08013f;
  public static final int icon_temp_no_content = 0x7f080140;
  public static final int icon_tip_info_error = 0x7f080141;
  public static final int icon_tip_success = 0x7f080142;
  public static final int icon_warming = 0x7f080143;
  public static final int icon_wechat_new = 0x7f080144;
  public static final int icon_white_rec_shade_bg = 0x7f080145;
  public static final int icon_white_tick = 0x7f080146;
  public static final int icon_yellow_bk = 0x7f080147;
  public static final int icon_zfb_new = 0x7f080148;
  public static final int image_placeholder = 0x7f080149;
  public static final int indicator_selector = 0x7f08014a;
  public static final int input_bg = 0x7f08014b;
  public static final int invited = 0x7f08014c;
  public static final int invited_failure = 0x7f08014d;
  public static final int invited_succeed = 0x7f08014e;
  public static final int is_read = 0x7f08014f;
  public static final int item_square_bg_white = 0x7f080150;
  public static final int lock_switch_selector = 0x7f080151;
  /**
   * Underscore (0x5F) sorts before lowercase letters, which start at 0x61. So log_gray and
   * log_selected come before login_dash_area, at 0x7f080152, 0x7f080153 and then 0x7f080154, and
   * lope_ follows because 'p' comes after 'g'.
   */
  public static final int log_gray = 0x7f080152;
  public static final int log_selected = 0x7f080153;
  public static final int login_dash_area = 0x7f080154;
  public static final int login_top_logo = 0x7f080155;
  public static final int lope_back_icon = 0x7f080156;
  public static final int lope_close_button = 0x7f080157;
  public static final int lope_icon_ikey = 0x7f080158;
  public static final int lope_icon_loading = 0x7f080159;
  public static final int lope_icon_locker_open = 0x7f08015a;
  public static final int lope_shortcut = 0x7f08015b;
  public static final int lope_shortcut_back = 0x7f08015c;
  public static final int lope_shortcut_icon = 0x7f08015d;
  public static final int lope_shortcut_rotate = 0x7f08015e;
  public static final int maintenance = 0x7f08015f;
  public static final int maintenance_service = 0x7f080160;
  public static final int material_cursor_drawable = 0x7f080161;
  public static final int material_ic_calendar_black_24dp = 0x7f080162;
  public static final int material_ic_clear_black_24dp = 0x7f080163;
  public static final int material_ic_edit_black_24dp = 0x7f080164;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080165;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080166;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080167;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080168;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080169;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08016a;
  public static final int mine_car_selector = 0x7f08016b;
  public static final int minus_key = 0x7f08016c;
  public static final int more_services = 0x7f08016d;
  /**
   * mrb_ sorts after minus_key and more_services because 'r' follows both 'i' and 'o' in second
   * position. That gives 0x7f08016c, 0x7f08016d, then 0x7f08016e here. mtrl_ comes next because
   * 't' follows 'r'.
   */
  public static final int mrb_star_border_icon_black_36dp = 0x7f08016e;
  public static final int mrb_star_icon_black_36dp = 0x7f08016f;
  public static final int mtrl_dialog_background = 0x7f080170;
  public static final int mtrl_dropdown_arrow = 0x7f080171;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080172;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080173;
  public static final int mtrl_ic_cancel = 0x7f080174;
  public static final int mtrl_ic_error = 0x7f080175;
  public static final int mtrl_navigation_bar_item_background = 0x7f080176;
  public static final int mtrl_popupmenu_background = 0x7f080177;
  public static final int mtrl_popupmenu_background_dark = 0x7f080178;
  public static final int mtrl_tabs_default_indicator = 0x7f080179;
  public static final int nanny = 0x7f08017a;
  public static final int navigation_empty_icon = 0x7f08017b;
  public static final int no_car_information = 0x7f08017c;
  public static final int no_orders = 0x7f08017d;
  public static final int no_plan_yet = 0x7f08017e;
  public static final int no_report = 0x7f08017f;
  public static final int notification_action_background = 0x7f080180;
  public static final int notification_bg = 0x7f080181;
  public static final int notification_bg_low = 0x7f080182;
  public static final int notification_bg_low_normal = 0x7f080183;
  public static final int notification_bg_low_pressed = 0x7f080184;
  public static final int notification_bg_normal = 0x7f080185;
  public static final int notification_bg_normal_pressed = 0x7f080186;
  public static final int notification_icon_background = 0x7f080187;
  public static final int notification_template_icon_bg = 0x7f080188;
  public static final int notification_template_icon_low_bg = 0x7f080189;
  public static final int notification_tile_bg = 0x7f08018a;
  public static final int notify_panel_notification_icon_bg = 0x7f08018b;
  public static final int oval = 0x7f08018c;
  public static final int parking_background_image = 0x7f08018d;
  public static final int parking_payment = 0x7f08018e;
  public static final int pay_close = 0x7f08018f;
  public static final int pay_selected = 0x7f080190;
  public static final int pay_unselected = 0x7f080191;
  public static final int payment_overview_banner = 0x7f080192;
  public static final int pending = 0x7f080193;
  public static final int pic_choose_selector = 0x7f080194;
  public static final int property_notice_img_level = 0x7f080195;
  public static final int property_payment = 0x7f080196;
  public static final int property_service = 0x7f080197;
  public static final int protection = 0x7f080198;
  public static final int pull_down = 0x7f080199;
  public static final int pull_up = 0x7f08019a;
  public static final int qr_code = 0x7f08019b;
  public static final int radio_btn_5q = 0x7f08019c;
  public static final int radio_btn_style = 0x7f08019d;
  public static final int radio_checked = 0x7f08019e;
  public static final int radio_uncheck = 0x7f08019f;
  public static final int release_pass = 0x7f0801a0;
  public static final int repair_tips = 0x7f0801a1;
  public static final int report_maintenance = 0x7f0801a2;
  public static final int rounded_rectangle_blue = 0x7f0801a3;
  public static final int rounded_rectangle_orange = 0x7f0801a4;
  public static final int rounded_rectangle_orange_bg = 0x7f0801a5;
  public static final int rounded_rectangle_pink = 0x7f0801a6;
  public static final int sample_footer_loading = 0x7f0801a7;
  public static final int sample_footer_loading_progress = 0x7f0801a8;
  public static final int satisfaction = 0x7f0801a9;
  public static final int selected_point = 0x7f0801aa;
  public static final int selected_red_point = 0x7f0801ab;
  public static final int selector_box_green = 0x7f0801ac;
  public static final int selector_box_orange = 0x7f0801ad;
  public static final int selector_box_red = 0x7f0801ae;
  public static final int selector_box_yellow = 0x7f0801af;
  public static final int selector_btn_orange_box = 0x7f0801b0;
  public static final int selector_ic_general = 0x7f0801b1;
  public static final int selector_ic_smile = 0x7f0801b2;
  public static final int selector_ic_star = 0x7f0801b3;
  public static final int selector_ic_unhappy = 0x7f0801b4;
  public static final int selector_orange_white_tl_bl = 0x7f0801b5;
  public static final int selector_orange_white_tr_br = 0x7f0801b6;
  public static final int shape_capsule_gray_bg = 0x7f0801b7;
  public static final int shape_capsule_orange_bg = 0x7f0801b8;
  public static final int shape_rect_gray = 0x7f0801b9;
  public static final int share = 0x7f0801ba;
  public static final int sku_details = 0x7f0801bb;
  /**
   * Unpadded numeric suffixes sort as text, character by character. splash_10 (0x7f0801bc) leads
   * this run, and splash_3 lands at 0x7f0801c7, after splash_29 at 0x7f0801c6 and before splash_34
   * at 0x7f0801c8. Code that needs these frames in numeric order must list the fields itself
   * rather than step through consecutive IDs.
   */
  public static final int splash_10 = 0x7f0801bc;
  public static final int splash_102 = 0x7f0801bd;
  public static final int splash_111 = 0x7f0801be;
  public static final int splash_120 = 0x7f0801bf;
  public static final int splash_13 = 0x7f0801c0;
  public static final int splash_132 = 0x7f0801c1;
  public static final int splash_140 = 0x7f0801c2;
  public static final int splash_18 = 0x7f0801c3;
  public static final int splash_21 = 0x7f0801c4;
  public static final int splash_24 = 0x7f0801c5;
  public static final int splash_29 = 0x7f0801c6;
  public static final int splash_3 = 0x7f0801c7;
  public static final int splash_34 = 0x7f0801c8;
  public static final int splash_38 = 0x7f0801c9;
  public static final int splash_42 = 0x7f0801ca;
  public static final int splash_48 = 0x7f0801cb;
  /**
   * The same text ordering places splash_5 between splash_48 and splash_54, at entry 0x01cc (460).
   * splash_6 follows splash_58 at 0x01d0 for the same reason.
   */
  public static final int splash_5 = 0x7f0801cc;
  public static final int splash_54 = 0x7f0801cd;
  public static final int splash_57 = 0x7f0801ce;
  public static final int splash_58 = 0x7f0801cf;
  public static final int splash_6 = 0x7f0801d0;
  public static final int splash_61 = 0x7f0801d1;
  public static final int splash_64 = 0x7f0801d2;
  public static final int splash_66 = 0x7f0801d3;
  public static final int splash_68 = 0x7f0801d4;
  public static final int splash_69 = 0x7f0801d5;
  public static final int splash_72 = 0x7f0801d6;
  public static final int splash_91 = 0x7f0801d7;
  public static final int splash_95 = 0x7f0801d8;
  public static final int splash_99 = 0x7f0801d9;
  public static final int star_empty = 0x7f0801da;
  public static final int star_full = 0x7f0801db;
  public static final int take_picture = 0x7f0801dc;
  public static final int test_custom_background = 0x7f0801dd;
  public static final int text_color_score_rules = 0x7f0801de;
  public static final int text_gray_box = 0x7f0801df;
  public static final int text_network_refresh_bg = 0x7f0801e0;
  public static final int toast_radius_corner_bg = 0x7f0801e1;
  public static final int tooltip_frame_dark = 0x7f0801e2;
  public static final int tooltip_frame_light = 0x7f0801e3;
  public static final int tv_invited_time_selector = 0x7f0801e4;
  /**
   * Entries that share a prefix form one consecutive block only because their names sort together.
   * The ucrop_ run spans 0x7f0801e5 to 0x7f0801f7, nineteen IDs, with no other name between them.
   * A range test on those two end values matches exactly this set of fields.
   */
  public static final int ucrop_crop = 0x7f0801e5;
  public static final int ucrop_ic_angle = 0x7f0801e6;
  public static final int ucrop_ic_crop = 0x7f0801e7;
  public static final int ucrop_ic_crop_unselected = 0x7f0801e8;
  public static final int ucrop_ic_cross = 0x7f0801e9;
  public static final int ucrop_ic_done = 0x7f0801ea;
  public static final int ucrop_ic_next = 0x7f0801eb;
  public static final int ucrop_ic_reset = 0x7f0801ec;
  public static final int ucrop_ic_rotate = 0x7f0801ed;
  public static final int ucrop_ic_rotate_unselected = 0x7f0801ee;
  public static final int ucrop_ic_scale = 0x7f0801ef;
  public static final int ucrop_ic_scale_unselected = 0x7f0801f0;
  public static final int ucrop_rotate = 0x7f0801f1;
  public static final int ucrop_scale = 0x7f0801f2;
  public static final int ucrop_shadow_upside = 0x7f0801f3;
  public static final int ucrop_vector_ic_crop = 0x7f0801f4;
  public static final int ucrop_vector_loader = 0x7f0801f5;
  public static final int ucrop_vector_loader_animated = 0x7f0801f6;
  public static final int ucrop_wrapper_controls_shape = 0x7f0801f7;
  /**
   * The umeng_socialize_ run covers 0x7f0801f8 through 0x7f080207, sixteen IDs. Within it, the
   * suffix order is again plain text order, so copy comes before copyurl, and wechat comes before
   * wxcircle because 'e' precedes 'x'.
   */
  public static final int umeng_socialize_back_icon = 0x7f0801f8;
  public static final int umeng_socialize_btn_bg = 0x7f0801f9;
  public static final int umeng_socialize_copy = 0x7f0801fa;
  public static final int umeng_socialize_copyurl = 0x7f0801fb;
  public static final int umeng_socialize_delete = 0x7f0801fc;
  public static final int umeng_socialize_edit_bg = 0x7f0801fd;
  public static final int umeng_socialize_fav = 0x7f0801fe;
  public static final int umeng_socialize_menu_default = 0x7f0801ff;
  public static final int umeng_socialize_more = 0x7f080200;
  public static final int umeng_socialize_qq = 0x7f080201;
  public static final int umeng_socialize_qzone = 0x7f080202;
  public static final int umeng_socialize_share_music = 0x7f080203;
  public static final int umeng_socialize_share_video = 0x7f080204;
  public static final int umeng_socialize_share_web = 0x7f080205;
  public static final int umeng_socialize_wechat = 0x7f080206;
  public static final int umeng_socialize_wxcircle = 0x7f080207;
  public static final int unselected_point = 0x7f080208;
  public static final int upsdk_btn_emphasis_normal_layer = 0x7f080209;
  public static final int upsdk_cancel_bg = 0x7f08020a;
  public static final int upsdk_cancel_normal = 0x7f08020b;
  public static final int upsdk_cancel_pressed_bg = 0x7f08020c;
  public static final int upsdk_third_download_bg = 0x7f08020d;
  public static final int upsdk_update_all_button = 0x7f08020e;
  public static final int vehicle_bg = 0x7f08020f;
  public static final int vehicle_bg_press = 0x7f080210;
  public static final int version_check_bg = 0x7f080211;
  public static final int vertical = 0x7f080212;
  public static final int weixinzhifu_icon_default = 0x7f080213;
  public static final int yuanquan = 0x7f080214;
  /**
   * This is the last and highest value: 0x7f080215, entry 533, decimal 2131231253. With the first
   * field at entry 7, the class holds 533 − 7 + 1 = 527 IDs, one per field. Entries 0 through 6 of
   * type 0x08 appear in no field here.
   */
  public static final int zhifubaozhifu_icon_default = 0x7f080215;
}

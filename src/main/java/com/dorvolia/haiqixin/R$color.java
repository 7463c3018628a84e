/*
 * Maps each color resource name to a fixed int resource ID, so code can name a color as a Java
 * constant and pass the number to Android APIs such as Resources.getColor or
 * ContextCompat.getColor. There is no state and no logic: every member is a public static final
 * int, and the only constructor is private. The IDs run without gaps from 0x7f050000 to
 * 0x7f05016f, one per name. Their order follows the names sorted by character code, so an entry's
 * low 16 bits equal its zero-based position in that sorted list.
 */
package com.dorvolia.haiqixin;

/**
 * Declared final so it cannot be subclassed; together with the private constructor at the end, it
 * only holds constants that are read through the class name and never through an instance.
 */
public final class R$color {
  /**
   * First entry, with low 16 bits 0x0000, so index 0. Every ID here splits into three parts: the
   * top byte 0x7f, which Android uses for an application's own package; the next byte 0x05, shared
   * by every entry here and marking one resource type; and the last two bytes, the entry index
   * within that type. GreyWhite sorts first because uppercase G (code 71) comes before the
   * underscore (95) and before every lowercase letter (97 and up).
   */
  public static final int GreyWhite = 0x7f050000;

  /**
   * Names starting with an underscore sort after uppercase GreyWhite and before every lowercase
   * name, so these twelve take indices 1 through 12 (0x01 to 0x0c). A Java identifier may not
   * begin with a digit, and the underscore is part of each name, so callers must spell it exactly
   * as written.
   */
  public static final int _1e000000 = 0x7f050001;

  public static final int _26000000 = 0x7f050002;

  public static final int _30000000 = 0x7f050003;

  public static final int _4d000000 = 0x7f050004;

  public static final int _80000000 = 0x7f050005;

  public static final int _99000000 = 0x7f050006;

  public static final int _b2000000 = 0x7f050007;

  public static final int _c0000000 = 0x7f050008;

  public static final int _cc000000 = 0x7f050009;

  public static final int _ccffffff = 0x7f05000a;

  public static final int _ff00E8F8 = 0x7f05000b;

  public static final int _ff141623 = 0x7f05000c;

  /**
   * Index 0x0d = 13, the first lowercase name. From here to the end the order compares the full
   * names character by character. Where two names share a prefix, the first differing character
   * decides, and a name that is a prefix of another comes first.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f05000d;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f05000e;

  public static final int abc_btn_colored_borderless_text_material = 0x7f05000f;

  public static final int abc_btn_colored_text_material = 0x7f050010;

  public static final int abc_color_highlight_material = 0x7f050011;

  public static final int abc_decor_view_status_guard = 0x7f050012;

  public static final int abc_decor_view_status_guard_light = 0x7f050013;

  public static final int abc_hint_foreground_material_dark = 0x7f050014;

  public static final int abc_hint_foreground_material_light = 0x7f050015;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f050016;

  public static final int abc_primary_text_disable_only_material_light = 0x7f050017;

  public static final int abc_primary_text_material_dark = 0x7f050018;

  public static final int abc_primary_text_material_light = 0x7f050019;

  public static final int abc_search_url_text = 0x7f05001a;

  public static final int abc_search_url_text_normal = 0x7f05001b;

  public static final int abc_search_url_text_pressed = 0x7f05001c;

  public static final int abc_search_url_text_selected = 0x7f05001d;

  public static final int abc_secondary_text_material_dark = 0x7f05001e;

  public static final int abc_secondary_text_material_light = 0x7f05001f;

  public static final int abc_tint_btn_checkable = 0x7f050020;

  public static final int abc_tint_default = 0x7f050021;

  public static final int abc_tint_edittext = 0x7f050022;

  public static final int abc_tint_seek_thumb = 0x7f050023;

  public static final int abc_tint_spinner = 0x7f050024;

  public static final int abc_tint_switch_track = 0x7f050025;

  public static final int accent_material_dark = 0x7f050026;

  public static final int accent_material_light = 0x7f050027;

  /**
   * action_bar_black_title_1f1f1f (0x28) comes before action_bar_black_title_color (0x29) because
   * after the shared prefix the digit '1' (49) sorts below the letter 'c' (99).
   */
  public static final int action_bar_black_title_1f1f1f = 0x7f050028;

  public static final int action_bar_black_title_color = 0x7f050029;

  public static final int androidx_core_ripple_material_light = 0x7f05002a;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f05002b;

  public static final int background_floating_material_dark = 0x7f05002c;

  public static final int background_floating_material_light = 0x7f05002d;

  public static final int background_material_dark = 0x7f05002e;

  public static final int background_material_light = 0x7f05002f;

  /**
   * black (index 0x30 = 48) comes before black_alpha_60 because it is a prefix of that name. The
   * same rule later puts color_5F83F6 before color_5F83F6_alpha_80.
   */
  public static final int black = 0x7f050030;

  /**
   * black_alpha_60 sorts before every black_opacity_ name since 'a' precedes 'o'. The opacity
   * suffixes also appear in numeric order, but only because each of them has two digits.
   */
  public static final int black_alpha_60 = 0x7f050031;

  public static final int black_opacity_15 = 0x7f050032;

  public static final int black_opacity_20 = 0x7f050033;

  public static final int black_opacity_30 = 0x7f050034;

  public static final int black_opacity_50 = 0x7f050035;

  public static final int black_opacity_60 = 0x7f050036;

  public static final int black_opacity_70 = 0x7f050037;

  public static final int black_opacity_75 = 0x7f050038;

  public static final int black_opacity_80 = 0x7f050039;

  public static final int blue = 0x7f05003a;

  public static final int bright_foreground_disabled_material_dark = 0x7f05003b;

  public static final int bright_foreground_disabled_material_light = 0x7f05003c;

  public static final int bright_foreground_inverse_material_dark = 0x7f05003d;

  public static final int bright_foreground_inverse_material_light = 0x7f05003e;

  public static final int bright_foreground_material_dark = 0x7f05003f;

  public static final int bright_foreground_material_light = 0x7f050040;

  public static final int button_material_dark = 0x7f050041;

  public static final int button_material_light = 0x7f050042;

  public static final int cardview_dark_background = 0x7f050043;

  public static final int cardview_light_background = 0x7f050044;

  public static final int cardview_shadow_end_color = 0x7f050045;

  public static final int cardview_shadow_start_color = 0x7f050046;

  public static final int checkbox_themeable_attribute_color = 0x7f050047;

  /**
   * colorBg through colorSepLine sort ahead of color_036FDB because uppercase letters (65 to 90)
   * come before the underscore (95). The sixth character decides: 'B' in colorB against '_' in
   * color_.
   */
  public static final int colorBg = 0x7f050048;

  public static final int colorBlack = 0x7f050049;

  public static final int colorBlue = 0x7f05004a;

  public static final int colorMain = 0x7f05004b;

  public static final int colorSecond = 0x7f05004c;

  public static final int colorSepLine = 0x7f05004d;

  /**
   * color_036FDB is index 0x4e = 78, which is 0x7f05004e & 0xffff. Digits (48 to 57) sort before
   * letters, so the suffixes in this run are ordered digits first, then uppercase, then lowercase,
   * one character at a time.
   */
  public static final int color_036FDB = 0x7f05004e;

  public static final int color_0470DC = 0x7f05004f;

  public static final int color_141E2A = 0x7f050050;

  public static final int color_1a1a1a = 0x7f050051;

  public static final int color_222222 = 0x7f050052;

  public static final int color_237ADC = 0x7f050053;

  public static final int color_262626 = 0x7f050054;

  public static final int color_2A2A2A = 0x7f050055;

  public static final int color_2A394A = 0x7f050056;

  public static final int color_333333 = 0x7f050057;

  public static final int color_363636 = 0x7f050058;

  public static final int color_3A82E4 = 0x7f050059;

  /**
   * color_5F83F6 here and color_5f83f6 below are separate constants with different IDs, 0x7f05005a
   * and 0x7f05005d, because Java names are case-sensitive. Passing one where the other is meant
   * still compiles but yields a different resource, so check the exact case when editing callers.
   */
  public static final int color_5F83F6 = 0x7f05005a;

  public static final int color_5F83F6_alpha_80 = 0x7f05005b;

  /**
   * color_5c88ef (0x5c) falls between the two spellings of 5F83F6. It comes after
   * color_5F83F6_alpha_80 because uppercase F (70) is below lowercase c (99), and before
   * color_5f83f6 because c is below f.
   */
  public static final int color_5c88ef = 0x7f05005c;

  public static final int color_5f83f6 = 0x7f05005d;

  public static final int color_62CE82 = 0x7f05005e;

  public static final int color_666666 = 0x7f05005f;

  public static final int color_787878 = 0x7f050060;

  public static final int color_7ed321 = 0x7f050061;

  /**
   * color_7f111111 follows color_7ed321 because at the eighth character 'e' precedes 'f'.
   */
  public static final int color_7f111111 = 0x7f050062;

  public static final int color_999999 = 0x7f050063;

  public static final int color_9C9C9C = 0x7f050064;

  public static final int color_A1A5AA = 0x7f050065;

  public static final int color_AAAAAA = 0x7f050066;

  public static final int color_ABB0B6 = 0x7f050067;

  public static final int color_B9C0C8 = 0x7f050068;

  public static final int color_C82828 = 0x7f050069;

  public static final int color_D1E3FE = 0x7f05006a;

  public static final int color_D2D2D2 = 0x7f05006b;

  public static final int color_D8D8D8 = 0x7f05006c;

  public static final int color_D8E3EE = 0x7f05006d;

  public static final int color_DB5B5B = 0x7f05006e;

  public static final int color_DBDBDB = 0x7f05006f;

  public static final int color_DEDEDE = 0x7f050070;

  public static final int color_E1E1E1 = 0x7f050071;

  public static final int color_E3E4E5 = 0x7f050072;

  public static final int color_E4E8F1 = 0x7f050073;

  public static final int color_E77474 = 0x7f050074;

  public static final int color_E9E9E9 = 0x7f050075;

  public static final int color_EA3323 = 0x7f050076;

  public static final int color_EC5F48 = 0x7f050077;

  public static final int color_EDEDED = 0x7f050078;

  public static final int color_EEEEEE = 0x7f050079;

  public static final int color_EFEFEF = 0x7f05007a;

  public static final int color_F5F6F8 = 0x7f05007b;

  public static final int color_F5F7FA = 0x7f05007c;

  public static final int color_F6F6F6 = 0x7f05007d;

  public static final int color_FEF2F0 = 0x7f05007e;

  public static final int color_FFF1F1 = 0x7f05007f;

  public static final int color_FFF5F5 = 0x7f050080;

  /**
   * color_aaaaaa_content_text begins the lowercase part of the color_ names at index 0x81 = 129,
   * right after color_FFF5F5 at 0x80. Every suffix starting with an uppercase letter sorts before
   * any suffix starting with a lowercase one.
   */
  public static final int color_aaaaaa_content_text = 0x7f050081;

  public static final int color_activity_blue_bg = 0x7f050082;

  public static final int color_b3b3b3 = 0x7f050083;

  public static final int color_background = 0x7f050084;

  public static final int color_black_000000_88_transparent = 0x7f050085;

  public static final int color_black_333333 = 0x7f050086;

  public static final int color_black_333333_90_transparent = 0x7f050087;

  public static final int color_black_b3000000 = 0x7f050088;

  public static final int color_black_ff333333 = 0x7f050089;

  public static final int color_black_ff666666 = 0x7f05008a;

  public static final int color_black_ff999999 = 0x7f05008b;

  public static final int color_blue_0888ff = 0x7f05008c;

  public static final int color_cccccc = 0x7f05008d;

  public static final int color_d5d5d5 = 0x7f05008e;

  public static final int color_eeeeee = 0x7f05008f;

  public static final int color_f1f1f2 = 0x7f050090;

  public static final int color_gray_bfc2c5 = 0x7f050091;

  public static final int color_gray_cbd0d8 = 0x7f050092;

  public static final int color_gray_d9d9d9 = 0x7f050093;

  public static final int color_green_00d3a9 = 0x7f050094;

  public static final int color_green_01d9ae = 0x7f050095;

  public static final int color_green_disable = 0x7f050096;

  public static final int color_grey_555555 = 0x7f050097;

  public static final int color_grey_999999 = 0x7f050098;

  public static final int color_grey_ababab = 0x7f050099;

  public static final int color_grey_eaeaea = 0x7f05009a;

  public static final int color_message_default_bg = 0x7f05009b;

  public static final int color_red_ccfa3c55 = 0x7f05009c;

  public static final int color_split_line_cccccc = 0x7f05009d;

  public static final int color_split_line_d9d9d9 = 0x7f05009e;

  public static final int color_yellow_796413 = 0x7f05009f;

  public static final int color_yellow_b39729 = 0x7f0500a0;

  public static final int contact_letter_idx_bg = 0x7f0500a1;

  public static final int contact_list_hover = 0x7f0500a2;

  public static final int contact_search_hit = 0x7f0500a3;

  public static final int contacts_letters_color = 0x7f0500a4;

  /**
   * The design_ entries cover 38 consecutive indices, 0xa5 to 0xca (165 to 202).
   * design_dark_default_ sorts before design_default_ because at the ninth character 'a' precedes
   * 'e'.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f0500a5;

  public static final int design_box_stroke_color = 0x7f0500a6;

  public static final int design_dark_default_color_background = 0x7f0500a7;

  public static final int design_dark_default_color_error = 0x7f0500a8;

  public static final int design_dark_default_color_on_background = 0x7f0500a9;

  public static final int design_dark_default_color_on_error = 0x7f0500aa;

  public static final int design_dark_default_color_on_primary = 0x7f0500ab;

  public static final int design_dark_default_color_on_secondary = 0x7f0500ac;

  public static final int design_dark_default_color_on_surface = 0x7f0500ad;

  public static final int design_dark_default_color_primary = 0x7f0500ae;

  public static final int design_dark_default_color_primary_dark = 0x7f0500af;

  public static final int design_dark_default_color_primary_variant = 0x7f0500b0;

  public static final int design_dark_default_color_secondary = 0x7f0500b1;

  public static final int design_dark_default_color_secondary_variant = 0x7f0500b2;

  public static final int design_dark_default_color_surface = 0x7f0500b3;

  public static final int design_default_color_background = 0x7f0500b4;

  public static final int design_default_color_error = 0x7f0500b5;

  public static final int design_default_color_on_background = 0x7f0500b6;

  public static final int design_default_color_on_error = 0x7f0500b7;

  public static final int design_default_color_on_primary = 0x7f0500b8;

  public static final int design_default_color_on_secondary = 0x7f0500b9;

  public static final int design_default_color_on_surface = 0x7f0500ba;

  public static final int design_default_color_primary = 0x7f0500bb;

  public static final int design_default_color_primary_dark = 0x7f0500bc;

  public static final int design_default_color_primary_variant = 0x7f0500bd;

  public static final int design_default_color_secondary = 0x7f0500be;

  public static final int design_default_color_secondary_variant = 0x7f0500bf;

  public static final int design_default_color_surface = 0x7f0500c0;

  public static final int design_error = 0x7f0500c1;

  public static final int design_fab_shadow_end_color = 0x7f0500c2;

  public static final int design_fab_shadow_mid_color = 0x7f0500c3;

  public static final int design_fab_shadow_start_color = 0x7f0500c4;

  public static final int design_fab_stroke_end_inner_color = 0x7f0500c5;

  public static final int design_fab_stroke_end_outer_color = 0x7f0500c6;

  public static final int design_fab_stroke_top_inner_color = 0x7f0500c7;

  public static final int design_fab_stroke_top_outer_color = 0x7f0500c8;

  public static final int design_icon_tint = 0x7f0500c9;

  public static final int design_snackbar_background_color = 0x7f0500ca;

  public static final int dim_foreground_disabled_material_dark = 0x7f0500cb;

  public static final int dim_foreground_disabled_material_light = 0x7f0500cc;

  public static final int dim_foreground_material_dark = 0x7f0500cd;

  public static final int dim_foreground_material_light = 0x7f0500ce;

  public static final int emui_color_gray_1 = 0x7f0500cf;

  /**
   * emui_color_gray_10 (0xd0) comes before emui_color_gray_7 (0xd1) because the order compares
   * characters, not numbers. '1' precedes '7', so 10 is placed ahead of 7.
   */
  public static final int emui_color_gray_10 = 0x7f0500d0;

  public static final int emui_color_gray_7 = 0x7f0500d1;

  public static final int error_color_material_dark = 0x7f0500d2;

  public static final int error_color_material_light = 0x7f0500d3;

  public static final int foreground_material_dark = 0x7f0500d4;

  public static final int foreground_material_light = 0x7f0500d5;

  public static final int global_bg = 0x7f0500d6;

  /**
   * gray7, green_4DC0A4 and grey take 0xd7, 0xd8 and 0xd9. 'gra' precedes 'gre', and 'gree'
   * precedes 'grey' because 'e' precedes 'y'.
   */
  public static final int gray7 = 0x7f0500d7;

  public static final int green_4DC0A4 = 0x7f0500d8;

  public static final int grey = 0x7f0500d9;

  public static final int highlighted_text_material_dark = 0x7f0500da;

  public static final int highlighted_text_material_light = 0x7f0500db;

  public static final int im_list_select_hover = 0x7f0500dc;

  public static final int image_checked_color_selector = 0x7f0500dd;

  public static final int input_panel_text_color_757572 = 0x7f0500de;

  public static final int item_divider_color = 0x7f0500df;

  public static final int light = 0x7f0500e0;

  public static final int main_bg_color = 0x7f0500e1;

  public static final int material_blue_grey_800 = 0x7f0500e2;

  public static final int material_blue_grey_900 = 0x7f0500e3;

  public static final int material_blue_grey_950 = 0x7f0500e4;

  public static final int material_cursor_color = 0x7f0500e5;

  public static final int material_deep_teal_200 = 0x7f0500e6;

  public static final int material_deep_teal_500 = 0x7f0500e7;

  public static final int material_grey_100 = 0x7f0500e8;

  public static final int material_grey_300 = 0x7f0500e9;

  /**
   * material_grey_50 (0xea) comes after material_grey_300 and before material_grey_600, again
   * decided by the first digit. These entries are therefore not in numeric order, so code must not
   * rely on neighboring IDs for related names.
   */
  public static final int material_grey_50 = 0x7f0500ea;

  public static final int material_grey_600 = 0x7f0500eb;

  public static final int material_grey_800 = 0x7f0500ec;

  public static final int material_grey_850 = 0x7f0500ed;

  public static final int material_grey_900 = 0x7f0500ee;

  public static final int material_on_background_disabled = 0x7f0500ef;

  public static final int material_on_background_emphasis_high_type = 0x7f0500f0;

  public static final int material_on_background_emphasis_medium = 0x7f0500f1;

  public static final int material_on_primary_disabled = 0x7f0500f2;

  public static final int material_on_primary_emphasis_high_type = 0x7f0500f3;

  public static final int material_on_primary_emphasis_medium = 0x7f0500f4;

  public static final int material_on_surface_disabled = 0x7f0500f5;

  public static final int material_on_surface_emphasis_high_type = 0x7f0500f6;

  public static final int material_on_surface_emphasis_medium = 0x7f0500f7;

  public static final int material_on_surface_stroke = 0x7f0500f8;

  public static final int material_slider_active_tick_marks_color = 0x7f0500f9;

  public static final int material_slider_active_track_color = 0x7f0500fa;

  public static final int material_slider_halo_color = 0x7f0500fb;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0500fc;

  public static final int material_slider_inactive_track_color = 0x7f0500fd;

  public static final int material_slider_thumb_color = 0x7f0500fe;

  public static final int material_timepicker_button_background = 0x7f0500ff;

  public static final int material_timepicker_button_stroke = 0x7f050100;

  public static final int material_timepicker_clock_text_color = 0x7f050101;

  public static final int material_timepicker_clockface = 0x7f050102;

  public static final int material_timepicker_modebutton_tint = 0x7f050103;

  /**
   * Each field is a compile-time constant, so Java copies the number into any class that reads it,
   * including switch case labels. A changed ID here takes effect in such a class only after that
   * class is compiled again.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f050104;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f050105;

  public static final int mtrl_bottom_nav_item_tint = 0x7f050106;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f050107;

  public static final int mtrl_btn_bg_color_selector = 0x7f050108;

  public static final int mtrl_btn_ripple_color = 0x7f050109;

  public static final int mtrl_btn_stroke_color_selector = 0x7f05010a;

  /**
   * mtrl_btn_text_btn_bg_color_selector sorts before mtrl_btn_text_color_disabled because, after
   * the shared mtrl_btn_text_ prefix, 'b' precedes 'c'.
   */
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f05010b;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f05010c;

  public static final int mtrl_btn_text_color_disabled = 0x7f05010d;

  public static final int mtrl_btn_text_color_selector = 0x7f05010e;

  public static final int mtrl_btn_transparent_bg_color = 0x7f05010f;

  public static final int mtrl_calendar_item_stroke_color = 0x7f050110;

  public static final int mtrl_calendar_selected_range = 0x7f050111;

  public static final int mtrl_card_view_foreground = 0x7f050112;

  public static final int mtrl_card_view_ripple = 0x7f050113;

  public static final int mtrl_chip_background_color = 0x7f050114;

  public static final int mtrl_chip_close_icon_tint = 0x7f050115;

  public static final int mtrl_chip_surface_color = 0x7f050116;

  public static final int mtrl_chip_text_color = 0x7f050117;

  public static final int mtrl_choice_chip_background_color = 0x7f050118;

  public static final int mtrl_choice_chip_ripple_color = 0x7f050119;

  public static final int mtrl_choice_chip_text_color = 0x7f05011a;

  public static final int mtrl_error = 0x7f05011b;

  public static final int mtrl_fab_bg_color_selector = 0x7f05011c;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f05011d;

  public static final int mtrl_fab_ripple_color = 0x7f05011e;

  public static final int mtrl_filled_background_color = 0x7f05011f;

  public static final int mtrl_filled_icon_tint = 0x7f050120;

  public static final int mtrl_filled_stroke_color = 0x7f050121;

  public static final int mtrl_indicator_text_color = 0x7f050122;

  public static final int mtrl_navigation_item_background_color = 0x7f050123;

  public static final int mtrl_navigation_item_icon_tint = 0x7f050124;

  public static final int mtrl_navigation_item_text_color = 0x7f050125;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f050126;

  public static final int mtrl_on_surface_ripple_color = 0x7f050127;

  public static final int mtrl_outlined_icon_tint = 0x7f050128;

  public static final int mtrl_outlined_stroke_color = 0x7f050129;

  public static final int mtrl_popupmenu_overlay_color = 0x7f05012a;

  public static final int mtrl_scrim_color = 0x7f05012b;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f05012c;

  public static final int mtrl_tabs_icon_color_selector = 0x7f05012d;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f05012e;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f05012f;

  public static final int mtrl_tabs_ripple_color = 0x7f050130;

  public static final int mtrl_text_btn_text_color_selector = 0x7f050131;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f050132;

  public static final int mtrl_textinput_disabled_color = 0x7f050133;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050134;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f050135;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050136;

  public static final int notification_action_color_filter = 0x7f050137;

  public static final int notification_icon_bg_color = 0x7f050138;

  public static final int notification_material_background_media_default_color = 0x7f050139;

  public static final int press_mask = 0x7f05013a;

  public static final int primary_dark_material_dark = 0x7f05013b;

  public static final int primary_dark_material_light = 0x7f05013c;

  public static final int primary_material_dark = 0x7f05013d;

  public static final int primary_material_light = 0x7f05013e;

  public static final int primary_text_default_material_dark = 0x7f05013f;

  public static final int primary_text_default_material_light = 0x7f050140;

  public static final int primary_text_disabled_material_dark = 0x7f050141;

  public static final int primary_text_disabled_material_light = 0x7f050142;

  /**
   * purple_200, purple_500 and purple_700 take 0x143 to 0x145. Three-digit suffixes of equal
   * length sort the same as their numbers, unlike the mixed-length suffixes of emui_color_gray_
   * and material_grey_.
   */
  public static final int purple_200 = 0x7f050143;

  public static final int purple_500 = 0x7f050144;

  public static final int purple_700 = 0x7f050145;

  public static final int radiobutton_themeable_attribute_color = 0x7f050146;

  public static final int red = 0x7f050147;

  public static final int ripple_material_dark = 0x7f050148;

  public static final int ripple_material_light = 0x7f050149;

  public static final int robot_link_element_text_blue = 0x7f05014a;

  public static final int secondary_text_default_material_dark = 0x7f05014b;

  public static final int secondary_text_default_material_light = 0x7f05014c;

  public static final int secondary_text_disabled_material_dark = 0x7f05014d;

  public static final int secondary_text_disabled_material_light = 0x7f05014e;

  /**
   * selector_home_icon (0x14f) precedes selector_ikk (0x150) because after the shared selector_
   * prefix 'h' precedes 'i'.
   */
  public static final int selector_home_icon = 0x7f05014f;

  public static final int selector_ikk = 0x7f050150;

  public static final int split_line_grey_color_d9d9d9 = 0x7f050151;

  public static final int switch_thumb_disabled_material_dark = 0x7f050152;

  public static final int switch_thumb_disabled_material_light = 0x7f050153;

  public static final int switch_thumb_material_dark = 0x7f050154;

  public static final int switch_thumb_material_light = 0x7f050155;

  public static final int switch_thumb_normal_material_dark = 0x7f050156;

  public static final int switch_thumb_normal_material_light = 0x7f050157;

  public static final int teal_200 = 0x7f050158;

  public static final int teal_700 = 0x7f050159;

  public static final int test_mtrl_calendar_day = 0x7f05015a;

  public static final int test_mtrl_calendar_day_selected = 0x7f05015b;

  /**
   * textColorPrimary, textColorSecondary and textColorTertiary sort after the test_ names because
   * 'x' follows 's' at the third character. Among themselves the capitals decide: 'P' before 'S'
   * before 'T'.
   */
  public static final int textColorPrimary = 0x7f05015c;

  public static final int textColorSecondary = 0x7f05015d;

  public static final int textColorTertiary = 0x7f05015e;

  public static final int title_color_01d9ae = 0x7f05015f;

  public static final int tooltip_background_dark = 0x7f050160;

  public static final int tooltip_background_light = 0x7f050161;

  /**
   * transparent is a prefix of transparent_alpha, which is a prefix of transparent_alpha36. The
   * three therefore take 0x162, 0x163 and 0x164 in order of length.
   */
  public static final int transparent = 0x7f050162;

  public static final int transparent_alpha = 0x7f050163;

  public static final int transparent_alpha36 = 0x7f050164;

  /**
   * white holds 0x7f050165. Masking with 0xffff leaves 0x165 = 357, its zero-based place among the
   * 368 names.
   */
  public static final int white = 0x7f050165;

  public static final int white_alpha_10 = 0x7f050166;

  public static final int white_alpha_15 = 0x7f050167;

  public static final int white_alpha_20 = 0x7f050168;

  public static final int white_alpha_23 = 0x7f050169;

  public static final int white_alpha_30 = 0x7f05016a;

  public static final int white_alpha_45 = 0x7f05016b;

  /**
   * white_alpha_5 (0x16c) comes after white_alpha_45 and before white_alpha_50, because '4'
   * precedes '5' and '5' is a prefix of '50'. The suffix order in this run is therefore 10, 15,
   * 20, 23, 30, 45, 5, 50, 60.
   */
  public static final int white_alpha_5 = 0x7f05016c;

  public static final int white_alpha_50 = 0x7f05016d;

  public static final int white_alpha_60 = 0x7f05016e;

  /**
   * Last entry, 0x7f05016f, index 367, which gives 368 IDs from index 0 with no gaps. A new ID for
   * this type must not reuse any of these numbers, or two names would resolve to the same
   * resource.
   */
  public static final int white_opacity_80 = 0x7f05016f;

  /**
   * With the class final, this private constructor keeps anyone from creating or extending
   * R$color. The fields are read statically, as in R$color.white, and nothing here needs an
   * instance.
   */
  private R$color() {}
}

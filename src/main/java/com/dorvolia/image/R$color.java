/*
 * Holds a fixed table of named int constants for the colour group, one value per name, with no
 * behaviour beyond the values themselves. Every field is public static final with a literal
 * initializer, so each one is a compile-time constant that Java copies into any class that refers
 * to it. Editing a value here therefore has no effect on callers that are already compiled until
 * they are rebuilt as well. The fields are declared in ASCII order of their names, and their
 * values rise strictly in that same order, so no two fields share a value. The class keeps no
 * state and needs no order of calls; callers only read its static fields.
 */
package com.dorvolia.image;

/**
 * Being final blocks subclassing, and with the private constructor at the end the type can be
 * neither extended nor instantiated, so it serves only as a namespace for the constants.
 */
public final class R$color {
    /**
     * This is the smallest value in the table, and each later field holds a larger one. Uppercase
     * letters sort before '_' and before lowercase letters in ASCII, which is why this name comes
     * ahead of the underscore-prefixed fields and the abc_ run.
     */
    public static final int GreyWhite = 2131034112;
    /**
     * The leading underscore is needed because a Java identifier cannot begin with a digit. The
     * stored number is an identifier, not the characters of the name: this field holds 2131034113,
     * which is one more than the field above it.
     */
    public static final int _1e000000 = 2131034113;
    public static final int _26000000 = 2131034114;
    public static final int _30000000 = 2131034115;
    public static final int _4d000000 = 2131034116;
    public static final int _80000000 = 2131034117;
    public static final int _99000000 = 2131034118;
    public static final int _b2000000 = 2131034119;
    public static final int _c0000000 = 2131034120;
    public static final int _cc000000 = 2131034121;
    public static final int _ccffffff = 2131034122;
    public static final int _ff00E8F8 = 2131034123;
    public static final int _ff141623 = 2131034124;
    /**
     * The long runs of library-style names from here onward mostly step up by exactly one per
     * line. For example, this field is 2131034125 and
     * abc_background_cache_hint_selector_material_light right after it is 2131034126.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034125;
    public static final int abc_background_cache_hint_selector_material_light = 2131034126;
    public static final int abc_btn_colored_borderless_text_material = 2131034127;
    public static final int abc_btn_colored_text_material = 2131034128;
    public static final int abc_color_highlight_material = 2131034129;
    public static final int abc_decor_view_status_guard = 2131034130;
    public static final int abc_decor_view_status_guard_light = 2131034131;
    public static final int abc_hint_foreground_material_dark = 2131034132;
    public static final int abc_hint_foreground_material_light = 2131034133;
    public static final int abc_primary_text_disable_only_material_dark = 2131034134;
    public static final int abc_primary_text_disable_only_material_light = 2131034135;
    public static final int abc_primary_text_material_dark = 2131034136;
    public static final int abc_primary_text_material_light = 2131034137;
    public static final int abc_search_url_text = 2131034138;
    public static final int abc_search_url_text_normal = 2131034139;
    public static final int abc_search_url_text_pressed = 2131034140;
    public static final int abc_search_url_text_selected = 2131034141;
    public static final int abc_secondary_text_material_dark = 2131034142;
    public static final int abc_secondary_text_material_light = 2131034143;
    public static final int abc_tint_btn_checkable = 2131034144;
    public static final int abc_tint_default = 2131034145;
    public static final int abc_tint_edittext = 2131034146;
    public static final int abc_tint_seek_thumb = 2131034147;
    public static final int abc_tint_spinner = 2131034148;
    public static final int abc_tint_switch_track = 2131034149;
    public static final int accent_material_dark = 2131034150;
    public static final int accent_material_light = 2131034151;
    public static final int action_bar_black_title_1f1f1f = 2131034152;
    public static final int action_bar_black_title_color = 2131034153;
    public static final int androidx_core_ripple_material_light = 2131034154;
    public static final int androidx_core_secondary_text_default_material_light = 2131034155;
    public static final int background_floating_material_dark = 2131034156;
    public static final int background_floating_material_light = 2131034157;
    public static final int background_material_dark = 2131034158;
    public static final int background_material_light = 2131034159;
    /**
     * Names with a shared prefix sort by their next character, so black sorts before
     * black_alpha_60, black_alpha_60 before black_opacity_15, and blue after the whole black_ run.
     * The values follow that same order.
     */
    public static final int black = 2131034160;
    public static final int black_alpha_60 = 2131034161;
    public static final int black_opacity_15 = 2131034162;
    public static final int black_opacity_20 = 2131034163;
    public static final int black_opacity_30 = 2131034164;
    public static final int black_opacity_50 = 2131034165;
    public static final int black_opacity_60 = 2131034166;
    public static final int black_opacity_70 = 2131034167;
    public static final int black_opacity_75 = 2131034168;
    public static final int black_opacity_80 = 2131034169;
    public static final int blue = 2131034170;
    public static final int bright_foreground_disabled_material_dark = 2131034171;
    public static final int bright_foreground_disabled_material_light = 2131034172;
    public static final int bright_foreground_inverse_material_dark = 2131034173;
    public static final int bright_foreground_inverse_material_light = 2131034174;
    public static final int bright_foreground_material_dark = 2131034175;
    public static final int bright_foreground_material_light = 2131034176;
    public static final int button_material_dark = 2131034177;
    public static final int button_material_light = 2131034178;
    public static final int cardview_dark_background = 2131034179;
    public static final int cardview_light_background = 2131034180;
    public static final int cardview_shadow_end_color = 2131034181;
    public static final int cardview_shadow_start_color = 2131034182;
    public static final int checkbox_themeable_attribute_color = 2131034183;
    /**
     * Because 'B' sorts before '_', the camel-case colorBg through colorSepLine names sit ahead of
     * every color_ name and take smaller values.
     */
    public static final int colorBg = 2131034184;
    public static final int colorBlack = 2131034185;
    public static final int colorBlue = 2131034186;
    public static final int colorMain = 2131034187;
    public static final int colorSecond = 2131034188;
    public static final int colorSepLine = 2131034189;
    public static final int color_036FDB = 2131034190;
    public static final int color_0470DC = 2131034191;
    /**
     * Values increase but are not always consecutive. This field is 80 declarations after the
     * first one, yet it holds 2131034193, which is 81 above 2131034112. A position in the list
     * therefore cannot be turned into a value by adding an offset to the first constant.
     */
    public static final int color_1a1a1a = 2131034193;
    public static final int color_222222 = 2131034194;
    public static final int color_237ADC = 2131034195;
    public static final int color_262626 = 2131034196;
    public static final int color_2A2A2A = 2131034197;
    public static final int color_2A394A = 2131034198;
    public static final int color_333333 = 2131034199;
    public static final int color_363636 = 2131034200;
    public static final int color_3A82E4 = 2131034201;
    /**
     * Java names are case-sensitive. This field and color_5f83f6 a few lines down are separate
     * constants with separate values, 2131034202 and 2131034205, so a reference must use the exact
     * case.
     */
    public static final int color_5F83F6 = 2131034202;
    public static final int color_5F83F6_alpha_80 = 2131034203;
    public static final int color_5c88ef = 2131034204;
    /**
     * This name sorts after color_5c88ef because 'c' comes before 'f', and both lowercase forms
     * come after the uppercase color_5F83F6 entries since 'F' precedes 'c' in ASCII.
     */
    public static final int color_5f83f6 = 2131034205;
    public static final int color_62CE82 = 2131034206;
    public static final int color_666666 = 2131034207;
    public static final int color_787878 = 2131034208;
    public static final int color_7ed321 = 2131034209;
    public static final int color_7f111111 = 2131034210;
    public static final int color_999999 = 2131034211;
    public static final int color_9C9C9C = 2131034212;
    public static final int color_A1A5AA = 2131034213;
    /**
     * This is a different constant from color_aaaaaa_content_text further down. The two hold
     * 2131034214 and 2131034241, and they sit far apart because every uppercase-led color_ name
     * sorts before any lowercase-led one.
     */
    public static final int color_AAAAAA = 2131034214;
    public static final int color_ABB0B6 = 2131034215;
    public static final int color_B9C0C8 = 2131034216;
    public static final int color_C82828 = 2131034217;
    public static final int color_D1E3FE = 2131034218;
    public static final int color_D2D2D2 = 2131034219;
    public static final int color_D8D8D8 = 2131034220;
    public static final int color_D8E3EE = 2131034221;
    public static final int color_DB5B5B = 2131034222;
    public static final int color_DBDBDB = 2131034223;
    public static final int color_DEDEDE = 2131034224;
    public static final int color_E1E1E1 = 2131034225;
    public static final int color_E3E4E5 = 2131034226;
    public static final int color_E4E8F1 = 2131034227;
    public static final int color_E77474 = 2131034228;
    public static final int color_E9E9E9 = 2131034229;
    public static final int color_EA3323 = 2131034230;
    public static final int color_EC5F48 = 2131034231;
    public static final int color_EDEDED = 2131034232;
    /**
     * This field and color_eeeeee differ only in case but are distinct constants: 2131034233 here
     * and 2131034255 there.
     */
    public static final int color_EEEEEE = 2131034233;
    public static final int color_EFEFEF = 2131034234;
    public static final int color_F5F6F8 = 2131034235;
    public static final int color_F5F7FA = 2131034236;
    public static final int color_F6F6F6 = 2131034237;
    public static final int color_FEF2F0 = 2131034238;
    public static final int color_FFF1F1 = 2131034239;
    public static final int color_FFF5F5 = 2131034240;
    /**
     * This is the first lowercase-led name after the color_ entries that start with a digit or an
     * uppercase letter. From this field to color_yellow_b39729 the order again follows plain ASCII
     * comparison of the whole name.
     */
    public static final int color_aaaaaa_content_text = 2131034241;
    public static final int color_activity_blue_bg = 2131034242;
    public static final int color_b3b3b3 = 2131034243;
    public static final int color_background = 2131034244;
    public static final int color_black_000000_88_transparent = 2131034245;
    public static final int color_black_333333 = 2131034246;
    public static final int color_black_333333_90_transparent = 2131034247;
    public static final int color_black_b3000000 = 2131034248;
    public static final int color_black_ff333333 = 2131034249;
    public static final int color_black_ff666666 = 2131034250;
    /**
     * Shared digits in names do not link constants. color_999999, this field and color_grey_999999
     * hold 2131034211, 2131034251 and 2131034264 respectively.
     */
    public static final int color_black_ff999999 = 2131034251;
    public static final int color_blue_0888ff = 2131034252;
    public static final int color_cccccc = 2131034253;
    public static final int color_d5d5d5 = 2131034254;
    public static final int color_eeeeee = 2131034255;
    public static final int color_f1f1f2 = 2131034256;
    public static final int color_gray_bfc2c5 = 2131034257;
    public static final int color_gray_cbd0d8 = 2131034258;
    public static final int color_gray_d9d9d9 = 2131034259;
    public static final int color_green_00d3a9 = 2131034260;
    public static final int color_green_01d9ae = 2131034261;
    public static final int color_green_disable = 2131034262;
    public static final int color_grey_555555 = 2131034263;
    public static final int color_grey_999999 = 2131034264;
    public static final int color_grey_ababab = 2131034265;
    public static final int color_grey_eaeaea = 2131034266;
    public static final int color_message_default_bg = 2131034267;
    public static final int color_red_ccfa3c55 = 2131034268;
    public static final int color_split_line_cccccc = 2131034269;
    public static final int color_split_line_d9d9d9 = 2131034270;
    public static final int color_yellow_796413 = 2131034271;
    public static final int color_yellow_b39729 = 2131034272;
    public static final int contact_letter_idx_bg = 2131034273;
    public static final int contact_list_hover = 2131034274;
    public static final int contact_search_hit = 2131034275;
    public static final int contacts_letters_color = 2131034276;
    /**
     * design_bottom_navigation_shadow_color and design_box_stroke_color come first because 'bo'
     * sorts before 'da'. The design_dark_default_ entries then sort before the design_default_
     * entries because 'da' comes before 'de'.
     */
    public static final int design_bottom_navigation_shadow_color = 2131034277;
    public static final int design_box_stroke_color = 2131034278;
    public static final int design_dark_default_color_background = 2131034279;
    public static final int design_dark_default_color_error = 2131034280;
    public static final int design_dark_default_color_on_background = 2131034281;
    public static final int design_dark_default_color_on_error = 2131034282;
    public static final int design_dark_default_color_on_primary = 2131034283;
    public static final int design_dark_default_color_on_secondary = 2131034284;
    public static final int design_dark_default_color_on_surface = 2131034285;
    public static final int design_dark_default_color_primary = 2131034286;
    public static final int design_dark_default_color_primary_dark = 2131034287;
    public static final int design_dark_default_color_primary_variant = 2131034288;
    public static final int design_dark_default_color_secondary = 2131034289;
    public static final int design_dark_default_color_secondary_variant = 2131034290;
    public static final int design_dark_default_color_surface = 2131034291;
    public static final int design_default_color_background = 2131034292;
    public static final int design_default_color_error = 2131034293;
    public static final int design_default_color_on_background = 2131034294;
    public static final int design_default_color_on_error = 2131034295;
    public static final int design_default_color_on_primary = 2131034296;
    public static final int design_default_color_on_secondary = 2131034297;
    public static final int design_default_color_on_surface = 2131034298;
    public static final int design_default_color_primary = 2131034299;
    public static final int design_default_color_primary_dark = 2131034300;
    public static final int design_default_color_primary_variant = 2131034301;
    public static final int design_default_color_secondary = 2131034302;
    public static final int design_default_color_secondary_variant = 2131034303;
    public static final int design_default_color_surface = 2131034304;
    public static final int design_error = 2131034305;
    public static final int design_fab_shadow_end_color = 2131034306;
    public static final int design_fab_shadow_mid_color = 2131034307;
    public static final int design_fab_shadow_start_color = 2131034308;
    public static final int design_fab_stroke_end_inner_color = 2131034309;
    public static final int design_fab_stroke_end_outer_color = 2131034310;
    public static final int design_fab_stroke_top_inner_color = 2131034311;
    public static final int design_fab_stroke_top_outer_color = 2131034312;
    public static final int design_icon_tint = 2131034313;
    public static final int design_snackbar_background_color = 2131034314;
    public static final int dim_foreground_disabled_material_dark = 2131034315;
    public static final int dim_foreground_disabled_material_light = 2131034316;
    public static final int dim_foreground_material_dark = 2131034317;
    public static final int dim_foreground_material_light = 2131034318;
    public static final int error_color_material_dark = 2131034322;
    public static final int error_color_material_light = 2131034323;
    public static final int foreground_material_dark = 2131034324;
    public static final int foreground_material_light = 2131034325;
    public static final int global_bg = 2131034326;
    /**
     * gray7 and grey are unrelated names with their own values. ASCII order puts gray7 before
     * green_4DC0A4 ('a' before 'e') and grey after it ('e' before 'y' at the fourth letter).
     */
    public static final int gray7 = 2131034327;
    public static final int green_4DC0A4 = 2131034328;
    public static final int grey = 2131034329;
    public static final int highlighted_text_material_dark = 2131034330;
    public static final int highlighted_text_material_light = 2131034331;
    public static final int im_list_select_hover = 2131034332;
    public static final int image_checked_color_selector = 2131034333;
    public static final int input_panel_text_color_757572 = 2131034334;
    public static final int item_divider_color = 2131034335;
    public static final int light = 2131034336;
    public static final int main_bg_color = 2131034337;
    public static final int material_blue_grey_800 = 2131034338;
    public static final int material_blue_grey_900 = 2131034339;
    public static final int material_blue_grey_950 = 2131034340;
    public static final int material_cursor_color = 2131034341;
    public static final int material_deep_teal_200 = 2131034342;
    public static final int material_deep_teal_500 = 2131034343;
    public static final int material_grey_100 = 2131034344;
    public static final int material_grey_300 = 2131034345;
    /**
     * Numeric suffixes are compared as text, not as numbers. material_grey_50 therefore follows
     * material_grey_300 ('5' after '3') and precedes material_grey_600, and its value 2131034346
     * sits between theirs.
     */
    public static final int material_grey_50 = 2131034346;
    public static final int material_grey_600 = 2131034347;
    public static final int material_grey_800 = 2131034348;
    public static final int material_grey_850 = 2131034349;
    public static final int material_grey_900 = 2131034350;
    public static final int material_on_background_disabled = 2131034351;
    public static final int material_on_background_emphasis_high_type = 2131034352;
    public static final int material_on_background_emphasis_medium = 2131034353;
    public static final int material_on_primary_disabled = 2131034354;
    public static final int material_on_primary_emphasis_high_type = 2131034355;
    public static final int material_on_primary_emphasis_medium = 2131034356;
    public static final int material_on_surface_disabled = 2131034357;
    public static final int material_on_surface_emphasis_high_type = 2131034358;
    public static final int material_on_surface_emphasis_medium = 2131034359;
    public static final int material_on_surface_stroke = 2131034360;
    public static final int material_slider_active_tick_marks_color = 2131034361;
    public static final int material_slider_active_track_color = 2131034362;
    public static final int material_slider_halo_color = 2131034363;
    public static final int material_slider_inactive_tick_marks_color = 2131034364;
    public static final int material_slider_inactive_track_color = 2131034365;
    public static final int material_slider_thumb_color = 2131034366;
    public static final int material_timepicker_button_background = 2131034367;
    public static final int material_timepicker_button_stroke = 2131034368;
    public static final int material_timepicker_clock_text_color = 2131034369;
    public static final int material_timepicker_clockface = 2131034370;
    public static final int material_timepicker_modebutton_tint = 2131034371;
    /**
     * The mtrl_ run sorts after material_ because 'm','t' follows 'm','a'. Within the run, names
     * sharing a longer prefix, such as mtrl_btn_text_btn_ and mtrl_btn_text_color_, are ordered by
     * their first differing character.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131034372;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131034373;
    public static final int mtrl_bottom_nav_item_tint = 2131034374;
    public static final int mtrl_bottom_nav_ripple_color = 2131034375;
    public static final int mtrl_btn_bg_color_selector = 2131034376;
    public static final int mtrl_btn_ripple_color = 2131034377;
    public static final int mtrl_btn_stroke_color_selector = 2131034378;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131034379;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034380;
    public static final int mtrl_btn_text_color_disabled = 2131034381;
    public static final int mtrl_btn_text_color_selector = 2131034382;
    public static final int mtrl_btn_transparent_bg_color = 2131034383;
    public static final int mtrl_calendar_item_stroke_color = 2131034384;
    public static final int mtrl_calendar_selected_range = 2131034385;
    public static final int mtrl_card_view_foreground = 2131034386;
    public static final int mtrl_card_view_ripple = 2131034387;
    public static final int mtrl_chip_background_color = 2131034388;
    public static final int mtrl_chip_close_icon_tint = 2131034389;
    public static final int mtrl_chip_surface_color = 2131034390;
    public static final int mtrl_chip_text_color = 2131034391;
    public static final int mtrl_choice_chip_background_color = 2131034392;
    public static final int mtrl_choice_chip_ripple_color = 2131034393;
    public static final int mtrl_choice_chip_text_color = 2131034394;
    public static final int mtrl_error = 2131034395;
    public static final int mtrl_fab_bg_color_selector = 2131034396;
    public static final int mtrl_fab_icon_text_color_selector = 2131034397;
    public static final int mtrl_fab_ripple_color = 2131034398;
    public static final int mtrl_filled_background_color = 2131034399;
    public static final int mtrl_filled_icon_tint = 2131034400;
    public static final int mtrl_filled_stroke_color = 2131034401;
    public static final int mtrl_indicator_text_color = 2131034402;
    public static final int mtrl_navigation_item_background_color = 2131034403;
    public static final int mtrl_navigation_item_icon_tint = 2131034404;
    public static final int mtrl_navigation_item_text_color = 2131034405;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034406;
    public static final int mtrl_on_surface_ripple_color = 2131034407;
    public static final int mtrl_outlined_icon_tint = 2131034408;
    public static final int mtrl_outlined_stroke_color = 2131034409;
    public static final int mtrl_popupmenu_overlay_color = 2131034410;
    public static final int mtrl_scrim_color = 2131034411;
    public static final int mtrl_tabs_colored_ripple_color = 2131034412;
    public static final int mtrl_tabs_icon_color_selector = 2131034413;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034414;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034415;
    public static final int mtrl_tabs_ripple_color = 2131034416;
    public static final int mtrl_text_btn_text_color_selector = 2131034417;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034418;
    public static final int mtrl_textinput_disabled_color = 2131034419;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034420;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131034421;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034422;
    /**
     * This is the only notification_ entry in the table with 2131034423 and 2131034424 following
     * in order. The next field, press_mask, is 2131034426, showing again that neighbouring fields
     * can differ by more than one.
     */
    public static final int notification_action_color_filter = 2131034423;
    public static final int notification_icon_bg_color = 2131034424;
    public static final int press_mask = 2131034426;
    public static final int primary_dark_material_dark = 2131034427;
    public static final int primary_dark_material_light = 2131034428;
    public static final int primary_material_dark = 2131034429;
    public static final int primary_material_light = 2131034430;
    public static final int primary_text_default_material_dark = 2131034431;
    public static final int primary_text_default_material_light = 2131034432;
    public static final int primary_text_disabled_material_dark = 2131034433;
    public static final int primary_text_disabled_material_light = 2131034434;
    public static final int purple_200 = 2131034435;
    public static final int purple_500 = 2131034436;
    public static final int purple_700 = 2131034437;
    public static final int radiobutton_themeable_attribute_color = 2131034438;
    public static final int red = 2131034439;
    public static final int ripple_material_dark = 2131034440;
    public static final int ripple_material_light = 2131034441;
    public static final int robot_link_element_text_blue = 2131034442;
    public static final int secondary_text_default_material_dark = 2131034443;
    public static final int secondary_text_default_material_light = 2131034444;
    public static final int secondary_text_disabled_material_dark = 2131034445;
    public static final int secondary_text_disabled_material_light = 2131034446;
    public static final int split_line_grey_color_d9d9d9 = 2131034449;
    public static final int switch_thumb_disabled_material_dark = 2131034450;
    public static final int switch_thumb_disabled_material_light = 2131034451;
    public static final int switch_thumb_material_dark = 2131034452;
    public static final int switch_thumb_material_light = 2131034453;
    public static final int switch_thumb_normal_material_dark = 2131034454;
    public static final int switch_thumb_normal_material_light = 2131034455;
    public static final int teal_200 = 2131034456;
    public static final int teal_700 = 2131034457;
    public static final int test_mtrl_calendar_day = 2131034458;
    public static final int test_mtrl_calendar_day_selected = 2131034459;
    public static final int textColorPrimary = 2131034460;
    public static final int textColorSecondary = 2131034461;
    public static final int textColorTertiary = 2131034462;
    public static final int title_color_01d9ae = 2131034463;
    public static final int tooltip_background_dark = 2131034464;
    public static final int tooltip_background_light = 2131034465;
    public static final int transparent = 2131034466;
    public static final int transparent_alpha = 2131034467;
    /**
     * A name that is a prefix of another sorts first, so transparent comes before
     * transparent_alpha and transparent_alpha comes before transparent_alpha36, with values
     * 2131034466, 2131034467 and 2131034468.
     */
    public static final int transparent_alpha36 = 2131034468;
    public static final int white = 2131034469;
    public static final int white_alpha_10 = 2131034470;
    public static final int white_alpha_15 = 2131034471;
    public static final int white_alpha_20 = 2131034472;
    public static final int white_alpha_23 = 2131034473;
    public static final int white_alpha_30 = 2131034474;
    public static final int white_alpha_45 = 2131034475;
    /**
     * Here text ordering puts white_alpha_5 between white_alpha_45 and white_alpha_50. Its value,
     * 2131034476, lies between theirs even though 5 is numerically the smallest suffix.
     */
    public static final int white_alpha_5 = 2131034476;
    public static final int white_alpha_50 = 2131034477;
    public static final int white_alpha_60 = 2131034478;
    /**
     * This is the largest value, 2131034479, which is 367 above the first field. Every value is
     * positive and below Integer.MAX_VALUE (2147483647), so the whole table fits in int without
     * overflow.
     */
    public static final int white_opacity_80 = 2131034479;

    /**
     * Declaring a private constructor replaces Java's implicit public one, so code outside the
     * class cannot create an instance and all access goes through the static fields.
     */
    private R$color() {
    }
}

/*
 * Holds 234 int constants that name drawables by id. The values are consecutive and run in
 * declaration order from 2131099648 down to 2131099881, so each constant's value equals the first
 * value plus its zero-based position in the list.
 */
package com.taldetia.ezwordgame;

/**
 * Drawable resource ids.
 */
public final class DrawableResources {
    /**
     * The private constructor keeps the class from being instantiated, so its static constants are
     * only read through the class name.
     */
    private DrawableResources() {}
    /**
     * The first value of the run; every field below is exactly one more than the field above it,
     * with no gaps or repeats.
     */
    public static final int a = 2131099648;
    /**
     * The abc_ names run from here through abc_textfield_search_material, taking values 2131099649
     * through 2131099723. For example, this field at position 1 gets 2131099648 + 1.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131099649;
    public static final int abc_action_bar_item_background_material = 2131099650;
    public static final int abc_btn_borderless_material = 2131099651;
    public static final int abc_btn_check_material = 2131099652;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131099653;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131099654;
    public static final int abc_btn_colored_material = 2131099655;
    public static final int abc_btn_default_mtrl_shape = 2131099656;
    public static final int abc_btn_radio_material = 2131099657;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131099658;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131099659;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2131099660;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2131099661;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099662;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099663;
    public static final int abc_cab_background_internal_bg = 2131099664;
    public static final int abc_cab_background_top_material = 2131099665;
    public static final int abc_cab_background_top_mtrl_alpha = 2131099666;
    public static final int abc_control_background_material = 2131099667;
    public static final int abc_dialog_material_background_dark = 2131099668;
    public static final int abc_dialog_material_background_light = 2131099669;
    public static final int abc_edit_text_material = 2131099670;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2131099671;
    public static final int abc_ic_clear_mtrl_alpha = 2131099672;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099673;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2131099674;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099675;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131099676;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131099677;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099678;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099679;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131099680;
    public static final int abc_ic_search_api_mtrl_alpha = 2131099681;
    public static final int abc_ic_star_black_16dp = 2131099682;
    public static final int abc_ic_star_black_36dp = 2131099683;
    public static final int abc_ic_star_half_black_16dp = 2131099684;
    public static final int abc_ic_star_half_black_36dp = 2131099685;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2131099686;
    public static final int abc_item_background_holo_dark = 2131099687;
    public static final int abc_item_background_holo_light = 2131099688;
    public static final int abc_list_divider_mtrl_alpha = 2131099689;
    public static final int abc_list_focused_holo = 2131099690;
    public static final int abc_list_longpressed_holo = 2131099691;
    public static final int abc_list_pressed_holo_dark = 2131099692;
    public static final int abc_list_pressed_holo_light = 2131099693;
    public static final int abc_list_selector_background_transition_holo_dark = 2131099694;
    public static final int abc_list_selector_background_transition_holo_light = 2131099695;
    public static final int abc_list_selector_disabled_holo_dark = 2131099696;
    public static final int abc_list_selector_disabled_holo_light = 2131099697;
    public static final int abc_list_selector_holo_dark = 2131099698;
    public static final int abc_list_selector_holo_light = 2131099699;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099700;
    public static final int abc_popup_background_mtrl_mult = 2131099701;
    public static final int abc_ratingbar_full_material = 2131099702;
    public static final int abc_ratingbar_indicator_material = 2131099703;
    public static final int abc_ratingbar_small_material = 2131099704;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131099705;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099706;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099707;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131099708;
    public static final int abc_scrubber_track_mtrl_alpha = 2131099709;
    public static final int abc_seekbar_thumb_material = 2131099710;
    public static final int abc_seekbar_track_material = 2131099711;
    public static final int abc_spinner_mtrl_am_alpha = 2131099712;
    public static final int abc_spinner_textfield_background_material = 2131099713;
    public static final int abc_switch_thumb_material = 2131099714;
    public static final int abc_switch_track_mtrl_alpha = 2131099715;
    public static final int abc_tab_indicator_material = 2131099716;
    public static final int abc_tab_indicator_mtrl_alpha = 2131099717;
    public static final int abc_text_cursor_material = 2131099718;
    public static final int abc_textfield_activated_mtrl_alpha = 2131099719;
    public static final int abc_textfield_default_mtrl_alpha = 2131099720;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131099721;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131099722;
    public static final int abc_textfield_search_material = 2131099723;
    /**
     * The non-abc names start here at 2131099724, continuing the same run without a gap after
     * abc_textfield_search_material.
     */
    public static final int about_dialog_bgnd = 2131099724;
    public static final int add_item = 2131099725;
    public static final int add_new_profile = 2131099726;
    public static final int add_picture = 2131099727;
    public static final int addition = 2131099728;
    public static final int arrow_down = 2131099729;
    public static final int b = 2131099730;
    public static final int battery_status = 2131099731;
    /**
     * The blue, green, purple and yellow radio groups each come as normal, right and wrong
     * entries. Each entry is a separate id, so code has to pick the variant it wants by name.
     */
    public static final int blue_radio_normal = 2131099732;
    public static final int blue_radio_right = 2131099733;
    public static final int blue_radio_wrong = 2131099734;
    public static final int border_black = 2131099735;
    public static final int border_gray = 2131099736;
    public static final int border_green = 2131099737;
    public static final int border_green_transparent = 2131099738;
    public static final int border_purple = 2131099739;
    public static final int border_purple_transparent = 2131099740;
    public static final int border_radio_group = 2131099741;
    public static final int border_red = 2131099742;
    public static final int border_white = 2131099743;
    public static final int brightness = 2131099744;
    public static final int c = 2131099745;
    public static final int cancel_button = 2131099746;
    public static final int check_scholarship = 2131099747;
    public static final int checkbox_brick = 2131099748;
    public static final int clock = 2131099749;
    public static final int collapse_nav_bar = 2131099750;
    public static final int conf_btn_bar_bgnd = 2131099751;
    public static final int connect_to_cloud_server = 2131099752;
    /**
     * The cyan, gold, green and orange radio groups have separate plain, checked and normal
     * entries, each with its own consecutive value.
     */
    public static final int cyan_radio = 2131099753;
    public static final int cyan_radio_checked = 2131099754;
    public static final int cyan_radio_normal = 2131099755;
    public static final int d = 2131099756;
    public static final int date_icon = 2131099757;
    public static final int details_view_bgnd = 2131099758;
    public static final int division = 2131099759;
    public static final int done = 2131099760;
    public static final int dotted_line_box = 2131099761;
    public static final int e = 2131099762;
    public static final int edit_profile = 2131099763;
    /**
     * The taldetia_ names sit between edit_profile and eight, so the list is not strictly
     * alphabetical. Their values still follow position, from 2131099764 for this field to
     * 2131099768 for taldetia_logo.
     */
    public static final int taldetia_challenge = 2131099764;
    public static final int taldetia_challenge_cert_bgnd_landscape = 2131099765;
    public static final int taldetia_challenge_cert_bgnd_portrait = 2131099766;
    public static final int taldetia_challenge_ka = 2131099767;
    /**
     * taldetia_logo is 2131099768; the doc comment on word_game_eng_a below notes that this id is
     * also used on the next button.
     */
    public static final int taldetia_logo = 2131099768;
    public static final int eight = 2131099769;
    public static final int expand_nav_bar_bkwd = 2131099770;
    public static final int expand_nav_bar_fwd = 2131099771;
    /**
     * The ez_ icon names come in pairs ending _1 and _2, and each member of a pair has its own id.
     */
    public static final int ez_english_icon_1 = 2131099772;
    public static final int ez_english_icon_2 = 2131099773;
    public static final int ez_spelling_bee_icon_1 = 2131099774;
    public static final int ez_spelling_bee_icon_2 = 2131099775;
    /**
     * ez_word_game_app_icon sits inside the ez_ run at 2131099776, between the spelling bee and
     * word in word pairs, rather than at the end of the run.
     */
    public static final int ez_word_game_app_icon = 2131099776;
    public static final int ez_word_in_word_icon_1 = 2131099777;
    public static final int ez_word_in_word_icon_2 = 2131099778;
    public static final int f = 2131099779;
    public static final int five = 2131099780;
    public static final int four = 2131099781;
    public static final int g = 2131099782;
    public static final int gold_radio = 2131099783;
    public static final int gold_radio_checked = 2131099784;
    public static final int gold_radio_normal = 2131099785;
    public static final int green_box = 2131099786;
    public static final int green_radio = 2131099787;
    public static final int green_radio_checked = 2131099788;
    public static final int green_radio_normal = 2131099789;
    public static final int green_radio_right = 2131099790;
    public static final int green_radio_wrong = 2131099791;
    public static final int h = 2131099792;
    public static final int i = 2131099793;
    public static final int j = 2131099794;
    public static final int k = 2131099795;
    public static final int l = 2131099796;
    public static final int list_bottom = 2131099797;
    public static final int list_middle = 2131099798;
    public static final int list_top = 2131099799;
    public static final int logo = 2131099800;
    public static final int logo_for_aboutbox = 2131099801;
    public static final int logo_small = 2131099802;
    public static final int m = 2131099803;
    public static final int multiplication = 2131099804;
    public static final int n = 2131099805;
    public static final int nav_bar_bgnd = 2131099806;
    public static final int neg_button = 2131099807;
    public static final int next = 2131099808;
    public static final int nine = 2131099809;
    public static final int notification_template_icon_bg = 2131099810;
    public static final int o = 2131099811;
    public static final int one = 2131099812;
    public static final int orange_box = 2131099813;
    /**
     * The 20dp and 30dp variants of orange_box, orange_circle and purple_circle_bar are separate
     * constants with their own ids, not sizes of one id.
     */
    public static final int orange_box_20dp = 2131099814;
    public static final int orange_box_30dp = 2131099815;
    public static final int orange_circle = 2131099816;
    public static final int orange_circle_20dp = 2131099817;
    public static final int orange_circle_30dp = 2131099818;
    public static final int orange_radio = 2131099819;
    public static final int orange_radio_checked = 2131099820;
    public static final int orange_radio_normal = 2131099821;
    public static final int p = 2131099822;
    public static final int play_audio = 2131099823;
    public static final int pos_button = 2131099824;
    public static final int previous = 2131099825;
    /**
     * purple_circle_bar starts a three-field run, 2131099826 to 2131099828, that matches the
     * orange_circle pattern of a base name plus 20dp and 30dp variants.
     */
    public static final int purple_circle_bar = 2131099826;
    public static final int purple_circle_bar_20dp = 2131099827;
    public static final int purple_circle_bar_30dp = 2131099828;
    public static final int purple_radio_normal = 2131099829;
    public static final int purple_radio_right = 2131099830;
    public static final int purple_radio_wrong = 2131099831;
    public static final int q = 2131099832;
    public static final int r = 2131099833;
    public static final int radio = 2131099834;
    public static final int radio_checked = 2131099835;
    public static final int radio_normal = 2131099836;
    public static final int red_box = 2131099837;
    public static final int red_paint_bowl = 2131099838;
    public static final int review_button = 2131099839;
    public static final int s = 2131099840;
    public static final int save = 2131099841;
    public static final int score_bgnd = 2131099842;
    /**
     * The three seekbar_ names take 2131099843 to 2131099845 in the order bgnd, progress, thumb.
     */
    public static final int seekbar_bgnd = 2131099843;
    public static final int seekbar_progress = 2131099844;
    public static final int seekbar_thumb = 2131099845;
    public static final int select_language = 2131099846;
    public static final int send_score = 2131099847;
    public static final int separator_grey = 2131099848;
    public static final int separator_yellow = 2131099849;
    public static final int seven = 2131099850;
    public static final int show_password = 2131099851;
    public static final int six = 2131099852;
    public static final int speaker = 2131099853;
    public static final int subtraction = 2131099854;
    public static final int t = 2131099855;
    /**
     * tab_update_connected and tab_update_not_connected are neighbouring ids, 2131099856 and
     * 2131099857, one for each connection state in their names.
     */
    public static final int tab_update_connected = 2131099856;
    public static final int tab_update_not_connected = 2131099857;
    public static final int ten = 2131099858;
    public static final int three = 2131099859;
    public static final int three_dots = 2131099860;
    public static final int transparent_selection = 2131099861;
    public static final int two = 2131099862;
    public static final int u = 2131099863;
    public static final int update = 2131099864;
    public static final int v = 2131099865;
    public static final int w = 2131099866;
    public static final int webview_popup_bkgnd = 2131099867;
    public static final int white_box = 2131099868;
    /**
     * wifi_hotspot is 2131099869, and word_game_eng_a under the doc comment below is 2131099870,
     * so the run carries straight on past that comment.
     */
    public static final int wifi_hotspot = 2131099869;
    /**
     * word_game_eng_a to _c, word_game_lang_1 to _3 and taldetia_logo are the names
     * styleNextButton adds to the next button, with the logo added twice.
     */
    public static final int word_game_eng_a = 2131099870;
    /**
     * word_game_eng_b and word_game_eng_c follow word_game_eng_a at 2131099871 and 2131099872.
     * word_game_lang_1 to word_game_lang_3 then continue at 2131099873 to 2131099875.
     */
    public static final int word_game_eng_b = 2131099871;
    public static final int word_game_eng_c = 2131099872;
    public static final int word_game_lang_1 = 2131099873;
    public static final int word_game_lang_2 = 2131099874;
    public static final int word_game_lang_3 = 2131099875;
    /**
     * Because each value is tied to its position, inserting a field in the middle without
     * renumbering everything after it would give two names the same value.
     */
    public static final int x = 2131099876;
    public static final int y = 2131099877;
    /**
     * The yellow radio group ends the colour radio groups here, with normal, right and wrong at
     * 2131099878 to 2131099880.
     */
    public static final int yellow_radio_normal = 2131099878;
    public static final int yellow_radio_right = 2131099879;
    public static final int yellow_radio_wrong = 2131099880;
    /**
     * The last value is 2131099881, which is 2131099648 + 233, and that confirms 234 constants in
     * all. A field appended after this one would take 2131099882 to keep the run unbroken.
     */
    public static final int z = 2131099881;
}

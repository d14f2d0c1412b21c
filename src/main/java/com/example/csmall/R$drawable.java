/*
 * Defines a fixed table of named int constants, one per field, which other code reads directly, as
 * in R$drawable.no_pic, to get an identifier. There is no behaviour, shared mutable state or call
 * order: each field is a compile-time constant written as a hexadecimal literal. All the values
 * share the high half 0x7f02 and differ only in the low 16 bits. The first 38 fields are listed
 * out of order. From a_z onward the fields follow ASCII name order, with values counting up from
 * 0x7f020000. The values the first block holds fill the gaps left in that sorted run.
 */
package com.example.csmall;

/**
 * Final and without a declared constructor, so Java gives it an implicit public no-argument
 * constructor, though nothing here uses an instance. Every field is a public static final int set
 * from a literal, which makes each one a constant variable. The compiler copies such values into
 * the bytecode of any class that references them, and they can serve as switch case labels. If a
 * value is changed here, classes compiled against the old value keep the old number until they are
 * recompiled too. The compiler does not check that two fields hold different values.
 */
public final class R$drawable {
    /**
     * Start of the out-of-order block. Its 38 fields, up to zx_top, sit in neither name order nor
     * value order. For example, loading_pic at 0x7f020185 comes before btn_close at 0x7f020081.
     * Each one's value belongs in the sorted run that starts at a_z, so a name looked up here
     * should be searched for in both places.
     */
    public static final int loading_pic=0x7f020185;
    public static final int no_pic=0x7f020197;
    public static final int refresh=0x7f0201c1;
    /**
     * btn_close at 0x7f020081 fills the slot between btn_big_normal_press at 0x7f020080 and
     * btn_default at 0x7f020082. That matches where its name would sort.
     */
    public static final int btn_close=0x7f020081;
    public static final int login_edittext_touming=0x7f020186;
    /**
     * btn_back at 0x7f02007a falls between bt_red_yuanjiao at 0x7f020079 and btn_bg_gray at
     * 0x7f02007b. In ASCII, "bt_" sorts before "btn" because '_' (0x5f) is below 'n'.
     */
    public static final int btn_back=0x7f02007a;
    public static final int ic_launcher=0x7f020150;
    /**
     * bg_pressed holds 0x7f0202c4, the largest value in the table. It is one above zxzb_zb_ at
     * 0x7f0202c3, the last field listed. So unlike the other fields of this block, its value does
     * not fall where its name would sort among the b entries.
     */
    public static final int bg_pressed=0x7f0202c4;
    public static final int checkbox_selector=0x7f0200a4;
    public static final int doman_high=0x7f0200f2;
    public static final int doman_low=0x7f0200f3;
    public static final int icon_scan=0x7f02015c;
    public static final int icon_service=0x7f02015d;
    public static final int list=0x7f020183;
    /**
     * app_loading_00001 at 0x7f02006b fills the gap between app2_welcome at 0x7f02006a and b2 at
     * 0x7f02006c. app2 sorts first because the digit '2' (0x32) is below '_' (0x5f).
     */
    public static final int app_loading_00001=0x7f02006b;
    public static final int ly_nav_share=0x7f020187;
    public static final int point_nav_icon01=0x7f0201b9;
    public static final int point_nav_icon02=0x7f0201ba;
    public static final int sign=0x7f0201e3;
    public static final int small_prograssbar=0x7f0201e6;
    public static final int img_bg=0x7f020164;
    public static final int ok_button=0x7f020199;
    public static final int sexchoose_rightgou=0x7f0201d6;
    public static final int feedback_color_cursor=0x7f02013b;
    /**
     * bg_progress_layout at 0x7f020072 fills the gap between bg_loading_dialog at 0x7f020071 and
     * bg_red_round at 0x7f020073.
     */
    public static final int bg_progress_layout=0x7f020072;
    public static final int person_about_logo=0x7f02019c;
    public static final int expanlist_selector=0x7f0200fb;
    public static final int progress_large=0x7f0201bd;
    public static final int find_money=0x7f02013d;
    /**
     * task_fail_reason_case at 0x7f02029c sits between task_close_photo at 0x7f02029b and
     * task_finish_time at 0x7f02029d. task_game_type on the line below at 0x7f02029e follows
     * task_finish_time in both name and value.
     */
    public static final int task_fail_reason_case=0x7f02029c;
    public static final int task_submit_qq=0x7f0202a6;
    public static final int set=0x7f0201d4;
    public static final int task_game_type=0x7f02029e;
    public static final int xlistview_arrow=0x7f0202bf;
    /**
     * The right variant at 0x7f02028c is listed before the left one at 0x7f02028b. Together they
     * fill the slots between surprise_text at 0x7f02028a and t14 at 0x7f02028d.
     */
    public static final int switch_button_right=0x7f02028c;
    public static final int switch_button_left=0x7f02028b;
    /**
     * checkbog_style at 0x7f0200a3 and checkbox_selector at 0x7f0200a4 fill the two slots between
     * chatto_voice_playing_f3 at 0x7f0200a2 and choice_good_gift_selector_tab_live at 0x7f0200a5.
     * 'g' sorts before 'x', so checkbog takes the lower value.
     */
    public static final int checkbog_style=0x7f0200a3;
    /**
     * zx_top at 0x7f0202c2 is the last field of the out-of-order block. Its value sits between
     * zx_jqqd at 0x7f0202c1 and zxzb_zb_ at 0x7f0202c3, because "zx_" sorts before "zxz".
     */
    public static final int zx_top=0x7f0202c2;
    /**
     * Start of the sorted run. Names are in plain ASCII order, so digits come before '_' and '_'
     * comes before lowercase letters. a_z takes 0x7f020000 and the next name takes the next free
     * value. A field inserted into this run by hand with a value already in use would not be
     * caught by the compiler.
     */
    public static final int a_z=0x7f020000;
    public static final int a_z_click=0x7f020001;
    /**
     * The abc_ group runs unbroken from 0x7f020002 to 0x7f020058, and actionsheet_bottom_normal
     * continues at 0x7f020059. Its names sort in character order, so "dark" variants come before
     * "light" ones wherever the names differ only there.
     */
    public static final int abc_ab_bottom_solid_dark_holo=0x7f020002;
    public static final int abc_ab_bottom_solid_light_holo=0x7f020003;
    public static final int abc_ab_bottom_transparent_dark_holo=0x7f020004;
    public static final int abc_ab_bottom_transparent_light_holo=0x7f020005;
    public static final int abc_ab_share_pack_holo_dark=0x7f020006;
    public static final int abc_ab_share_pack_holo_light=0x7f020007;
    public static final int abc_ab_solid_dark_holo=0x7f020008;
    public static final int abc_ab_solid_light_holo=0x7f020009;
    public static final int abc_ab_stacked_solid_dark_holo=0x7f02000a;
    public static final int abc_ab_stacked_solid_light_holo=0x7f02000b;
    public static final int abc_ab_stacked_transparent_dark_holo=0x7f02000c;
    public static final int abc_ab_stacked_transparent_light_holo=0x7f02000d;
    public static final int abc_ab_transparent_dark_holo=0x7f02000e;
    public static final int abc_ab_transparent_light_holo=0x7f02000f;
    public static final int abc_cab_background_bottom_holo_dark=0x7f020010;
    public static final int abc_cab_background_bottom_holo_light=0x7f020011;
    public static final int abc_cab_background_top_holo_dark=0x7f020012;
    public static final int abc_cab_background_top_holo_light=0x7f020013;
    public static final int abc_ic_ab_back_holo_dark=0x7f020014;
    public static final int abc_ic_ab_back_holo_light=0x7f020015;
    public static final int abc_ic_cab_done_holo_dark=0x7f020016;
    public static final int abc_ic_cab_done_holo_light=0x7f020017;
    public static final int abc_ic_clear=0x7f020018;
    public static final int abc_ic_clear_disabled=0x7f020019;
    public static final int abc_ic_clear_holo_light=0x7f02001a;
    public static final int abc_ic_clear_normal=0x7f02001b;
    public static final int abc_ic_clear_search_api_disabled_holo_light=0x7f02001c;
    public static final int abc_ic_clear_search_api_holo_light=0x7f02001d;
    public static final int abc_ic_commit_search_api_holo_dark=0x7f02001e;
    public static final int abc_ic_commit_search_api_holo_light=0x7f02001f;
    public static final int abc_ic_go=0x7f020020;
    public static final int abc_ic_go_search_api_holo_light=0x7f020021;
    public static final int abc_ic_menu_moreoverflow_normal_holo_dark=0x7f020022;
    public static final int abc_ic_menu_moreoverflow_normal_holo_light=0x7f020023;
    public static final int abc_ic_menu_share_holo_dark=0x7f020024;
    public static final int abc_ic_menu_share_holo_light=0x7f020025;
    public static final int abc_ic_search=0x7f020026;
    public static final int abc_ic_search_api_holo_light=0x7f020027;
    public static final int abc_ic_voice_search=0x7f020028;
    public static final int abc_ic_voice_search_api_holo_light=0x7f020029;
    public static final int abc_item_background_holo_dark=0x7f02002a;
    public static final int abc_item_background_holo_light=0x7f02002b;
    public static final int abc_list_divider_holo_dark=0x7f02002c;
    public static final int abc_list_divider_holo_light=0x7f02002d;
    public static final int abc_list_focused_holo=0x7f02002e;
    public static final int abc_list_longpressed_holo=0x7f02002f;
    public static final int abc_list_pressed_holo_dark=0x7f020030;
    public static final int abc_list_pressed_holo_light=0x7f020031;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020032;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020033;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020034;
    public static final int abc_list_selector_disabled_holo_light=0x7f020035;
    public static final int abc_list_selector_holo_dark=0x7f020036;
    public static final int abc_list_selector_holo_light=0x7f020037;
    public static final int abc_menu_dropdown_panel_holo_dark=0x7f020038;
    public static final int abc_menu_dropdown_panel_holo_light=0x7f020039;
    public static final int abc_menu_hardkey_panel_holo_dark=0x7f02003a;
    public static final int abc_menu_hardkey_panel_holo_light=0x7f02003b;
    public static final int abc_search_dropdown_dark=0x7f02003c;
    public static final int abc_search_dropdown_light=0x7f02003d;
    public static final int abc_spinner_ab_default_holo_dark=0x7f02003e;
    public static final int abc_spinner_ab_default_holo_light=0x7f02003f;
    public static final int abc_spinner_ab_disabled_holo_dark=0x7f020040;
    public static final int abc_spinner_ab_disabled_holo_light=0x7f020041;
    public static final int abc_spinner_ab_focused_holo_dark=0x7f020042;
    public static final int abc_spinner_ab_focused_holo_light=0x7f020043;
    public static final int abc_spinner_ab_holo_dark=0x7f020044;
    public static final int abc_spinner_ab_holo_light=0x7f020045;
    public static final int abc_spinner_ab_pressed_holo_dark=0x7f020046;
    public static final int abc_spinner_ab_pressed_holo_light=0x7f020047;
    public static final int abc_tab_indicator_ab_holo=0x7f020048;
    public static final int abc_tab_selected_focused_holo=0x7f020049;
    public static final int abc_tab_selected_holo=0x7f02004a;
    public static final int abc_tab_selected_pressed_holo=0x7f02004b;
    public static final int abc_tab_unselected_pressed_holo=0x7f02004c;
    public static final int abc_textfield_search_default_holo_dark=0x7f02004d;
    public static final int abc_textfield_search_default_holo_light=0x7f02004e;
    public static final int abc_textfield_search_right_default_holo_dark=0x7f02004f;
    public static final int abc_textfield_search_right_default_holo_light=0x7f020050;
    public static final int abc_textfield_search_right_selected_holo_dark=0x7f020051;
    public static final int abc_textfield_search_right_selected_holo_light=0x7f020052;
    public static final int abc_textfield_search_selected_holo_dark=0x7f020053;
    public static final int abc_textfield_search_selected_holo_light=0x7f020054;
    public static final int abc_textfield_searchview_holo_dark=0x7f020055;
    public static final int abc_textfield_searchview_holo_light=0x7f020056;
    public static final int abc_textfield_searchview_right_holo_dark=0x7f020057;
    public static final int abc_textfield_searchview_right_holo_light=0x7f020058;
    /**
     * The actionsheet_ names sort bottom, middle, single, top. Within each position they sort
     * normal, pressed, selector, at consecutive values from 0x7f020059 to 0x7f020064.
     */
    public static final int actionsheet_bottom_normal=0x7f020059;
    public static final int actionsheet_bottom_pressed=0x7f02005a;
    public static final int actionsheet_bottom_selector=0x7f02005b;
    public static final int actionsheet_middle_normal=0x7f02005c;
    public static final int actionsheet_middle_pressed=0x7f02005d;
    public static final int actionsheet_middle_selector=0x7f02005e;
    public static final int actionsheet_single_normal=0x7f02005f;
    public static final int actionsheet_single_pressed=0x7f020060;
    public static final int actionsheet_single_selector=0x7f020061;
    public static final int actionsheet_top_normal=0x7f020062;
    public static final int actionsheet_top_pressed=0x7f020063;
    public static final int actionsheet_top_selector=0x7f020064;
    public static final int activity_diamond_screen_text_bg=0x7f020065;
    public static final int activity_login_bg=0x7f020066;
    public static final int activity_login_log=0x7f020067;
    public static final int activity_login_qq=0x7f020068;
    public static final int activity_weixin=0x7f020069;
    public static final int app2_welcome=0x7f02006a;
    /**
     * b2 takes 0x7f02006c, right after the slot at 0x7f02006b that app_loading_00001 fills from
     * the out-of-order block.
     */
    public static final int b2=0x7f02006c;
    public static final int balloon_l=0x7f02006d;
    public static final int balloon_l_pressed=0x7f02006e;
    public static final int bg_black_round=0x7f02006f;
    public static final int bg_diamond=0x7f020070;
    public static final int bg_loading_dialog=0x7f020071;
    public static final int bg_red_round=0x7f020073;
    public static final int blank=0x7f020074;
    public static final int blue_button_background=0x7f020075;
    public static final int border_grey=0x7f020076;
    public static final int border_grey_c=0x7f020077;
    public static final int border_red=0x7f020078;
    public static final int bt_red_yuanjiao=0x7f020079;
    public static final int btn_bg_gray=0x7f02007b;
    public static final int btn_bg_grey=0x7f02007c;
    public static final int btn_bg_tranblak=0x7f02007d;
    public static final int btn_big_normal_disable=0x7f02007e;
    public static final int btn_big_normal_normal=0x7f02007f;
    public static final int btn_big_normal_press=0x7f020080;
    public static final int btn_default=0x7f020082;
    public static final int btn_live_back=0x7f020083;
    public static final int btn_match_ring=0x7f020084;
    public static final int btn_match_ring_press=0x7f020085;
    public static final int button_match_ring_bg=0x7f020086;
    public static final int button_match_ring_font=0x7f020087;
    public static final int calendar_month_left=0x7f020088;
    public static final int calendar_month_right=0x7f020089;
    public static final int chat_press_speak_btn=0x7f02008a;
    public static final int chat_send_btn_selector=0x7f02008b;
    public static final int chat_tool_audio=0x7f02008c;
    public static final int chat_tool_camera=0x7f02008d;
    public static final int chat_tool_location=0x7f02008e;
    public static final int chat_tool_photo=0x7f02008f;
    public static final int chat_tool_send_file=0x7f020090;
    public static final int chat_tool_video=0x7f020091;
    public static final int chatfrom_bg=0x7f020092;
    public static final int chatfrom_voice_playing=0x7f020093;
    public static final int chatfrom_voice_playing_f1=0x7f020094;
    public static final int chatfrom_voice_playing_f2=0x7f020095;
    public static final int chatting_biaoqing_btn_enable=0x7f020096;
    public static final int chatting_biaoqing_btn_normal=0x7f020097;
    public static final int chatting_setmode_keyboard_btn=0x7f020098;
    public static final int chatting_setmode_keyboard_btn_normal=0x7f020099;
    public static final int chatting_setmode_keyboard_btn_pressed=0x7f02009a;
    public static final int chatting_setmode_voice_btn=0x7f02009b;
    public static final int chatting_setmode_voice_btn_normal=0x7f02009c;
    public static final int chatting_setmode_voice_btn_pressed=0x7f02009d;
    /**
     * chatto_ follows chatfrom_ because 't' sorts after 'f'. Its voice_playing frames run f1, f2,
     * f3 at 0x7f0200a0 to 0x7f0200a2.
     */
    public static final int chatto_bg=0x7f02009e;
    public static final int chatto_voice_playing=0x7f02009f;
    public static final int chatto_voice_playing_f1=0x7f0200a0;
    public static final int chatto_voice_playing_f2=0x7f0200a1;
    public static final int chatto_voice_playing_f3=0x7f0200a2;
    public static final int choice_good_gift_selector_tab_live=0x7f0200a5;
    public static final int choose_cancel=0x7f0200a6;
    public static final int circle_point=0x7f0200a7;
    public static final int circular_layout_new=0x7f0200a8;
    public static final int circular_layout_normal=0x7f0200a9;
    /**
     * cl_ at 0x7f0200aa sorts before clock_pic at 0x7f0200ab because '_' (0x5f) is below 'o'.
     */
    public static final int cl_=0x7f0200aa;
    public static final int clock_pic=0x7f0200ab;
    public static final int commodity_sort_bg=0x7f0200ac;
    public static final int commounity_camera=0x7f0200ad;
    public static final int community_message=0x7f0200ae;
    public static final int community_message_bt=0x7f0200af;
    public static final int community_share=0x7f0200b0;
    public static final int community_speech=0x7f0200b1;
    public static final int community_time=0x7f0200b2;
    public static final int community_xiangji=0x7f0200b3;
    public static final int community_zan=0x7f0200b4;
    public static final int community_zan_hot=0x7f0200b5;
    public static final int community_zan_num=0x7f0200b6;
    public static final int couponcell_bg=0x7f0200b7;
    public static final int couponheader=0x7f0200b8;
    public static final int couponheader2=0x7f0200b9;
    public static final int couponheader3=0x7f0200ba;
    public static final int couponline=0x7f0200bb;
    public static final int coupons_isuse=0x7f0200bc;
    public static final int coupons_overtime=0x7f0200bd;
    public static final int couponscissors=0x7f0200be;
    public static final int crow_fund_pay_bg=0x7f0200bf;
    public static final int crow_fund_pre_leave_time_bg=0x7f0200c0;
    public static final int crow_fund_pre_money_bg=0x7f0200c1;
    public static final int csmall_red_bg=0x7f0200c2;
    public static final int default_image=0x7f0200c3;
    public static final int default_ptr_flip=0x7f0200c4;
    public static final int default_ptr_rotate=0x7f0200c5;
    public static final int default_video_poster=0x7f0200c6;
    public static final int dialog_biankuang=0x7f0200c7;
    public static final int dialog_update=0x7f0200c8;
    public static final int diamon_radiobutton_bg=0x7f0200c9;
    /**
     * The diamond_ names sort the plain name before its _bg and _press forms. For example,
     * diamond_circle is 0x7f0200cb, diamond_circle_bg 0x7f0200cc and diamond_circle_press
     * 0x7f0200cd. diamond_triangle_press_sm comes before diamond_triangle_sm because 'p' sorts
     * before 's'.
     */
    public static final int diamond=0x7f0200ca;
    public static final int diamond_circle=0x7f0200cb;
    public static final int diamond_circle_bg=0x7f0200cc;
    public static final int diamond_circle_press=0x7f0200cd;
    public static final int diamond_emerald=0x7f0200ce;
    public static final int diamond_emerald_bg=0x7f0200cf;
    public static final int diamond_emerald_press=0x7f0200d0;
    public static final int diamond_heart=0x7f0200d1;
    public static final int diamond_heart_bg=0x7f0200d2;
    public static final int diamond_heart_press=0x7f0200d3;
    public static final int diamond_item_bg=0x7f0200d4;
    public static final int diamond_meredith=0x7f0200d5;
    public static final int diamond_meredith_bg=0x7f0200d6;
    public static final int diamond_meredith_press=0x7f0200d7;
    public static final int diamond_olive=0x7f0200d8;
    public static final int diamond_olive_bg=0x7f0200d9;
    public static final int diamond_olive_press=0x7f0200da;
    public static final int diamond_oval=0x7f0200db;
    public static final int diamond_oval_bg=0x7f0200dc;
    public static final int diamond_oval_press=0x7f0200dd;
    public static final int diamond_pear=0x7f0200de;
    public static final int diamond_pear_bg=0x7f0200df;
    public static final int diamond_pear_press=0x7f0200e0;
    public static final int diamond_princess=0x7f0200e1;
    public static final int diamond_princess_bg=0x7f0200e2;
    public static final int diamond_princess_press=0x7f0200e3;
    public static final int diamond_radio_button_bg=0x7f0200e4;
    public static final int diamond_rose=0x7f0200e5;
    public static final int diamond_rose_bg=0x7f0200e6;
    public static final int diamond_rose_press=0x7f0200e7;
    public static final int diamond_screen_ic=0x7f0200e8;
    public static final int diamond_screen_text_press=0x7f0200e9;
    public static final int diamond_title_bg=0x7f0200ea;
    public static final int diamond_triangle=0x7f0200eb;
    public static final int diamond_triangle_bg=0x7f0200ec;
    public static final int diamond_triangle_lie=0x7f0200ed;
    public static final int diamond_triangle_press_sm=0x7f0200ee;
    public static final int diamond_triangle_sm=0x7f0200ef;
    public static final int dic_background=0x7f0200f0;
    public static final int dir_choose=0x7f0200f1;
    /**
     * dot_focus starts at 0x7f0200f4, two above dir_choose at 0x7f0200f1. doman_high and doman_low
     * from the out-of-order block take 0x7f0200f2 and 0x7f0200f3.
     */
    public static final int dot_focus=0x7f0200f4;
    public static final int dot_normal=0x7f0200f5;
    public static final int dp_dh_a=0x7f0200f6;
    public static final int dp_dz_a=0x7f0200f7;
    public static final int dp_fx_a=0x7f0200f8;
    public static final int dynamic_btn_bg=0x7f0200f9;
    public static final int edit_text_bg=0x7f0200fa;
    public static final int expanlistview_child_line=0x7f0200fc;
    /**
     * The f_static_ suffixes sort as text, not as numbers. f_static_01 is 0x7f0200fe, f_static_010
     * is 0x7f0200ff, and f_static_02 only comes at 0x7f020109 after f_static_011 through
     * f_static_019. Code that builds these names from a counter cannot work out the value by
     * adding the counter to a base.
     */
    public static final int f_static_00=0x7f0200fd;
    public static final int f_static_01=0x7f0200fe;
    public static final int f_static_010=0x7f0200ff;
    public static final int f_static_011=0x7f020100;
    public static final int f_static_012=0x7f020101;
    public static final int f_static_013=0x7f020102;
    public static final int f_static_014=0x7f020103;
    public static final int f_static_015=0x7f020104;
    public static final int f_static_016=0x7f020105;
    public static final int f_static_017=0x7f020106;
    public static final int f_static_018=0x7f020107;
    public static final int f_static_019=0x7f020108;
    public static final int f_static_02=0x7f020109;
    public static final int f_static_020=0x7f02010a;
    public static final int f_static_021=0x7f02010b;
    public static final int f_static_022=0x7f02010c;
    public static final int f_static_023=0x7f02010d;
    public static final int f_static_024=0x7f02010e;
    public static final int f_static_025=0x7f02010f;
    public static final int f_static_026=0x7f020110;
    public static final int f_static_027=0x7f020111;
    public static final int f_static_028=0x7f020112;
    public static final int f_static_029=0x7f020113;
    public static final int f_static_03=0x7f020114;
    public static final int f_static_030=0x7f020115;
    public static final int f_static_031=0x7f020116;
    public static final int f_static_032=0x7f020117;
    public static final int f_static_033=0x7f020118;
    public static final int f_static_034=0x7f020119;
    public static final int f_static_035=0x7f02011a;
    public static final int f_static_036=0x7f02011b;
    public static final int f_static_037=0x7f02011c;
    public static final int f_static_038=0x7f02011d;
    public static final int f_static_039=0x7f02011e;
    public static final int f_static_04=0x7f02011f;
    public static final int f_static_040=0x7f020120;
    public static final int f_static_041=0x7f020121;
    public static final int f_static_042=0x7f020122;
    public static final int f_static_043=0x7f020123;
    public static final int f_static_044=0x7f020124;
    public static final int f_static_045=0x7f020125;
    public static final int f_static_046=0x7f020126;
    public static final int f_static_047=0x7f020127;
    public static final int f_static_048=0x7f020128;
    public static final int f_static_049=0x7f020129;
    public static final int f_static_05=0x7f02012a;
    public static final int f_static_050=0x7f02012b;
    public static final int f_static_051=0x7f02012c;
    public static final int f_static_052=0x7f02012d;
    public static final int f_static_053=0x7f02012e;
    public static final int f_static_054=0x7f02012f;
    public static final int f_static_055=0x7f020130;
    public static final int f_static_056=0x7f020131;
    public static final int f_static_057=0x7f020132;
    public static final int f_static_058=0x7f020133;
    public static final int f_static_059=0x7f020134;
    public static final int f_static_06=0x7f020135;
    public static final int f_static_060=0x7f020136;
    /**
     * f_static_062 follows f_static_060 with the next value, 0x7f020137. There is no f_static_061
     * here, and the values stay consecutive anyway.
     */
    public static final int f_static_062=0x7f020137;
    public static final int f_static_07=0x7f020138;
    public static final int f_static_08=0x7f020139;
    /**
     * f_static_09 at 0x7f02013a closes the group. find_gotoright follows at 0x7f02013c, leaving
     * 0x7f02013b for feedback_color_cursor from the out-of-order block.
     */
    public static final int f_static_09=0x7f02013a;
    public static final int find_gotoright=0x7f02013c;
    public static final int first_dialog_bg=0x7f02013e;
    public static final int first_dialog_btn_default=0x7f02013f;
    public static final int first_dialog_btn_press=0x7f020140;
    public static final int first_login_dialog_btn_bg=0x7f020141;
    public static final int gift=0x7f020142;
    public static final int global=0x7f020143;
    public static final int global_top=0x7f020144;
    public static final int gray_myshop_btn_blank_p=0x7f020145;
    public static final int gray_ok_button=0x7f020146;
    public static final int guide1=0x7f020147;
    public static final int guide2=0x7f020148;
    public static final int guide3=0x7f020149;
    public static final int head=0x7f02014a;
    public static final int heibian=0x7f02014b;
    public static final int home_pic_four=0x7f02014c;
    public static final int home_pic_one=0x7f02014d;
    public static final int home_pic_three=0x7f02014e;
    public static final int home_pic_two=0x7f02014f;
    /**
     * icon_back at 0x7f020151 follows ic_launcher at 0x7f020150 from the out-of-order block.
     * icon_share at 0x7f02015e comes two after icon_pay_check at 0x7f02015b, because icon_scan and
     * icon_service take 0x7f02015c and 0x7f02015d.
     */
    public static final int icon_back=0x7f020151;
    public static final int icon_cart=0x7f020152;
    public static final int icon_cod=0x7f020153;
    public static final int icon_diamond=0x7f020154;
    public static final int icon_diyz=0x7f020155;
    public static final int icon_error=0x7f020156;
    public static final int icon_love=0x7f020157;
    public static final int icon_love_pr=0x7f020158;
    public static final int icon_more=0x7f020159;
    public static final int icon_new=0x7f02015a;
    public static final int icon_pay_check=0x7f02015b;
    public static final int icon_share=0x7f02015e;
    public static final int icon_top=0x7f02015f;
    public static final int icon_weixinzhifu=0x7f020160;
    public static final int icon_zhifubao=0x7f020161;
    public static final int image_indicator=0x7f020162;
    public static final int image_indicator_focus=0x7f020163;
    public static final int indicator_arrow=0x7f020165;
    public static final int indicator_bg_bottom=0x7f020166;
    public static final int indicator_bg_top=0x7f020167;
    public static final int input_bar_bg_active=0x7f020168;
    public static final int input_bar_bg_normal=0x7f020169;
    /**
     * integration__minus_ed, with a doubled underscore, takes 0x7f02016a ahead of integration_add
     * at 0x7f02016b. Its second underscore sorts below every lowercase letter.
     */
    public static final int integration__minus_ed=0x7f02016a;
    public static final int integration_add=0x7f02016b;
    public static final int integration_addde=0x7f02016c;
    public static final int integration_all=0x7f02016d;
    public static final int integration_bbs=0x7f02016e;
    public static final int integration_day_red=0x7f02016f;
    public static final int integration_day_while=0x7f020170;
    public static final int integration_game=0x7f020171;
    public static final int integration_gift=0x7f020172;
    public static final int integration_minus=0x7f020173;
    public static final int integration_my=0x7f020174;
    public static final int integration_resia_circle=0x7f020175;
    public static final int integration_title_bg=0x7f020176;
    public static final int integration_title_data=0x7f020177;
    public static final int integration_title_list=0x7f020178;
    public static final int integration_wechat=0x7f020179;
    public static final int integration_xuxian=0x7f02017a;
    public static final int item_discovery_community_title_bg=0x7f02017b;
    public static final int jiaobanyuan_2hongshi=0x7f02017c;
    public static final int jiaobanyuan_2huishi=0x7f02017d;
    public static final int jiaobanyuan_4heibian=0x7f02017e;
    public static final int jiaobanyuan_4heishi=0x7f02017f;
    public static final int jiaobanyuan_4hongbian=0x7f020180;
    public static final int jiaobanyuan_4wubian=0x7f020181;
    /**
     * line_shape at 0x7f020182 and live_room_online at 0x7f020184 leave 0x7f020183 for list, since
     * "lis" sorts before "liv". loading_pic, login_edittext_touming and ly_nav_share then take
     * 0x7f020185 to 0x7f020187.
     */
    public static final int line_shape=0x7f020182;
    public static final int live_room_online=0x7f020184;
    public static final int main_bottom_discovery=0x7f020188;
    public static final int main_bottom_home=0x7f020189;
    public static final int main_bottom_integration=0x7f02018a;
    public static final int main_bottom_personal=0x7f02018b;
    public static final int main_bottom_shop=0x7f02018c;
    public static final int main_top_left_icon=0x7f02018d;
    public static final int main_top_shopping_cart=0x7f02018e;
    public static final int md_iconbg=0x7f02018f;
    public static final int menu_bg=0x7f020190;
    public static final int msg_state_fail_resend=0x7f020191;
    public static final int msg_state_failed_resend=0x7f020192;
    public static final int mute_false=0x7f020193;
    public static final int mute_true=0x7f020194;
    public static final int myshop_btn_blank=0x7f020195;
    public static final int myshop_btn_blank_p=0x7f020196;
    /**
     * no_pic1 at 0x7f020198 is one above no_pic at 0x7f020197, which is declared in the
     * out-of-order block. ok_button there takes 0x7f020199 before order_search_bg_btn at
     * 0x7f02019a.
     */
    public static final int no_pic1=0x7f020198;
    public static final int order_search_bg_btn=0x7f02019a;
    public static final int orderaddresslines=0x7f02019b;
    public static final int person_cirlren=0x7f02019d;
    public static final int personal_bai=0x7f02019e;
    public static final int personal_chit=0x7f02019f;
    public static final int personal_email=0x7f0201a0;
    public static final int personal_gotoright=0x7f0201a1;
    public static final int personal_huanli=0x7f0201a2;
    public static final int personal_jing=0x7f0201a3;
    public static final int personal_kuang=0x7f0201a4;
    public static final int personal_message=0x7f0201a5;
    public static final int personal_open=0x7f0201a6;
    public static final int personal_paycar=0x7f0201a7;
    public static final int personal_pingpai=0x7f0201a8;
    public static final int personal_refund=0x7f0201a9;
    public static final int personal_right=0x7f0201aa;
    public static final int personal_set=0x7f0201ab;
    public static final int personal_waitconsignee=0x7f0201ac;
    public static final int personal_waitpay=0x7f0201ad;
    public static final int personal_waitship=0x7f0201ae;
    public static final int personal_xing=0x7f0201af;
    public static final int pic_dir=0x7f0201b0;
    public static final int pic_loading=0x7f0201b1;
    public static final int picture_unselected=0x7f0201b2;
    public static final int pictures_no=0x7f0201b3;
    public static final int pictures_selected=0x7f0201b4;
    public static final int play_games_png=0x7f0201b5;
    public static final int play_global=0x7f0201b6;
    public static final int ploy_collection=0x7f0201b7;
    public static final int ploy_my_task=0x7f0201b8;
    /**
     * prcice_edit_bg at 0x7f0201bb follows the two point_nav_icon fields at 0x7f0201b9 and
     * 0x7f0201ba from the out-of-order block. progress_large at 0x7f0201bd fills the slot after
     * progress_crowd_fund.
     */
    public static final int prcice_edit_bg=0x7f0201bb;
    public static final int progress_crowd_fund=0x7f0201bc;
    public static final int promulgator_type=0x7f0201be;
    public static final int qb_scan_light=0x7f0201bf;
    public static final int recording_text_hint_bg=0x7f0201c0;
    public static final int refresh_image=0x7f0201c2;
    public static final int rounded_rectangle_18=0x7f0201c3;
    public static final int screen_more=0x7f0201c4;
    public static final int search_bg=0x7f0201c5;
    public static final int selector_banner_point1=0x7f0201c6;
    public static final int selector_bg_btn_black=0x7f0201c7;
    public static final int selector_bg_specification_value=0x7f0201c8;
    public static final int selector_bgabanner_point=0x7f0201c9;
    public static final int selector_btn_mute=0x7f0201ca;
    public static final int selector_commodity_tab_text_color=0x7f0201cb;
    public static final int selector_main_discover=0x7f0201cc;
    public static final int selector_main_home=0x7f0201cd;
    public static final int selector_main_mall=0x7f0201ce;
    public static final int selector_main_my=0x7f0201cf;
    public static final int selector_main_point=0x7f0201d0;
    public static final int selector_specifiction_text_color=0x7f0201d1;
    public static final int selector_tab_global=0x7f0201d2;
    public static final int selector_tab_live=0x7f0201d3;
    /**
     * set2 at 0x7f0201d5 follows set at 0x7f0201d4 from the out-of-order block. A name that is a
     * prefix of another always sorts first. sexchoose_rightgou then takes 0x7f0201d6 before sh.
     */
    public static final int set2=0x7f0201d5;
    public static final int sh=0x7f0201d7;
    public static final int shap=0x7f0201d8;
    public static final int shape_nav_indicator=0x7f0201d9;
    public static final int share_button=0x7f0201da;
    public static final int sidebar1=0x7f0201db;
    public static final int sidebar2=0x7f0201dc;
    public static final int sidebar3=0x7f0201dd;
    public static final int sidebar4=0x7f0201de;
    public static final int sidebar5=0x7f0201df;
    public static final int sidebar6=0x7f0201e0;
    public static final int sidebar7=0x7f0201e1;
    public static final int sidebar8=0x7f0201e2;
    public static final int skin_aio_user_bubble_nor=0x7f0201e4;
    public static final int skin_aio_user_bubble_pressed=0x7f0201e5;
    public static final int sort_icon_bg_click=0x7f0201e7;
    /**
     * sp at 0x7f0201e8 and sp_ at 0x7f0201e9 differ only by the trailing underscore, and the
     * shorter name sorts first. Keep them apart by name, because they are different constants.
     */
    public static final int sp=0x7f0201e8;
    public static final int sp_=0x7f0201e9;
    /**
     * The ssdk_ group runs from 0x7f0201ea to 0x7f020284. Inside the skyblue part, each logo name
     * comes right before its _checked form, one value higher. For example,
     * ssdk_oks_skyblue_logo_qq is 0x7f020258 and ssdk_oks_skyblue_logo_qq_checked is 0x7f020259.
     */
    public static final int ssdk_auth_title_back=0x7f0201ea;
    public static final int ssdk_back_arr=0x7f0201eb;
    public static final int ssdk_logo=0x7f0201ec;
    public static final int ssdk_oks_auth_follow_cb_chd=0x7f0201ed;
    public static final int ssdk_oks_auth_follow_cb_unc=0x7f0201ee;
    public static final int ssdk_oks_auth_title_back=0x7f0201ef;
    public static final int ssdk_oks_blue_point=0x7f0201f0;
    public static final int ssdk_oks_btn_back_nor=0x7f0201f1;
    public static final int ssdk_oks_classic_platform_corners_bg=0x7f0201f2;
    public static final int ssdk_oks_edittext_back=0x7f0201f3;
    public static final int ssdk_oks_img_cancel=0x7f0201f4;
    public static final int ssdk_oks_light_blue_point=0x7f0201f5;
    public static final int ssdk_oks_logo_alipay=0x7f0201f6;
    public static final int ssdk_oks_logo_bluetooth=0x7f0201f7;
    public static final int ssdk_oks_logo_douban=0x7f0201f8;
    public static final int ssdk_oks_logo_dropbox=0x7f0201f9;
    public static final int ssdk_oks_logo_email=0x7f0201fa;
    public static final int ssdk_oks_logo_evernote=0x7f0201fb;
    public static final int ssdk_oks_logo_facebook=0x7f0201fc;
    public static final int ssdk_oks_logo_facebookmessenger=0x7f0201fd;
    public static final int ssdk_oks_logo_flickr=0x7f0201fe;
    public static final int ssdk_oks_logo_foursquare=0x7f0201ff;
    public static final int ssdk_oks_logo_googleplus=0x7f020200;
    public static final int ssdk_oks_logo_instagram=0x7f020201;
    public static final int ssdk_oks_logo_instapaper=0x7f020202;
    public static final int ssdk_oks_logo_kaixin=0x7f020203;
    public static final int ssdk_oks_logo_kakaostory=0x7f020204;
    public static final int ssdk_oks_logo_kakaotalk=0x7f020205;
    public static final int ssdk_oks_logo_laiwang=0x7f020206;
    public static final int ssdk_oks_logo_laiwangmoments=0x7f020207;
    public static final int ssdk_oks_logo_line=0x7f020208;
    public static final int ssdk_oks_logo_linkedin=0x7f020209;
    public static final int ssdk_oks_logo_mingdao=0x7f02020a;
    public static final int ssdk_oks_logo_pinterest=0x7f02020b;
    public static final int ssdk_oks_logo_pocket=0x7f02020c;
    public static final int ssdk_oks_logo_qq=0x7f02020d;
    public static final int ssdk_oks_logo_qzone=0x7f02020e;
    public static final int ssdk_oks_logo_renren=0x7f02020f;
    public static final int ssdk_oks_logo_shortmessage=0x7f020210;
    public static final int ssdk_oks_logo_sinaweibo=0x7f020211;
    public static final int ssdk_oks_logo_sohusuishenkan=0x7f020212;
    public static final int ssdk_oks_logo_tencentweibo=0x7f020213;
    public static final int ssdk_oks_logo_tumblr=0x7f020214;
    public static final int ssdk_oks_logo_twitter=0x7f020215;
    public static final int ssdk_oks_logo_vkontakte=0x7f020216;
    public static final int ssdk_oks_logo_wechat=0x7f020217;
    public static final int ssdk_oks_logo_wechatfavorite=0x7f020218;
    public static final int ssdk_oks_logo_wechatmoments=0x7f020219;
    public static final int ssdk_oks_logo_whatsapp=0x7f02021a;
    public static final int ssdk_oks_logo_yixin=0x7f02021b;
    public static final int ssdk_oks_logo_yixinmoments=0x7f02021c;
    public static final int ssdk_oks_logo_youdao=0x7f02021d;
    public static final int ssdk_oks_pin=0x7f02021e;
    public static final int ssdk_oks_ptr_ptr=0x7f02021f;
    public static final int ssdk_oks_shake_to_share_back=0x7f020220;
    public static final int ssdk_oks_skyblue_actionbar_back_btn=0x7f020221;
    public static final int ssdk_oks_skyblue_actionbar_ok_btn=0x7f020222;
    public static final int ssdk_oks_skyblue_editpage_bg=0x7f020223;
    public static final int ssdk_oks_skyblue_editpage_close=0x7f020224;
    public static final int ssdk_oks_skyblue_editpage_divider=0x7f020225;
    public static final int ssdk_oks_skyblue_editpage_image_bg=0x7f020226;
    public static final int ssdk_oks_skyblue_editpage_image_remove=0x7f020227;
    public static final int ssdk_oks_skyblue_logo_alipayshare=0x7f020228;
    public static final int ssdk_oks_skyblue_logo_alipayshare_checked=0x7f020229;
    public static final int ssdk_oks_skyblue_logo_baidutieba=0x7f02022a;
    public static final int ssdk_oks_skyblue_logo_baidutieba_checked=0x7f02022b;
    public static final int ssdk_oks_skyblue_logo_bluetooth=0x7f02022c;
    public static final int ssdk_oks_skyblue_logo_bluetooth_checked=0x7f02022d;
    public static final int ssdk_oks_skyblue_logo_douban=0x7f02022e;
    public static final int ssdk_oks_skyblue_logo_douban_checked=0x7f02022f;
    public static final int ssdk_oks_skyblue_logo_dropbox=0x7f020230;
    public static final int ssdk_oks_skyblue_logo_dropbox_checked=0x7f020231;
    public static final int ssdk_oks_skyblue_logo_email=0x7f020232;
    public static final int ssdk_oks_skyblue_logo_email_checked=0x7f020233;
    public static final int ssdk_oks_skyblue_logo_evernote=0x7f020234;
    public static final int ssdk_oks_skyblue_logo_evernote_checked=0x7f020235;
    public static final int ssdk_oks_skyblue_logo_facebook=0x7f020236;
    public static final int ssdk_oks_skyblue_logo_facebook_checked=0x7f020237;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger=0x7f020238;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked=0x7f020239;
    public static final int ssdk_oks_skyblue_logo_flickr=0x7f02023a;
    public static final int ssdk_oks_skyblue_logo_flickr_checked=0x7f02023b;
    public static final int ssdk_oks_skyblue_logo_foursquare=0x7f02023c;
    public static final int ssdk_oks_skyblue_logo_foursquare_checked=0x7f02023d;
    public static final int ssdk_oks_skyblue_logo_googleplus=0x7f02023e;
    public static final int ssdk_oks_skyblue_logo_googleplus_checked=0x7f02023f;
    public static final int ssdk_oks_skyblue_logo_instagram=0x7f020240;
    public static final int ssdk_oks_skyblue_logo_instagram_checked=0x7f020241;
    public static final int ssdk_oks_skyblue_logo_instapaper=0x7f020242;
    public static final int ssdk_oks_skyblue_logo_instapaper_checked=0x7f020243;
    public static final int ssdk_oks_skyblue_logo_kaixin=0x7f020244;
    public static final int ssdk_oks_skyblue_logo_kaixin_checked=0x7f020245;
    public static final int ssdk_oks_skyblue_logo_kakaostory=0x7f020246;
    public static final int ssdk_oks_skyblue_logo_kakaostory_checked=0x7f020247;
    public static final int ssdk_oks_skyblue_logo_kakaotalk=0x7f020248;
    public static final int ssdk_oks_skyblue_logo_kakaotalk_checked=0x7f020249;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments=0x7f02024a;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked=0x7f02024b;
    public static final int ssdk_oks_skyblue_logo_line=0x7f02024c;
    public static final int ssdk_oks_skyblue_logo_line_checked=0x7f02024d;
    public static final int ssdk_oks_skyblue_logo_linkedin=0x7f02024e;
    public static final int ssdk_oks_skyblue_logo_linkedin_checked=0x7f02024f;
    public static final int ssdk_oks_skyblue_logo_mingdao=0x7f020250;
    public static final int ssdk_oks_skyblue_logo_mingdao_checked=0x7f020251;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog=0x7f020252;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked=0x7f020253;
    public static final int ssdk_oks_skyblue_logo_pinterest=0x7f020254;
    public static final int ssdk_oks_skyblue_logo_pinterest_checked=0x7f020255;
    public static final int ssdk_oks_skyblue_logo_pocket=0x7f020256;
    public static final int ssdk_oks_skyblue_logo_pocket_checked=0x7f020257;
    public static final int ssdk_oks_skyblue_logo_qq=0x7f020258;
    public static final int ssdk_oks_skyblue_logo_qq_checked=0x7f020259;
    public static final int ssdk_oks_skyblue_logo_qzone=0x7f02025a;
    public static final int ssdk_oks_skyblue_logo_qzone_checked=0x7f02025b;
    public static final int ssdk_oks_skyblue_logo_renren=0x7f02025c;
    public static final int ssdk_oks_skyblue_logo_renren_checked=0x7f02025d;
    public static final int ssdk_oks_skyblue_logo_shortmessage=0x7f02025e;
    public static final int ssdk_oks_skyblue_logo_shortmessage_checked=0x7f02025f;
    public static final int ssdk_oks_skyblue_logo_sinaweibo=0x7f020260;
    public static final int ssdk_oks_skyblue_logo_sinaweibo_checked=0x7f020261;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog=0x7f020262;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked=0x7f020263;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan=0x7f020264;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked=0x7f020265;
    public static final int ssdk_oks_skyblue_logo_tencentweibo=0x7f020266;
    public static final int ssdk_oks_skyblue_logo_tencentweibo_checked=0x7f020267;
    public static final int ssdk_oks_skyblue_logo_tumblr=0x7f020268;
    public static final int ssdk_oks_skyblue_logo_tumblr_checked=0x7f020269;
    public static final int ssdk_oks_skyblue_logo_twitter=0x7f02026a;
    public static final int ssdk_oks_skyblue_logo_twitter_checked=0x7f02026b;
    public static final int ssdk_oks_skyblue_logo_vkontakte=0x7f02026c;
    public static final int ssdk_oks_skyblue_logo_vkontakte_checked=0x7f02026d;
    public static final int ssdk_oks_skyblue_logo_wechat=0x7f02026e;
    public static final int ssdk_oks_skyblue_logo_wechat_checked=0x7f02026f;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite=0x7f020270;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked=0x7f020271;
    public static final int ssdk_oks_skyblue_logo_wechatmoments=0x7f020272;
    public static final int ssdk_oks_skyblue_logo_wechatmoments_checked=0x7f020273;
    public static final int ssdk_oks_skyblue_logo_whatsapp=0x7f020274;
    public static final int ssdk_oks_skyblue_logo_whatsapp_checked=0x7f020275;
    public static final int ssdk_oks_skyblue_logo_yixin=0x7f020276;
    public static final int ssdk_oks_skyblue_logo_yixin_checked=0x7f020277;
    public static final int ssdk_oks_skyblue_logo_yixinmoments=0x7f020278;
    public static final int ssdk_oks_skyblue_logo_yixinmoments_checked=0x7f020279;
    public static final int ssdk_oks_skyblue_logo_youdao=0x7f02027a;
    public static final int ssdk_oks_skyblue_logo_youdao_checked=0x7f02027b;
    public static final int ssdk_oks_skyblue_platform_checked=0x7f02027c;
    public static final int ssdk_oks_skyblue_platform_checked_disabled=0x7f02027d;
    public static final int ssdk_oks_skyblue_platform_list_item=0x7f02027e;
    public static final int ssdk_oks_skyblue_platform_list_item_selected=0x7f02027f;
    public static final int ssdk_oks_skyblue_platform_list_selector=0x7f020280;
    public static final int ssdk_oks_title_back=0x7f020281;
    public static final int ssdk_oks_title_shadow=0x7f020282;
    public static final int ssdk_oks_yaoyiyao=0x7f020283;
    public static final int ssdk_title_div=0x7f020284;
    public static final int store_a=0x7f020285;
    public static final int surprise_button_checked=0x7f020286;
    public static final int surprise_button_normal=0x7f020287;
    public static final int surprise_button_selector=0x7f020288;
    public static final int surprise_dot=0x7f020289;
    public static final int surprise_text=0x7f02028a;
    /**
     * t14 at 0x7f02028d comes right after the two switch_button fields from the out-of-order
     * block, which hold 0x7f02028b and 0x7f02028c.
     */
    public static final int t14=0x7f02028d;
    public static final int t15=0x7f02028e;
    public static final int tab_find=0x7f02028f;
    public static final int tab_find_p=0x7f020290;
    public static final int tab_home=0x7f020291;
    public static final int tab_home_p=0x7f020292;
    public static final int tab_my=0x7f020293;
    public static final int tab_my_p=0x7f020294;
    public static final int tab_point=0x7f020295;
    public static final int tab_point_p=0x7f020296;
    public static final int tab_shop=0x7f020297;
    public static final int tab_shop_p=0x7f020298;
    /**
     * task_add_photo starts the task_ run at 0x7f020299. Four of its slots, 0x7f02029c,
     * 0x7f02029e, 0x7f0202a6 and the ones in between, are shared with names from the out-of-order
     * block. For example, task_submit_qq at 0x7f0202a6 sits between task_submit_contack at
     * 0x7f0202a5 and task_zwtp at 0x7f0202a7.
     */
    public static final int task_add_photo=0x7f020299;
    public static final int task_choose_area=0x7f02029a;
    public static final int task_close_photo=0x7f02029b;
    public static final int task_finish_time=0x7f02029d;
    public static final int task_manage_point_blue=0x7f02029f;
    public static final int task_manage_point_gray=0x7f0202a0;
    public static final int task_manage_round_blue=0x7f0202a1;
    public static final int task_manage_round_gray=0x7f0202a2;
    public static final int task_money=0x7f0202a3;
    public static final int task_person_number=0x7f0202a4;
    public static final int task_submit_contack=0x7f0202a5;
    public static final int task_zwtp=0x7f0202a7;
    public static final int test=0x7f0202a8;
    public static final int timestampe_bg=0x7f0202a9;
    public static final int type_select_btn=0x7f0202aa;
    public static final int type_select_btn_nor=0x7f0202ab;
    public static final int type_select_btn_pressed=0x7f0202ac;
    public static final int voice_unread=0x7f0202ad;
    /**
     * The voicesearch_feedback names use zero-padded three-digit suffixes from 001 to 011. So,
     * unlike the f_static_ group, text order and number order agree here, at values 0x7f0202ae to
     * 0x7f0202b8.
     */
    public static final int voicesearch_feedback001=0x7f0202ae;
    public static final int voicesearch_feedback002=0x7f0202af;
    public static final int voicesearch_feedback003=0x7f0202b0;
    public static final int voicesearch_feedback004=0x7f0202b1;
    public static final int voicesearch_feedback005=0x7f0202b2;
    public static final int voicesearch_feedback006=0x7f0202b3;
    public static final int voicesearch_feedback007=0x7f0202b4;
    public static final int voicesearch_feedback008=0x7f0202b5;
    public static final int voicesearch_feedback009=0x7f0202b6;
    public static final int voicesearch_feedback010=0x7f0202b7;
    public static final int voicesearch_feedback011=0x7f0202b8;
    public static final int web_progress=0x7f0202b9;
    public static final int wheel_bg=0x7f0202ba;
    public static final int wheel_val=0x7f0202bb;
    public static final int while_4yuanjiao=0x7f0202bc;
    public static final int white_gray_btn_bg=0x7f0202bd;
    /**
     * xin_1 at 0x7f0202be and xx_ at 0x7f0202c0 leave 0x7f0202bf for xlistview_arrow, declared in
     * the out-of-order block.
     */
    public static final int xin_1=0x7f0202be;
    public static final int xx_=0x7f0202c0;
    public static final int zx_jqqd=0x7f0202c1;
    /**
     * zxzb_zb_ holds 0x7f0202c3, the highest value in the sorted run. Only bg_pressed at
     * 0x7f0202c4 lies above it.
     */
    public static final int zxzb_zb_=0x7f0202c3;
}

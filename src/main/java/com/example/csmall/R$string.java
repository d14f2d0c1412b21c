/*
 * Maps each string name to a fixed int identifier, one public static final field per name, with no
 * methods beyond a no-argument constructor. All values share the upper half 0x7f05, and their low
 * halves run from 0x0000 to 0x00d0 with each used by exactly one field, so 209 fields give 209
 * distinct values. Fields are ordered by name (capitalised names first), not by value, so
 * neighbouring lines often hold distant numbers. Because each field is a compile-time constant,
 * javac copies its value into any class that reads it, and a changed value only reaches those
 * callers once they are recompiled.
 */
package com.example.csmall;

/**
 * Declared final so no subclass can add or shadow fields; all members are static, so callers read
 * them as R$string.name without an instance.
 */
public final class R$string {
    /**
     * The four capitalised names sort first in listing order but sit mid-range in value, low bits
     * 0x67 to 0x6a, directly after the pull_to_refresh_from_bottom group at 0x64 to 0x66; listing
     * position and value are independent here.
     */
    public static final int Recording_without_permission = 0x7f050067;
    public static final int Send_voice_need_sdcard_support = 0x7f050068;
    public static final int The_recording_time_is_too_short = 0x7f050069;
    public static final int Whether_to_empty_all_chats = 0x7f05006a;
    /**
     * The abc_ group holds the lowest values of the class, low bits 0x00 through 0x0c in listed
     * order; abc_action_bar_home_description is exactly 0x7f050000, which is 2131034112 in
     * decimal.
     */
    public static final int abc_action_bar_home_description = 0x7f050000;
    public static final int abc_action_bar_up_description = 0x7f050001;
    public static final int abc_action_menu_overflow_description = 0x7f050002;
    public static final int abc_action_mode_done = 0x7f050003;
    public static final int abc_activity_chooser_view_see_all = 0x7f050004;
    public static final int abc_activitychooserview_choose_application = 0x7f050005;
    public static final int abc_searchview_description_clear = 0x7f050006;
    public static final int abc_searchview_description_query = 0x7f050007;
    public static final int abc_searchview_description_search = 0x7f050008;
    public static final int abc_searchview_description_submit = 0x7f050009;
    public static final int abc_searchview_description_voice = 0x7f05000a;
    public static final int abc_shareactionprovider_share_with = 0x7f05000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f05000c;
    /**
     * From account onward most lowercase names belong to a later alphabetical run starting at low
     * bits 0x87: account 0x87, action_settings 0x88, app_name 0x89, brand 0x8a, and so on up to
     * xlistview_header_last_time at 0xd0.
     */
    public static final int account = 0x7f050087;
    public static final int action_settings = 0x7f050088;
    public static final int app_name = 0x7f050089;
    /**
     * The attach_ entries continue the middle run that begins with the capitalised names, low bits
     * 0x6b to 0x70, one step per line, so in value they interleave with button_send, cancel and
     * the other names listed further down.
     */
    public static final int attach_file = 0x7f05006b;
    public static final int attach_location = 0x7f05006c;
    public static final int attach_picture = 0x7f05006d;
    public static final int attach_take_pic = 0x7f05006e;
    public static final int attach_video_call = 0x7f05006f;
    public static final int attach_voice_call = 0x7f050070;
    public static final int brand = 0x7f05008a;
    public static final int button_pushtotalk = 0x7f050071;
    public static final int button_send = 0x7f050072;
    public static final int cancel = 0x7f050073;
    public static final int cant_find_pictures = 0x7f050074;
    public static final int changepwd_warm_prompt = 0x7f05008b;
    public static final int choice_good_gift = 0x7f05008c;
    public static final int commodity_detail_favorite_cancel_fail = 0x7f05008d;
    public static final int commodity_detail_favorite_fail = 0x7f05008e;
    public static final int comprehensive = 0x7f05008f;
    public static final int coupons_type_context = 0x7f050090;
    public static final int delete_message = 0x7f050075;
    public static final int delete_video = 0x7f050076;
    /**
     * The dynamic_ entries are consecutive in both listing and value, 0x91 through 0x98, so
     * subtracting dynamic_get_dynamic_error from any of the eight gives 0 to 7.
     */
    public static final int dynamic_get_dynamic_error = 0x7f050091;
    public static final int dynamic_get_dynamic_pas = 0x7f050092;
    public static final int dynamic_login_error = 0x7f050093;
    public static final int dynamic_login_fail = 0x7f050094;
    public static final int dynamic_login_ing = 0x7f050095;
    public static final int dynamic_login_news = 0x7f050096;
    public static final int dynamic_time = 0x7f050097;
    public static final int dynamic_write_true_number = 0x7f050098;
    public static final int fast_fashion = 0x7f050099;
    public static final int file = 0x7f050077;
    public static final int forward = 0x7f050078;
    public static final int gift_type_context = 0x7f05009a;
    public static final int hello_world = 0x7f05009b;
    public static final int is_true = 0x7f05009c;
    public static final int loaddata_text = 0x7f05009d;
    public static final int location_prefix = 0x7f050079;
    public static final int location_recv = 0x7f05007a;
    public static final int login = 0x7f05009e;
    public static final int login_dynamic_btn_text = 0x7f05009f;
    public static final int mall_more = 0x7f0500a0;
    public static final int mall_product_more_title = 0x7f0500a1;
    public static final int move_up_to_cancel = 0x7f05007b;
    public static final int net_error = 0x7f0500a2;
    public static final int new_product = 0x7f0500a3;
    /**
     * Worked value: ok is 0x7f05007c, that is 0x7f050000 plus 0x7c, or 2131034112 + 124 =
     * 2131034236; the top byte 0x7f is below 0x80, so every value here stays positive as a signed
     * 32-bit int.
     */
    public static final int ok = 0x7f05007c;
    public static final int person_about_we_bottom = 0x7f0500a4;
    public static final int person_about_we_content = 0x7f0500a5;
    public static final int person_about_we_copyright = 0x7f0500a6;
    public static final int person_about_we_url = 0x7f0500a7;
    public static final int person_edit_feedback = 0x7f0500a8;
    public static final int phone_hint = 0x7f0500a9;
    public static final int phone_number = 0x7f0500aa;
    public static final int picture = 0x7f05007d;
    public static final int price_high_to_low = 0x7f0500ab;
    public static final int price_low_to_high = 0x7f0500ac;
    public static final int price_yuan = 0x7f0500ad;
    public static final int prompt = 0x7f05007e;
    /**
     * The from_bottom labels (0x64 to 0x66) and the plain pull_to_refresh labels below (0x0d to
     * 0x0f) are separate values despite the shared prefix, so one cannot be computed from the
     * other by a fixed offset per label without relying on this exact layout.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f050064;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f050065;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f050066;
    public static final int pull_to_refresh_pull_label = 0x7f05000d;
    public static final int pull_to_refresh_refreshing_label = 0x7f05000e;
    public static final int pull_to_refresh_release_label = 0x7f05000f;
    /**
     * pull_to_refresh_text_color takes the 0xae slot of the later run, far from the other
     * pull_to_refresh_ labels; only its name links it to them.
     */
    public static final int pull_to_refresh_text_color = 0x7f0500ae;
    public static final int release_to_cancel = 0x7f05007f;
    public static final int reset = 0x7f0500af;
    public static final int sale = 0x7f0500b0;
    public static final int sales = 0x7f0500b1;
    public static final int sd_card_does_not_exist = 0x7f050080;
    public static final int send_failure_please = 0x7f050081;
    public static final int service_number = 0x7f0500b2;
    public static final int sort = 0x7f0500b3;
    /**
     * Most ssdk_ names occupy one block, 0x10 through 0x63, following the abc_ and plain
     * pull_to_refresh_ entries in a single alphabetical run; the exceptions are the two baidutieba
     * names below, ssdk_instapager_login_html and ssdk_share_to_baidutieba, which take 0xb4 to
     * 0xb7 in the later run.
     */
    public static final int ssdk_alipay = 0x7f050010;
    public static final int ssdk_alipay_client_inavailable = 0x7f050011;
    public static final int ssdk_baidutieba = 0x7f0500b4;
    public static final int ssdk_baidutieba_client_inavailable = 0x7f0500b5;
    public static final int ssdk_bluetooth = 0x7f050012;
    public static final int ssdk_douban = 0x7f050013;
    public static final int ssdk_dropbox = 0x7f050014;
    public static final int ssdk_email = 0x7f050015;
    public static final int ssdk_evernote = 0x7f050016;
    public static final int ssdk_facebook = 0x7f050017;
    public static final int ssdk_facebookmessenger = 0x7f050018;
    public static final int ssdk_flickr = 0x7f050019;
    public static final int ssdk_foursquare = 0x7f05001a;
    public static final int ssdk_google_plus_client_inavailable = 0x7f05001b;
    public static final int ssdk_googleplus = 0x7f05001c;
    public static final int ssdk_instagram = 0x7f05001d;
    public static final int ssdk_instagram_client_inavailable = 0x7f05001e;
    public static final int ssdk_instapager_email_or_password_incorrect = 0x7f05001f;
    /**
     * Listed among the instapaper names at 0x1f to 0x24, this field is 0xb6, between
     * ssdk_baidutieba_client_inavailable at 0xb5 and ssdk_share_to_baidutieba at 0xb7.
     */
    public static final int ssdk_instapager_login_html = 0x7f0500b6;
    public static final int ssdk_instapaper = 0x7f050020;
    public static final int ssdk_instapaper_email = 0x7f050021;
    public static final int ssdk_instapaper_login = 0x7f050022;
    public static final int ssdk_instapaper_logining = 0x7f050023;
    public static final int ssdk_instapaper_pwd = 0x7f050024;
    public static final int ssdk_kaixin = 0x7f050025;
    public static final int ssdk_kakaostory = 0x7f050026;
    public static final int ssdk_kakaostory_client_inavailable = 0x7f050027;
    public static final int ssdk_kakaotalk = 0x7f050028;
    public static final int ssdk_kakaotalk_client_inavailable = 0x7f050029;
    public static final int ssdk_laiwang = 0x7f05002a;
    public static final int ssdk_laiwang_client_inavailable = 0x7f05002b;
    public static final int ssdk_laiwangmoments = 0x7f05002c;
    public static final int ssdk_line = 0x7f05002d;
    public static final int ssdk_line_client_inavailable = 0x7f05002e;
    public static final int ssdk_linkedin = 0x7f05002f;
    public static final int ssdk_mingdao = 0x7f050030;
    public static final int ssdk_mingdao_share_content = 0x7f050031;
    public static final int ssdk_neteasemicroblog = 0x7f050032;
    public static final int ssdk_oks_cancel = 0x7f050033;
    public static final int ssdk_oks_finish = 0x7f050034;
    public static final int ssdk_oks_list_friends = 0x7f050035;
    public static final int ssdk_oks_multi_share = 0x7f050036;
    public static final int ssdk_oks_pull_to_refresh = 0x7f050037;
    public static final int ssdk_oks_refreshing = 0x7f050038;
    public static final int ssdk_oks_release_to_refresh = 0x7f050039;
    public static final int ssdk_oks_select_a_friend = 0x7f05003a;
    public static final int ssdk_oks_select_one_plat_at_least = 0x7f05003b;
    public static final int ssdk_oks_shake2share = 0x7f05003c;
    public static final int ssdk_oks_share = 0x7f05003d;
    public static final int ssdk_oks_share_canceled = 0x7f05003e;
    public static final int ssdk_oks_share_completed = 0x7f05003f;
    public static final int ssdk_oks_share_failed = 0x7f050040;
    public static final int ssdk_oks_share_to = 0x7f050041;
    public static final int ssdk_oks_sharing = 0x7f050042;
    public static final int ssdk_pinterest = 0x7f050043;
    public static final int ssdk_pinterest_client_inavailable = 0x7f050044;
    public static final int ssdk_pocket = 0x7f050045;
    public static final int ssdk_qq = 0x7f050046;
    public static final int ssdk_qq_client_inavailable = 0x7f050047;
    public static final int ssdk_qzone = 0x7f050048;
    public static final int ssdk_renren = 0x7f050049;
    public static final int ssdk_share_to_baidutieba = 0x7f0500b7;
    public static final int ssdk_share_to_mingdao = 0x7f05004a;
    public static final int ssdk_share_to_qq = 0x7f05004b;
    public static final int ssdk_share_to_qzone = 0x7f05004c;
    public static final int ssdk_share_to_qzone_default = 0x7f05004d;
    public static final int ssdk_shortmessage = 0x7f05004e;
    public static final int ssdk_sinaweibo = 0x7f05004f;
    public static final int ssdk_sohumicroblog = 0x7f050050;
    public static final int ssdk_sohusuishenkan = 0x7f050051;
    public static final int ssdk_tencentweibo = 0x7f050052;
    public static final int ssdk_tumblr = 0x7f050053;
    public static final int ssdk_twitter = 0x7f050054;
    public static final int ssdk_use_login_button = 0x7f050055;
    public static final int ssdk_vkontakte = 0x7f050056;
    public static final int ssdk_website = 0x7f050057;
    public static final int ssdk_wechat = 0x7f050058;
    public static final int ssdk_wechat_client_inavailable = 0x7f050059;
    public static final int ssdk_wechatfavorite = 0x7f05005a;
    public static final int ssdk_wechatmoments = 0x7f05005b;
    public static final int ssdk_weibo_oauth_regiseter = 0x7f05005c;
    public static final int ssdk_weibo_upload_content = 0x7f05005d;
    public static final int ssdk_whatsapp = 0x7f05005e;
    public static final int ssdk_whatsapp_client_inavailable = 0x7f05005f;
    public static final int ssdk_yixin = 0x7f050060;
    public static final int ssdk_yixin_client_inavailable = 0x7f050061;
    public static final int ssdk_yixinmoments = 0x7f050062;
    public static final int ssdk_youdao = 0x7f050063;
    public static final int text_ack_msg = 0x7f050082;
    public static final int text_delivered_msg = 0x7f050083;
    /**
     * The title_activity_ entries run 0xb8 to 0xca without gaps in listed order, directly after
     * ssdk_share_to_baidutieba at 0xb7.
     */
    public static final int title_activity_address_operate = 0x7f0500b8;
    public static final int title_activity_choose_address = 0x7f0500b9;
    public static final int title_activity_commit_order = 0x7f0500ba;
    public static final int title_activity_crowd_fund = 0x7f0500bb;
    public static final int title_activity_crowd_fund_commit = 0x7f0500bc;
    public static final int title_activity_crowd_fund_specification = 0x7f0500bd;
    public static final int title_activity_diamond = 0x7f0500be;
    public static final int title_activity_diamond_commit = 0x7f0500bf;
    public static final int title_activity_diamond_order = 0x7f0500c0;
    public static final int title_activity_gift_commit = 0x7f0500c1;
    public static final int title_activity_global = 0x7f0500c2;
    public static final int title_activity_hidden = 0x7f0500c3;
    public static final int title_activity_live = 0x7f0500c4;
    public static final int title_activity_live800 = 0x7f0500c5;
    public static final int title_activity_live_list = 0x7f0500c6;
    public static final int title_activity_ring = 0x7f0500c7;
    public static final int title_activity_room = 0x7f0500c8;
    public static final int title_activity_shopping_cart = 0x7f0500c9;
    public static final int title_activity_specification = 0x7f0500ca;
    /**
     * video, voice and voice_call close the middle run at 0x84 to 0x86; the next value, 0x87, is
     * account near the top of the list.
     */
    public static final int video = 0x7f050084;
    public static final int voice = 0x7f050085;
    public static final int voice_call = 0x7f050086;
    public static final int xlistview_footer_hint_normal = 0x7f0500cb;
    public static final int xlistview_footer_hint_ready = 0x7f0500cc;
    public static final int xlistview_header_hint_loading = 0x7f0500cd;
    public static final int xlistview_header_hint_normal = 0x7f0500ce;
    public static final int xlistview_header_hint_ready = 0x7f0500cf;
    /**
     * Highest value in the class: 0x7f0500d0, which is 2131034112 + 208 = 2131034320, the 209th
     * and last slot counting from 0x7f050000.
     */
    public static final int xlistview_header_last_time = 0x7f0500d0;

    /**
     * No-argument constructor with an empty body; an instance holds no state because every field
     * is static, so creating one changes none of the values.
     */
    public R$string() {
    }
}

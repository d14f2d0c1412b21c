/*
 * Holds ids for the app's 49 color resources, all under prefix 0x7f0a with indices 0x0000 to
 * 0x0030. An id is not a color: it must be resolved through the resources, for example with
 * Resources.getColor, to get an ARGB value, and passing the id where a color is expected paints
 * the wrong color.
 */
package com.example.csmall;

public final class R$color {
    /**
     * Names sort by character code, so ALL_TEXTCOLOR, AllViewBackgroudColor and the COUPON colors
     * come before every lowercase name, yet their ids 0x000d to 0x0010 follow the block at 0x0000
     * to 0x000c.
     */
    public static final int ALL_TEXTCOLOR = 0x7f0a000d;
    public static final int AllViewBackgroudColor = 0x7f0a000e;
    public static final int COUPON_TEXT_BLUE = 0x7f0a000f;
    public static final int COUPON_TEXT_GREEN = 0x7f0a0010;
    /**
     * abc_search_url_text_holo, radio_button_color and text_addminus hold the last three ids,
     * 0x002e to 0x0030, after windows_color at 0x002d.
     */
    public static final int abc_search_url_text_holo = 0x7f0a002e;
    public static final int abc_search_url_text_normal = 0x7f0a0011;
    public static final int abc_search_url_text_pressed = 0x7f0a0012;
    public static final int abc_search_url_text_selected = 0x7f0a0013;
    public static final int alertdialog_line = 0x7f0a0014;
    public static final int background_grey = 0x7f0a0015;
    /**
     * black opens the low block of thirteen colors at 0x0000, which ends with white at 0x000c.
     */
    public static final int black = 0x7f0a0000;
    public static final int black1 = 0x7f0a0001;
    public static final int blue1 = 0x7f0a0002;
    public static final int calendar_top_bg = 0x7f0a0016;
    public static final int chat_send_bg = 0x7f0a0017;
    public static final int choice_good_gift_background = 0x7f0a0018;
    public static final int community_text = 0x7f0a0019;
    public static final int dialog_first_text = 0x7f0a001a;
    public static final int exlist_item = 0x7f0a001b;
    public static final int font_value = 0x7f0a0003;
    /**
     * gray (0x0004) and grey (0x0005) are two separate resources, so editing one leaves the other
     * unchanged.
     */
    public static final int gray = 0x7f0a0004;
    public static final int greeny = 0x7f0a001c;
    public static final int grey = 0x7f0a0005;
    public static final int home_third_zoom_content_textcolor = 0x7f0a001d;
    public static final int integration_jifenTextColorChange = 0x7f0a001e;
    public static final int light_black = 0x7f0a001f;
    public static final int light_notes_color = 0x7f0a0006;
    public static final int link_color = 0x7f0a0007;
    public static final int main_black = 0x7f0a0020;
    public static final int main_bottom_background_change = 0x7f0a0021;
    public static final int main_bottom_textColor = 0x7f0a0022;
    public static final int main_find_textcolor = 0x7f0a0023;
    public static final int possible_result_points = 0x7f0a0024;
    public static final int province_line_border = 0x7f0a0025;
    public static final int radio_button_color = 0x7f0a002f;
    public static final int red = 0x7f0a0008;
    public static final int red_csmall = 0x7f0a0026;
    public static final int result_view = 0x7f0a0027;
    public static final int sc_disable = 0x7f0a0028;
    public static final int sc_enable = 0x7f0a0029;
    public static final int sp_color = 0x7f0a002a;
    public static final int text_addminus = 0x7f0a0030;
    public static final int top_bar_normal_bg = 0x7f0a0009;
    public static final int transparent = 0x7f0a000a;
    public static final int transparent2 = 0x7f0a000b;
    public static final int viewfinder_frame = 0x7f0a002b;
    public static final int viewfinder_mask = 0x7f0a002c;
    public static final int white = 0x7f0a000c;
    public static final int windows_color = 0x7f0a002d;
}

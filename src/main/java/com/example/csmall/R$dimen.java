/*
 * Holds ids for 38 dimension resources under prefix 0x7f07, indices 0x0000 to 0x0025. The id names
 * a dimension; Resources.getDimension and its pixel-size variants turn it into pixels for the
 * current screen density, so one id can give different pixel counts on different devices.
 */
package com.example.csmall;

public final class R$dimen {
    /**
     * Ok_ButtonSize leads the list because uppercase letters sort before lowercase, but its id is
     * 0x0013, in the middle of the range.
     */
    public static final int Ok_ButtonSize = 0x7f070013;
    /**
     * The ids 0x0000 to 0x000d go to the abc_ action bar sizes, abc_config_prefDialogWidth,
     * abc_search_view_text_min_width, the dialog_fixed sizes and top_bar_height;
     * abc_action_button_min_width then takes 0x000e.
     */
    public static final int abc_action_bar_default_height = 0x7f070000;
    public static final int abc_action_bar_icon_vertical_padding = 0x7f070001;
    public static final int abc_action_bar_progress_bar_size = 0x7f070002;
    public static final int abc_action_bar_stacked_max_height = 0x7f070014;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070015;
    public static final int abc_action_bar_subtitle_bottom_margin = 0x7f070003;
    public static final int abc_action_bar_subtitle_text_size = 0x7f070004;
    public static final int abc_action_bar_subtitle_top_margin = 0x7f070005;
    public static final int abc_action_bar_title_text_size = 0x7f070006;
    public static final int abc_action_button_min_width = 0x7f07000e;
    public static final int abc_config_prefDialogWidth = 0x7f070007;
    public static final int abc_dropdownitem_icon_width = 0x7f070016;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070017;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070018;
    public static final int abc_panel_menu_list_width = 0x7f070019;
    public static final int abc_search_view_preferred_width = 0x7f07001a;
    public static final int abc_search_view_text_min_width = 0x7f070008;
    public static final int activity_horizontal_margin = 0x7f07000f;
    public static final int activity_vertical_margin = 0x7f070010;
    public static final int cart_height = 0x7f07001b;
    public static final int commit_header_square = 0x7f07001c;
    public static final int commoditydetail_seperator = 0x7f07001d;
    public static final int commoditydetail_tab = 0x7f07001e;
    public static final int dialog_fixed_height_major = 0x7f070009;
    public static final int dialog_fixed_height_minor = 0x7f07000a;
    public static final int dialog_fixed_width_major = 0x7f07000b;
    public static final int dialog_fixed_width_minor = 0x7f07000c;
    public static final int header_footer_left_right_padding = 0x7f07001f;
    public static final int header_footer_top_bottom_padding = 0x7f070020;
    public static final int indicator_corner_radius = 0x7f070021;
    public static final int indicator_internal_padding = 0x7f070022;
    public static final int indicator_right_padding = 0x7f070023;
    public static final int item_HeightSize = 0x7f070024;
    public static final int margin_chat_activity = 0x7f070011;
    public static final int size_avatar = 0x7f070012;
    public static final int top_bar_height = 0x7f07000d;
    /**
     * top_title_text_16dp holds the last id, 0x0025; the size itself lives in the resource, not in
     * this constant.
     */
    public static final int top_title_text_16dp = 0x7f070025;
}

/*
 * Gives an int id to each custom attribute that the app's layouts, styles and themes can set, all
 * under the prefix 0x7f01. The fields are listed alphabetically but their ids are not: the low 16
 * bits run from 0x0000 to 0x00b7 in an order of their own, and attributes of one family usually
 * sit in one contiguous block. An id names the attribute, not its value; the value comes from
 * whichever layout, style or theme sets it. These are compile-time constants, inlined into the
 * classes that read them.
 */
package com.example.csmall;

public final class R$attr {
    /**
     * The actionBar fields and actionButtonStyle form the contiguous block 0x0011 to 0x001a, so
     * neighbouring lines differ by one only inside such a block, not across the whole list.
     */
    public static final int actionBarDivider = 0x7f010011;
    public static final int actionBarItemBackground = 0x7f010012;
    public static final int actionBarSize = 0x7f010013;
    public static final int actionBarSplitStyle = 0x7f010014;
    public static final int actionBarStyle = 0x7f010015;
    public static final int actionBarTabBarStyle = 0x7f010016;
    public static final int actionBarTabStyle = 0x7f010017;
    public static final int actionBarTabTextStyle = 0x7f010018;
    public static final int actionBarWidgetTheme = 0x7f010019;
    public static final int actionButtonStyle = 0x7f01001a;
    /**
     * actionDistance at 0x0081 sits far from the actionBar ids around it, which shows that a
     * field's row says nothing about its value; look an id up by name, never by position.
     */
    public static final int actionDistance = 0x7f010081;
    public static final int actionDropDownStyle = 0x7f0100a8;
    public static final int actionLayout = 0x7f010086;
    public static final int actionMenuTextAppearance = 0x7f01001b;
    public static final int actionMenuTextColor = 0x7f01001c;
    public static final int actionModeBackground = 0x7f01001d;
    public static final int actionModeCloseButtonStyle = 0x7f01001e;
    public static final int actionModeCloseDrawable = 0x7f01001f;
    public static final int actionModeCopyDrawable = 0x7f010020;
    public static final int actionModeCutDrawable = 0x7f010021;
    public static final int actionModeFindDrawable = 0x7f010022;
    public static final int actionModePasteDrawable = 0x7f010023;
    public static final int actionModePopupWindowStyle = 0x7f010024;
    public static final int actionModeSelectAllDrawable = 0x7f010025;
    public static final int actionModeShareDrawable = 0x7f010026;
    public static final int actionModeSplitBackground = 0x7f010027;
    public static final int actionModeStyle = 0x7f010028;
    public static final int actionModeWebSearchDrawable = 0x7f010029;
    public static final int actionOverflowButtonStyle = 0x7f01002a;
    public static final int actionProviderClass = 0x7f010088;
    public static final int actionViewClass = 0x7f010087;
    public static final int activityChooserViewStyle = 0x7f01002b;
    public static final int autoStart = 0x7f010010;
    /**
     * background, backgroundSplit and backgroundStacked are 0x005a, 0x005c and 0x005b, so name
     * order and id order disagree even within one family.
     */
    public static final int background = 0x7f01005a;
    public static final int backgroundSplit = 0x7f01005c;
    public static final int backgroundStacked = 0x7f01005b;
    /**
     * The thirteen banner_ attributes fill 0x006c to 0x0078 with one id each; heightwidthrate
     * holds the lowest, 0x006c, and tipTextSize the highest, 0x0078.
     */
    public static final int banner_heightwidthrate = 0x7f01006c;
    public static final int banner_pageChangeDuration = 0x7f010075;
    public static final int banner_pointAutoPlayAble = 0x7f010073;
    public static final int banner_pointAutoPlayInterval = 0x7f010074;
    public static final int banner_pointContainerBackground = 0x7f01006d;
    public static final int banner_pointContainerLeftRightPadding = 0x7f01006f;
    public static final int banner_pointDrawable = 0x7f01006e;
    public static final int banner_pointGravity = 0x7f010072;
    public static final int banner_pointLeftRightMargin = 0x7f010071;
    public static final int banner_pointTopBottomMargin = 0x7f010070;
    public static final int banner_tipTextColor = 0x7f010077;
    public static final int banner_tipTextSize = 0x7f010078;
    public static final int banner_transitionEffect = 0x7f010076;
    public static final int borderRadius = 0x7f01002c;
    /**
     * border_width and border_color take 0x0079 and 0x007a, right after the banner block, while
     * border_thickness, border_inside_color and border_outside_color lie apart at 0x009e to
     * 0x00a0.
     */
    public static final int border_color = 0x7f01007a;
    public static final int border_inside_color = 0x7f01009f;
    public static final int border_outside_color = 0x7f0100a0;
    public static final int border_thickness = 0x7f01009e;
    public static final int border_width = 0x7f010079;
    public static final int buttonBarButtonStyle = 0x7f01002d;
    public static final int buttonBarStyle = 0x7f01002e;
    public static final int customNavigationLayout = 0x7f01005d;
    public static final int disableChildrenWhenDisabled = 0x7f0100a7;
    public static final int displayOptions = 0x7f010053;
    public static final int divider = 0x7f010059;
    public static final int dividerHorizontal = 0x7f01002f;
    public static final int dividerPadding = 0x7f010084;
    public static final int dividerVertical = 0x7f010030;
    public static final int dividerWidth = 0x7f010082;
    /**
     * drag_edge holds 0x7f010000, index 0 and the lowest id in the class, although it stands in
     * the middle of the list; show_mode follows at 0x0001.
     */
    public static final int drag_edge = 0x7f010000;
    public static final int dropDownListViewStyle = 0x7f010031;
    public static final int dropdownListPreferredItemHeight = 0x7f0100a9;
    public static final int expandActivityOverflowButtonDrawable = 0x7f01006b;
    public static final int gridColor = 0x7f0100b3;
    /**
     * Generic names such as height, background, icon, src, title and type are the app's own
     * attributes under 0x7f01, separate from platform attributes with the same names, which carry
     * the platform's own ids.
     */
    public static final int height = 0x7f010032;
    public static final int homeAsUpIndicator = 0x7f010033;
    public static final int homeLayout = 0x7f01005e;
    public static final int icon = 0x7f010057;
    public static final int iconifiedByDefault = 0x7f0100a2;
    public static final int indeterminateProgressStyle = 0x7f010060;
    public static final int initialActivityCount = 0x7f01006a;
    public static final int isLightTheme = 0x7f010034;
    public static final int itemPadding = 0x7f010062;
    public static final int lineColor = 0x7f0100b2;
    public static final int lineWidth = 0x7f0100b4;
    public static final int listChoiceBackgroundIndicator = 0x7f0100ad;
    public static final int listPopupWindowStyle = 0x7f010035;
    public static final int listPreferredItemHeight = 0x7f010036;
    public static final int listPreferredItemHeightLarge = 0x7f010037;
    public static final int listPreferredItemHeightSmall = 0x7f010038;
    public static final int listPreferredItemPaddingLeft = 0x7f010039;
    public static final int listPreferredItemPaddingRight = 0x7f01003a;
    public static final int logo = 0x7f010058;
    public static final int maxRotation = 0x7f01007f;
    public static final int navigationMode = 0x7f010052;
    /**
     * paddingEnd (0x00af) is listed before paddingStart (0x00ae) yet has the larger id.
     */
    public static final int paddingEnd = 0x7f0100af;
    public static final int paddingStart = 0x7f0100ae;
    public static final int panelMenuListTheme = 0x7f0100ac;
    public static final int panelMenuListWidth = 0x7f0100ab;
    /**
     * passwordLength, passwordTransformation and passwordType end the id range at 0x00b5, 0x00b6
     * and 0x00b7.
     */
    public static final int passwordLength = 0x7f0100b5;
    public static final int passwordTransformation = 0x7f0100b6;
    public static final int passwordType = 0x7f0100b7;
    public static final int pause = 0x7f01000f;
    public static final int popupMenuStyle = 0x7f0100aa;
    public static final int popupPromptView = 0x7f0100a6;
    public static final int progressBarPadding = 0x7f010061;
    public static final int progressBarStyle = 0x7f01005f;
    public static final int prompt = 0x7f0100a4;
    /**
     * The nineteen ptr attributes take the contiguous block 0x0089 to 0x009b;
     * ptrRefreshableViewBackground opens it at 0x0089 and ptrDrawableBottom closes it at 0x009b.
     */
    public static final int ptrAdapterViewBackground = 0x7f010099;
    public static final int ptrAnimationStyle = 0x7f010095;
    public static final int ptrDrawable = 0x7f01008f;
    public static final int ptrDrawableBottom = 0x7f01009b;
    public static final int ptrDrawableEnd = 0x7f010091;
    public static final int ptrDrawableStart = 0x7f010090;
    public static final int ptrDrawableTop = 0x7f01009a;
    public static final int ptrHeaderBackground = 0x7f01008a;
    public static final int ptrHeaderSubTextColor = 0x7f01008c;
    public static final int ptrHeaderTextAppearance = 0x7f010093;
    public static final int ptrHeaderTextColor = 0x7f01008b;
    public static final int ptrListViewExtrasEnabled = 0x7f010097;
    public static final int ptrMode = 0x7f01008d;
    public static final int ptrOverScroll = 0x7f010092;
    public static final int ptrRefreshableViewBackground = 0x7f010089;
    public static final int ptrRotateDrawableWhilePulling = 0x7f010098;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010096;
    public static final int ptrShowIndicator = 0x7f01008e;
    public static final int ptrSubHeaderTextAppearance = 0x7f010094;
    public static final int queryHint = 0x7f0100a3;
    public static final int roundHeight = 0x7f01009d;
    public static final int roundWidth = 0x7f01009c;
    public static final int scaleDownGravity = 0x7f010080;
    /**
     * The eleven search ids from searchDropdownBackground to searchViewVoiceIcon run contiguously
     * from 0x003b to 0x0045.
     */
    public static final int searchDropdownBackground = 0x7f01003b;
    public static final int searchResultListItemHeight = 0x7f01003c;
    public static final int searchViewAutoCompleteTextView = 0x7f01003d;
    public static final int searchViewCloseIcon = 0x7f01003e;
    public static final int searchViewEditQuery = 0x7f01003f;
    public static final int searchViewEditQueryBackground = 0x7f010040;
    public static final int searchViewGoIcon = 0x7f010041;
    public static final int searchViewSearchIcon = 0x7f010042;
    public static final int searchViewTextField = 0x7f010043;
    public static final int searchViewTextFieldRight = 0x7f010044;
    public static final int searchViewVoiceIcon = 0x7f010045;
    public static final int selectableItemBackground = 0x7f010046;
    public static final int showAsAction = 0x7f010085;
    public static final int showDividers = 0x7f010083;
    public static final int show_mode = 0x7f010001;
    public static final int speed = 0x7f01000e;
    public static final int spinnerDropDownItemStyle = 0x7f010047;
    public static final int spinnerMode = 0x7f0100a5;
    public static final int spinnerStyle = 0x7f010048;
    public static final int src = 0x7f0100a1;
    public static final int subtitle = 0x7f010054;
    public static final int subtitleTextStyle = 0x7f010056;
    /**
     * The twelve swipe attributes use 0x0002 to 0x000d, with swipeOpenOnLongPress lowest at 0x0002
     * and swipeDrawableUnchecked highest at 0x000d; speed, pause and autoStart follow at 0x000e,
     * 0x000f and 0x0010.
     */
    public static final int swipeActionLeft = 0x7f01000a;
    public static final int swipeActionRight = 0x7f01000b;
    public static final int swipeAnimationTime = 0x7f010003;
    public static final int swipeBackView = 0x7f010008;
    public static final int swipeCloseAllItemsWhenMoveList = 0x7f010006;
    public static final int swipeDrawableChecked = 0x7f01000c;
    public static final int swipeDrawableUnchecked = 0x7f01000d;
    public static final int swipeFrontView = 0x7f010007;
    public static final int swipeMode = 0x7f010009;
    public static final int swipeOffsetLeft = 0x7f010004;
    public static final int swipeOffsetRight = 0x7f010005;
    public static final int swipeOpenOnLongPress = 0x7f010002;
    public static final int textAllCaps = 0x7f01007b;
    public static final int textAppearanceLargePopupMenu = 0x7f010049;
    public static final int textAppearanceListItem = 0x7f01004a;
    public static final int textAppearanceListItemSmall = 0x7f01004b;
    public static final int textAppearanceSearchResultSubtitle = 0x7f01004c;
    public static final int textAppearanceSearchResultTitle = 0x7f01004d;
    public static final int textAppearanceSmallPopupMenu = 0x7f01004e;
    /**
     * textColor and textSize take 0x00b0 and 0x00b1, directly before lineColor, gridColor and
     * lineWidth at 0x00b2 to 0x00b4 and the password ids.
     */
    public static final int textColor = 0x7f0100b0;
    public static final int textColorSearchUrl = 0x7f01004f;
    public static final int textSize = 0x7f0100b1;
    public static final int title = 0x7f010050;
    public static final int titleTextStyle = 0x7f010055;
    public static final int type = 0x7f010051;
    public static final int unselectedAlpha = 0x7f01007c;
    public static final int unselectedSaturation = 0x7f01007d;
    public static final int unselectedScale = 0x7f01007e;
    /**
     * The window attributes fill 0x0063 to 0x0069; initialActivityCount and
     * expandActivityOverflowButtonDrawable take the next two ids, 0x006a and 0x006b, just before
     * the banner block.
     */
    public static final int windowActionBar = 0x7f010063;
    public static final int windowActionBarOverlay = 0x7f010064;
    public static final int windowFixedHeightMajor = 0x7f010069;
    public static final int windowFixedHeightMinor = 0x7f010067;
    public static final int windowFixedWidthMajor = 0x7f010066;
    public static final int windowFixedWidthMinor = 0x7f010068;
    public static final int windowSplitActionBar = 0x7f010065;
}

/*
 * Holds fixed int tables for custom view attributes, laid out in the Android styleable pattern.
 * Each array lists ids, and each constant named Array_attr is the position of that attribute's id
 * within Array. A reader passes an array and then looks values up by these positions, so an
 * array's order and its index constants must change together. The groups cover a slide menu, a
 * seek arc, a smooth progress bar, a circular progress, list and pager effects, and three tab
 * strips.
 */
package top.newmusic;

/**
 * Only static constants, so nothing is computed at run time.
 */
public final class Styleable {

    /**
     * Indices 0 to 7 map one to one onto the eight entries of the SlideMenu array;
     * SlideMenu_interpolator = 7 selects the last.
     */
    public static final int SlideMenu_primaryShadowWidth = 0;
    public static final int SlideMenu_secondaryShadowWidth = 1;
    public static final int SlideMenu_primaryShadowDrawable = 2;
    public static final int SlideMenu_secondaryShadowDrawable = 3;
    public static final int SlideMenu_edgeSlide = 4;
    public static final int SlideMenu_edgeSlideWidth = 5;
    public static final int SlideMenu_slideDirection = 6;
    public static final int SlideMenu_interpolator = 7;
    /**
     * Indexes the separate one-entry SlideMenu_Layout array, not SlideMenu. Several constants
     * share the value 0, so each must be used with its own array.
     */
    public static final int SlideMenu_Layout_layout_role = 0;
    /**
     * Eight ids in index order. A new id belongs at the end with index 8; inserting it elsewhere
     * would shift existing lookups.
     */
    public static final int[] SlideMenu = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
    };
    /**
     * One-entry array, paired only with SlideMenu_Layout_layout_role.
     */
    public static final int[] SlideMenu_Layout = {
            0x7f010001
    };
    /**
     * SeekArc uses indices 0 through 14, fifteen in all, matching its array length;
     * SeekArc_sweepAngle = 8 reads the ninth id.
     */
    public static final int SeekArc_thumb = 0;
    public static final int SeekArc_thumbOffset = 1;
    public static final int SeekArc_max = 2;
    public static final int SeekArc_progressWidth = 3;
    public static final int SeekArc_arcWidth = 4;
    public static final int SeekArc_progress = 5;
    public static final int SeekArc_rotation = 6;
    public static final int SeekArc_startAngle = 7;
    public static final int SeekArc_sweepAngle = 8;
    public static final int SeekArc_arcColor = 9;
    public static final int SeekArc_progressColor = 10;
    public static final int SeekArc_roundEdges = 11;
    public static final int SeekArc_touchInside = 12;
    public static final int SeekArc_clockwise = 13;
    public static final int SeekArc_enabled = 14;
    /**
     * Indexes the one-entry SeekArcTheme array, a table separate from SeekArc.
     */
    public static final int SeekArcTheme_seekArcStyle = 0;
    /**
     * Fifteen entries, in the same order as indices 0 to 14 above.
     */
    public static final int[] SeekArc = {
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
            0x7f010016, 0x7f010017, 0x7f010018
    };
    public static final int[] SeekArcTheme = {
            0x7f010019
    };
    /**
     * SmoothProgressBar indices run from 0 to 15 over sixteen ids; SmoothProgressBar_spb_colors =
     * 11 reads the twelfth.
     */
    public static final int SmoothProgressBar_spbStyle = 0;
    public static final int SmoothProgressBar_spb_color = 1;
    public static final int SmoothProgressBar_spb_stroke_width = 2;
    public static final int SmoothProgressBar_spb_stroke_separator_length = 3;
    public static final int SmoothProgressBar_spb_sections_count = 4;
    public static final int SmoothProgressBar_spb_speed = 5;
    public static final int SmoothProgressBar_spb_progressiveStart_speed = 6;
    public static final int SmoothProgressBar_spb_progressiveStop_speed = 7;
    public static final int SmoothProgressBar_spb_interpolator = 8;
    public static final int SmoothProgressBar_spb_reversed = 9;
    public static final int SmoothProgressBar_spb_mirror_mode = 10;
    public static final int SmoothProgressBar_spb_colors = 11;
    public static final int SmoothProgressBar_spb_progressiveStart_activated = 12;
    public static final int SmoothProgressBar_spb_background = 13;
    public static final int SmoothProgressBar_spb_generate_background_with_colors = 14;
    public static final int SmoothProgressBar_spb_gradients = 15;
    /**
     * Sixteen entries; the last row holds the ids for indices 12 to 15.
     */
    public static final int[] SmoothProgressBar = {
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
            0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025,
            0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029
    };
    /**
     * The single CircularProgress attribute sits at index 0 of a one-entry array.
     */
    public static final int CircularProgress_borderWidth = 0;
    public static final int[] CircularProgress = {
            0x7f01002a
    };
    /**
     * JazzyListView uses indices 0 to 4 for its five ids.
     */
    public static final int JazzyListView_effect = 0;
    public static final int JazzyListView_only_animate_new_items = 1;
    public static final int JazzyListView_only_animate_fling = 2;
    public static final int JazzyListView_simulate_grid_with_list = 3;
    public static final int JazzyListView_max_velocity = 4;
    public static final int[] JazzyListView = {
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033
    };
    /**
     * JazzyViewPager uses indices 0 to 3 for its four ids; JazzyViewPager_outlineColor = 3 reads
     * the last.
     */
    public static final int JazzyViewPager_style = 0;
    public static final int JazzyViewPager_fadeEnabledX = 1;
    public static final int JazzyViewPager_outlineEnabled = 2;
    public static final int JazzyViewPager_outlineColor = 3;
    public static final int[] JazzyViewPager = {
            0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e
    };
    /**
     * PagerSlidingTabStrip uses indices 0 to 10 for eleven ids.
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    /**
     * Eleven entries; the last row holds the ids for indices 8 to 10.
     */
    public static final int[] PagerSlidingTabStrip = {
            0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a,
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e,
            0x7f01003f, 0x7f010040, 0x7f010041
    };
    /**
     * SwipeyTabs uses indices 0 to 2 for three ids.
     */
    public static final int SwipeyTabs_bottomBarColor = 0;
    public static final int SwipeyTabs_bottomBarHeight = 1;
    public static final int SwipeyTabs_tabIndicatorHeight = 2;
    public static final int[] SwipeyTabs = {
            0x7f010034, 0x7f010035, 0x7f010036
    };
    /**
     * stl_SmartTabLayout is the largest group, with indices 0 to 28 for twenty-nine ids;
     * stl_titleOffset = 27 reads the twenty-eighth.
     */
    public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0;
    public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 1;
    public static final int stl_SmartTabLayout_stl_indicatorInFront = 2;
    public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 3;
    public static final int stl_SmartTabLayout_stl_indicatorGravity = 4;
    public static final int stl_SmartTabLayout_stl_indicatorColor = 5;
    public static final int stl_SmartTabLayout_stl_indicatorColors = 6;
    public static final int stl_SmartTabLayout_stl_indicatorThickness = 7;
    public static final int stl_SmartTabLayout_stl_indicatorWidth = 8;
    public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 9;
    public static final int stl_SmartTabLayout_stl_overlineColor = 10;
    public static final int stl_SmartTabLayout_stl_overlineThickness = 11;
    public static final int stl_SmartTabLayout_stl_underlineColor = 12;
    public static final int stl_SmartTabLayout_stl_underlineThickness = 13;
    public static final int stl_SmartTabLayout_stl_dividerColor = 14;
    public static final int stl_SmartTabLayout_stl_dividerColors = 15;
    public static final int stl_SmartTabLayout_stl_dividerThickness = 16;
    public static final int stl_SmartTabLayout_stl_defaultTabBackground = 17;
    public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 18;
    public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 19;
    public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 20;
    public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 21;
    public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 22;
    public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 23;
    public static final int stl_SmartTabLayout_stl_customTabTextViewId = 24;
    public static final int stl_SmartTabLayout_stl_distributeEvenly = 25;
    public static final int stl_SmartTabLayout_stl_clickable = 26;
    public static final int stl_SmartTabLayout_stl_titleOffset = 27;
    public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 28;
    /**
     * Twenty-nine entries: six full rows cover indices 0 to 23, the next row covers 24 to 26, and
     * the last row covers 27 and 28.
     */
    public static final int[] stl_SmartTabLayout = {
            0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
            0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049,
            0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d,
            0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051,
            0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
            0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059,
            0x7f01005a, 0x7f01005b, 0x7f01005c,
            0x7f01005d, 0x7f01005e
    };


}

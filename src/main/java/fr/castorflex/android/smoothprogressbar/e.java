/*
 * Maps attribute names to int resource ids, held as static fields of a final class with no
 * behaviour of its own. Most fields are initialised inline, which makes them compile-time
 * constants that javac copies into any class that reads them, so a changed value reaches callers
 * only after they are recompiled. spbStyle alone is a blank final assigned in the static
 * initialiser, so callers read it from this class at run time, and the first read runs that
 * initialiser. Declaration order does not follow value order, so finding a neighbouring or free id
 * means scanning every field.
 */
package fr.castorflex.android.smoothprogressbar;

/**
 * Attribute resource ids.
 */
public final class e {
    /**
     * The public constructor lets callers make instances, though there is no instance state; every
     * field is static and reached through the class name.
     */
    public e(){}
    /**
     * Values given as int literals make each such field a constant expression, usable as a switch
     * case label, unlike spbStyle.
     */
    public static final int max=2130771980;
    public static final int progressColor=2130771988;
    public static final int progressWidth=2130771981;
    public static final int touchInside=2130771990;
    public static final int effect=2130772015;
    public static final int sweepAngle=2130771986;

    public static final int tabIndicatorHeight=2130772022;


    /**
     * Declared without a value, so Java requires the static block to assign it exactly once; since
     * it is not a constant expression, it cannot be a switch case label and is never inlined into
     * callers.
     */
    public static final int spbStyle;
    public static final int spb_mirror_mode=2130772004;

    /**
     * stl_ ids span 2130772034 to 2130772062 but are spread through the file rather than kept
     * together.
     */
    public static final int stl_indicatorColor=2130772039;
    public static final int stl_titleOffset=2130772061;
    public static final int stl_indicatorCornerRadius=2130772043;
    public static final int stl_indicatorThickness=2130772041;

    public static final int max_velocity=2130772019;
    public static final int slideDirection=2130771976;
    public static final int stl_indicatorWidth=2130772042;
    public static final int progress=2130771983;
    public static final int enabled=2130771992;
    public static final int slideMenuStyle=2130771968;

    public static final int pstsScrollOffset=2130772030;

    public static final int stl_customTabTextViewId=2130772058;
    public static final int stl_customTabTextLayoutId=2130772057;

    public static final int stl_defaultTabTextMinWidth=2130772056;
    public static final int stl_clickable=2130772060;
    public static final int stl_underlineThickness=2130772047;
    public static final int stl_defaultTabBackground=2130772051;
    public static final int stl_defaultTabTextHorizontalPadding=2130772055;
    public static final int stl_defaultTabTextAllCaps=2130772052;

    public static final int style=2130772011;



    /**
     * layout_role through edgeSlideWidth run 2130771969 to 2130771975 in steps of one, right after
     * slideMenuStyle 2130771968, and slideDirection, declared above, takes the next id,
     * 2130771976.
     */
    public static final int layout_role=2130771969;
    public static final int primaryShadowWidth=2130771970;
    public static final int secondaryShadowWidth=2130771971;
    public static final int primaryShadowDrawable=2130771972;
    public static final int secondaryShadowDrawable=2130771973;
    public static final int edgeSlide=2130771974;
    public static final int edgeSlideWidth=2130771975;
    public static final int pstsTabBackground=2130772031;

    public static final int spb_background=2130772007;
    public static final int spb_generate_background_with_colors=2130772008;
    public static final int borderWidth=2130772010;
    public static final int fadeEnabledX=2130772012;
    public static final int stl_dividerThickness=2130772050;


    public static final int outlineEnabled=2130772013;
    public static final int outlineColor=2130772014;
    public static final int stl_dividerColors=2130772049;
    public static final int stl_overlineThickness=2130772045;

    public static final int stl_dividerColor=2130772048;
    public static final int stl_defaultTabTextSize=2130772054;
    public static final int stl_indicatorColors=2130772040;

    public static final int only_animate_fling=2130772017;
    public static final int simulate_grid_with_list=2130772018;
    public static final int only_animate_new_items=2130772016;

    public static final int stl_indicatorWithoutPadding=2130772035;
    public static final int stl_distributeEvenly=2130772059;
    public static final int stl_indicatorInterpolation=2130772037;
    public static final int pstsTabPaddingLeftRight=2130772029;
    public static final int stl_indicatorGravity=2130772038;
    public static final int stl_indicatorInFront=2130772036;
    public static final int pstsDividerPadding=2130772028;
    public static final int stl_underlineColor=2130772046;
    public static final int stl_indicatorAlwaysInCenter=2130772034;
    public static final int arcWidth=2130771982;
    public static final int rotation=2130771984;

    public static final int bottomBarHeight=2130772021;
    public static final int bottomBarColor=2130772020;
    public static final int arcColor=2130771987;
    public static final int roundEdges=2130771989;
    public static final int interpolator=2130771977;
    public static final int seekArcStyle=2130771993;
    /**
     * spb_sections_count through spb_reversed hold consecutive ids 2130771998 to 2130772003, and
     * spb_mirror_mode, declared above, takes the next one, 2130772004.
     */
    public static final int spb_sections_count=2130771998;
    public static final int spb_speed=2130771999;
    public static final int spb_progressiveStart_speed=2130772000;
    public static final int spb_progressiveStop_speed=2130772001;
    public static final int spb_interpolator=2130772002;
    public static final int spb_reversed=2130772003;

    public static final int spb_gradients=2130772009;

    public static final int thumbOffset=2130771979;


    public static final int pstsDividerColor=2130772025;
    public static final int pstsTextAllCaps=2130772033;

    public static final int clockwise=2130771991;
    public static final int pstsIndicatorColor=2130772023;
    public static final int pstsIndicatorHeight=2130772026;
    public static final int pstsShouldExpand=2130772032;
    public static final int pstsUnderlineColor=2130772024;
    public static final int pstsUnderlineHeight=2130772027;
    public static final int spb_color=2130771995;
    public static final int spb_colors=2130772005;
    public static final int spb_progressiveStart_activated=2130772006;
    public static final int spb_stroke_separator_length=2130771997;
    public static final int spb_stroke_width=2130771996;
    public static final int startAngle=2130771985;
    public static final int stl_defaultTabTextColor=2130772053;
    public static final int stl_drawDecorationAfterTab=2130772062;
    public static final int stl_overlineColor=2130772044;
    public static final int thumb=2130771978;

    static {
        // Runs once when the class is first initialised and is the only place spbStyle gets its
        // value, 2130771994, which lies between seekArcStyle 2130771993 and spb_color 2130771995.
        spbStyle=2130771994;
    }
}

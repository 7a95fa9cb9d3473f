/*
 * Holds dimension resource ids; the two spb_ defaults are blank finals set in the static block and
 * read at run time, while the actionbar ids are inline constants.
 */
package fr.castorflex.android.smoothprogressbar;

/**
 * Dimension resource ids.
 */
public final class h {

    public static final int spb_default_stroke_separator_length;

    public static final int spb_default_stroke_width;

    public static final int actionbar_dimen = 2131361794;
    public static final int actionbar_dimenl = 2131361795;

    static {
        spb_default_stroke_separator_length = 2131361792;
        spb_default_stroke_width = 2131361793;
    }
}

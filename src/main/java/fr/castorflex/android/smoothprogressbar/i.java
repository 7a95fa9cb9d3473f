/*
 * Holds integer resource ids; spb_default_sections_count is set in the static block, and
 * spb_default_interpolator is set inline.
 */
package fr.castorflex.android.smoothprogressbar;

/**
 * Integer resource ids.
 */
public final class i {

    public static final int spb_default_sections_count;

    public static final int spb_default_interpolator = 2131427329;

    static {
        spb_default_sections_count = 2131427328;
    }
}

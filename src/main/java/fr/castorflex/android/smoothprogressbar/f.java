/*
 * Holds three boolean resource ids, each a blank final given its value in the static block, so
 * callers read them at run time rather than inlining them.
 */
package fr.castorflex.android.smoothprogressbar;

/**
 * Boolean resource ids.
 */
public final class f {

    public static final int spb_default_mirror_mode;

    public static final int spb_default_progressiveStart_activated;

    public static final int spb_default_reversed;

    static {
        spb_default_mirror_mode = 2131492865;
        spb_default_progressiveStart_activated = 2131492866;
        spb_default_reversed = 2131492864;
    }
}

/*
 * Converts dp to pixels with the display metrics of res and truncates the result: 3 dp at density
 * 1.5 gives 4.
 */
package top.newmusic;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {
    public static int dpToPixels(Resources res, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                               dp, res.getDisplayMetrics());
    }
}

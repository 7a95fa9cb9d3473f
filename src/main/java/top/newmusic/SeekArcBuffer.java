package top.newmusic;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The arc drawn under the player's SeekArc that shows how much of the track has been buffered.
 * The player disables it, so it only displays progress and takes no touch.
 */
public class SeekArcBuffer extends SeekArc {
    public SeekArcBuffer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

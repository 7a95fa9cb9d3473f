package top.newmusic.com.twotoasters.jazzylistview.effects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView whose rows play an effect as they scroll into view (see JazzyHelper).
 */
public class JazzyListView extends ListView {
    private final JazzyHelper helper;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new JazzyHelper(context, attrs);
        setOnScrollListener(helper);
    }

    /**
     * Takes a position in R.array.listeffects; 0 turns the effect off.
     */
    public void setTransitionEffect(int effect) {
        helper.effect = effect;
    }
}

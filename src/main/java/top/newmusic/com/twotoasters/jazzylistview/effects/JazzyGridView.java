package top.newmusic.com.twotoasters.jazzylistview.effects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView whose cells play an effect as they scroll into view (see JazzyHelper).
 */
public class JazzyGridView extends GridView {
    private final JazzyHelper helper;

    public JazzyGridView(Context context, AttributeSet attrs) {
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

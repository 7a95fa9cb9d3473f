/*
 * Gives list and grid views an entry effect for rows as they scroll into view. The view registers
 * this object as its scroll listener, so the platform drives it through onScrollStateChanged and
 * onScroll. onScroll compares the newly visible position range with the range it saw last time,
 * and passes each row that was not visible before to animate with the side it came in from.
 * animate sets the row to the effect's start pose, then animates every touched property back to
 * its resting value. Two XML flags can limit the effect to rows never shown before, or to
 * scrolling done by a fling.
 */
package top.newmusic.com.twotoasters.jazzylistview.effects;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import top.newmusic.Styleable;

/**
 * Shared by JazzyListView and JazzyGridView: follows which rows are on screen and plays the chosen
 * effect on each row that comes into view. Effect numbers are positions in R.array.listeffects.
 */
class JazzyHelper implements AbsListView.OnScrollListener {
    /**
     * Values 0 to 14, in the same order as R.array.listeffects. animate's default case returns
     * without animating for any other value.
     */
    static final int STANDARD = 0, GROW = 1, CARDS = 2, CURL = 3, WAVE = 4, FAN = 5, TILT = 6,
            REVERSE_FLY = 7, ZIPPER = 8, FADE = 9, HELIX = 10, FLIP = 11, FLY = 12, SLIDE_IN = 13,
            TWIRL = 14;

    /**
     * Package-private so that setTransitionEffect on either wrapper view can change it at any
     * time; the next row to enter uses the new value.
     */
    int effect;
    private final boolean onlyNewItems;
    private final boolean onlyFling;
    /**
     * True only while the list is in SCROLL_STATE_FLING. An idle or touch-scroll state clears it.
     */
    private boolean flinging;
    /**
     * The range seen on the previous onScroll. It starts empty (0 to -1), so on the first call
     * every visible position counts as newly shown. lastEverShown only grows.
     */
    private int firstVisible = 0, lastVisible = -1, lastEverShown = -1;

    JazzyHelper(Context context, AttributeSet attrs) {
        // Unset attributes fall back to STANDARD and false. The TypedArray is recycled right after
        // the reads, so it is not kept.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.JazzyListView);
        effect = a.getInt(Styleable.JazzyListView_effect, STANDARD);
        onlyNewItems = a.getBoolean(Styleable.JazzyListView_only_animate_new_items, false);
        onlyFling = a.getBoolean(Styleable.JazzyListView_only_animate_fling, false);
        a.recycle();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        flinging = scrollState == SCROLL_STATE_FLING;
    }

    @Override
    public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
        // Example: first=3 and visibleCount=5 give last=7. With a previous range of 2..6, only
        // position 7 is new and gets direction 1. With visibleCount=0, last=first-1 and the loop
        // does nothing.
        int last = first + visibleCount - 1;
        // When onlyFling is set and no fling is running, the loop runs no times. The range fields
        // below are still updated, so rows shown during a slow scroll are not animated later.
        for (int position = first; position <= last && (flinging || !onlyFling); position++) {
            boolean shown = position < firstVisible || position > lastVisible;
            // With onlyNewItems, a row above the old range that scrolls back in (position <=
            // lastEverShown) is skipped. Only positions past the furthest one reached are
            // animated.
            if (shown && (!onlyNewItems || position > lastEverShown)) {
                // Child indexes count from the first visible row, so position - first is the
                // on-screen child. A position past the last child returns null, and animate
                // ignores null.
                animate(view.getChildAt(position - first), position, position > lastVisible ? 1 : -1);
            }
        }
        firstVisible = first;
        lastVisible = last;
        lastEverShown = Math.max(lastEverShown, last);
    }

    /**
     * Puts the row in the effect's starting state and animates it back to its place. direction is
     * 1 for a row entering at the bottom, -1 at the top.
     */
    private void animate(View row, int position, int direction) {
        if (row == null || effect == STANDARD) {
            return;
        }
        int w = row.getWidth(), h = row.getHeight();
        // Cancels any animation still running on the row, so it does not end on stale values. Both
        // pivots go back to the centre because some cases move them, and the row view may have
        // been used for another position before.
        row.animate().cancel();
        row.setPivotX(w / 2f);
        row.setPivotY(h / 2f);
        switch (effect) {
            case GROW:
                row.setScaleX(0.01f);
                row.setScaleY(0.01f);
                break;
            case CARDS:
                // The card hinges on the edge nearest the viewport. Entering at the bottom
                // (direction 1), it pivots on its top edge, tips 90 degrees and sits one row
                // height lower.
                row.setPivotY(direction > 0 ? 0 : h);
                row.setRotationX(90 * direction);
                row.setTranslationY(h * direction);
                break;
            case CURL:
                row.setPivotX(0);
                row.setRotationY(90);
                break;
            case WAVE:
                row.setTranslationX(-w);
                break;
            case FAN:
                row.setPivotX(0);
                row.setPivotY(0);
                row.setRotation(70 * direction);
                break;
            case TILT:
                row.setRotationX(45 * direction);
                row.setScaleX(0.7f);
                row.setScaleY(0.55f);
                break;
            case REVERSE_FLY:
                row.setRotationX(-135 * direction);
                row.setTranslationY(-2 * h * direction);
                break;
            case ZIPPER:
                // Even positions come in from the left and odd positions from the right, so
                // neighbouring rows close like a zipper.
                row.setTranslationX(position % 2 == 0 ? -w : w);
                break;
            case FADE:
                row.setAlpha(0);
                break;
            case HELIX:
                row.setRotationY(180 * direction);
                break;
            case FLIP:
                row.setRotationX(-180 * direction);
                break;
            case FLY:
                row.setRotationX(135 * direction);
                row.setTranslationY(2 * h * direction);
                break;
            case SLIDE_IN:
                row.setTranslationY(h * direction);
                break;
            case TWIRL:
                row.setRotationX(80 * direction);
                row.setRotationY(70);
                row.setRotation(10);
                break;
            default:
                return;
        }
        // Sets every property that any case changes back to identity over 600 ms. This is why each
        // case only needs to set its start pose.
        row.animate().alpha(1).scaleX(1).scaleY(1).translationX(0).translationY(0)
                .rotation(0).rotationX(0).rotationY(0).setDuration(600).start();
    }
}

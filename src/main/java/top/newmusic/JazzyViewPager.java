/*
 * Reads the effect, fade and outline settings once from XML attributes, and only the effect can
 * change later. Each scroll callback takes the page at the left position and the one after it and
 * rewrites every transform property on both. A page therefore keeps nothing from an earlier
 * effect. When outlines are on, each ViewGroup child gets an outline overlay, tracked per view.
 */
package top.newmusic;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * ViewPager that turns, scales or slides the two pages beside the scroll position according to a
 * TransitionType. Adapters hand their page views over with setObjectForPosition; pages of other
 * adapters are found by where they are laid out.
 */
public class JazzyViewPager extends ViewPager {

    private TransitionType effect = TransitionType.Standard;
    private final boolean fadeEnabled;
    private final boolean outlineEnabled;
    private final int outlineColor;
    private final SparseArray<Object> objects = new SparseArray<Object>();
    private final HashMap<View, OutlineContainer> outlines = new HashMap<View, OutlineContainer>();

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.JazzyViewPager);
        // The style integer indexes TransitionType's declaration order, so reordering the enum
        // changes what layouts select, and a value past the last constant throws.
        effect = TransitionType.values()[a.getInt(Styleable.JazzyViewPager_style, 0)];
        fadeEnabled = a.getBoolean(Styleable.JazzyViewPager_fadeEnabledX, false);
        outlineEnabled = a.getBoolean(Styleable.JazzyViewPager_outlineEnabled, false);
        outlineColor = a.getColor(Styleable.JazzyViewPager_outlineColor, 0xFFFFFFFF);
        a.recycle();
    }

    public void setTransitionEffect(TransitionType effect) {
        // Null falls back to Standard, so transform's switch never sees a null effect.
        this.effect = effect == null ? TransitionType.Standard : effect;
    }

    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Children that are not ViewGroups get no outline.
        if (outlineEnabled && child instanceof ViewGroup) {
            OutlineContainer outline = new OutlineContainer(getContext(), outlineColor);
            ((ViewGroup) child).getOverlay().add(outline);
            outlines.put(child, outline);
        }
    }

    @Override
    public void removeView(View view) {
        outlines.remove(view);
        super.removeView(view);
    }

    /**
     * The page shown at this position: the one its adapter registered if still attached, else the
     * child laid out in that page's slot.
     */
    View findViewFromObject(int position) {
        Object object = objects.get(position);
        if (object instanceof View && ((View) object).getParent() == this) {
            return (View) object;
        }
        // One page slot is the inner width plus the page margin. With width 1080, no padding and
        // margin 20, a child at left 2200 rounds to position 2 (2200 / 1100).
        int slot = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        // A slot of 0 or less, as before the first layout, skips the search and returns null.
        for (int i = 0; slot > 0 && i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decor children are not pages and are skipped.
            if (!((LayoutParams) child.getLayoutParams()).isDecor
                    && Math.round((child.getLeft() - getPaddingLeft()) / (float) slot) == position) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        // offset runs from 0 to 1 as the left page leaves. At 0.25 the left page gets -0.25 and
        // the right page 0.75.
        transform(findViewFromObject(position), -offset);
        transform(findViewFromObject(position + 1), 1 - offset);
    }

    /**
     * Places a page that is p page widths right of the screen (-1 to 1, 0 is centred).
     */
    private void transform(View page, float p) {
        if (page == null) {
            return;
        }
        int w = page.getWidth(), h = page.getHeight();
        float abs = Math.abs(p);
        float rotationX = 0, rotationY = 0, rotation = 0, scaleX = 1, scaleY = 1, shift = 0;
        // With fading on, alpha falls with distance: 1 at the centre, 0.5 half a page away.
        float alpha = fadeEnabled ? 1 - abs : 1;
        page.setPivotX(w / 2f);
        page.setPivotY(h / 2f);
        switch (effect) {
            case Tablet:
                rotationY = 30 * p;
                break;
            case CubeIn:
            case CubeOut:
                // Each page hinges on the edge facing the other page: the right edge for the left
                // page, the left edge for the right one.
                page.setPivotX(p < 0 ? w : 0);
                rotationY = effect == TransitionType.CubeOut ? 90 * p : -90 * p;
                break;
            case FlipVertical:
            case FlipHorizontal:
                // Cancels the pager's own scroll so both pages turn in place. Past half a page,
                // alpha 0 hides the side that faces away.
                shift = -p * w;
                if (effect == TransitionType.FlipVertical) {
                    rotationX = -180 * p;
                } else {
                    rotationY = 180 * p;
                }
                alpha = abs < 0.5f ? alpha : 0;
                break;
            case Stack:
                // Only the page on the right is held in place, and the left one scrolls away
                // normally.
                shift = p > 0 ? -p * w : 0;
                break;
            case ZoomIn:
                // Half a page away a page is drawn at 75% size. ZoomOut below grows it to 125% and
                // fades it even with fading off.
                scaleX = scaleY = 1 - abs / 2;
                break;
            case ZoomOut:
                scaleX = scaleY = 1 + abs / 2;
                alpha = Math.min(alpha, 1 - abs);
                break;
            case RotateUp:
            case RotateDown:
                page.setPivotY(effect == TransitionType.RotateDown ? h : 0);
                rotation = effect == TransitionType.RotateDown ? 20 * p : -20 * p;
                break;
            case Accordion:
                page.setPivotX(p < 0 ? w : 0);
                // Half a page away the page is squeezed to half its width toward the hinge edge.
                scaleX = 1 - abs;
                break;
            default:
                break;
        }
        page.setTranslationX(shift);
        page.setRotationX(rotationX);
        page.setRotationY(rotationY);
        page.setRotation(rotation);
        page.setScaleX(scaleX);
        page.setScaleY(scaleY);
        page.setAlpha(alpha);
        OutlineContainer outline = outlines.get(page);
        if (outline != null) {
            outline.layout(0, 0, w, h);
            // A page part way across gets a fully opaque outline, while at 0 or a full page away
            // start() is called instead.
            if (abs > 0 && abs < 1) {
                outline.setOutlineAlpha(1);
            } else {
                outline.start();
            }
        }
    }
}

/*
 * Slides a content view sideways to uncover a menu on either side. addView sorts children into
 * content, primaryMenu and secondaryMenu by layout role, and layout pins the primary menu left and
 * the secondary right, so only the content's translationX moves afterwards. state holds where the
 * content should rest, targetOffset turns it into pixels, and slideTo reaches that at once or
 * through a ValueAnimator whose updates call setOffset. onInterceptTouchEvent claims a horizontal
 * drag unless a child under the finger scrolls itself, and onTouchEvent then moves the content and
 * snaps it on release.
 */
package me.evvedor.slidemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import me.evvedor.slidemenu.scroll.ScrollChecker;
import top.newmusic.Styleable;

/**
 * A layout whose content slides aside, by drag or by call, to show the primary menu on its left
 * or the secondary menu on its right. Each child takes its place from layout_role. The
 * slideDirection flags name the menus a drag may open (left: primary, right: secondary); with
 * edgeSlide a closed menu opens only from a drag that starts within edgeSlideWidth of its edge.
 */
public class SlideMenu extends ViewGroup implements ValueAnimator.AnimatorUpdateListener {
	/**
	 * Bit flags meant to be combined; the default slideDirection is both, 1 | 2 = 3.
	 */
	public static final int DIRECTION_LEFT = 1, DIRECTION_RIGHT = 2;
	/**
	 * These values double as layout_role values: 0 is content, 1 the primary menu, 2 the secondary
	 * menu.
	 */
	private static final int CLOSED = 0, PRIMARY = 1, SECONDARY = 2;

	private View content, primaryMenu, secondaryMenu;
	private int primaryShadowWidth, secondaryShadowWidth, edgeSlideWidth, slideDirection;
	private Drawable primaryShadow, secondaryShadow;
	/**
	 * dragging is true from the move that claims a drag until up or cancel, and while it is set
	 * onLayout leaves the offset alone.
	 */
	private boolean edgeSlide, dragging;
	private Interpolator interpolator;
	private ValueAnimator animator;
	/**
	 * state is the resting target, not the current position; during an animation or drag, offset
	 * lags behind it.
	 */
	private int state = CLOSED;
	// The content's translation: above 0 it shows the primary menu, below 0 the secondary one.
	private float offset, downX, downY, lastX;
	private final int touchSlop;

	public SlideMenu(Context context) {
		this(context, null);
	}

	public SlideMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SlideMenu, defStyle, 0);
		primaryShadowWidth = a.getDimensionPixelSize(Styleable.SlideMenu_primaryShadowWidth, 0);
		secondaryShadowWidth = a.getDimensionPixelSize(Styleable.SlideMenu_secondaryShadowWidth, 0);
		primaryShadow = a.getDrawable(Styleable.SlideMenu_primaryShadowDrawable);
		secondaryShadow = a.getDrawable(Styleable.SlideMenu_secondaryShadowDrawable);
		edgeSlide = a.getBoolean(Styleable.SlideMenu_edgeSlide, false);
		// The default edge width is 20dp in pixels, e.g. 40px at density 2.
		edgeSlideWidth = a.getDimensionPixelSize(Styleable.SlideMenu_edgeSlideWidth,
				(int) (20 * getResources().getDisplayMetrics().density));
		slideDirection = a.getInt(Styleable.SlideMenu_slideDirection, DIRECTION_LEFT | DIRECTION_RIGHT);
		int interpolatorId = a.getResourceId(Styleable.SlideMenu_interpolator, 0);
		// A resource id of 0 means the attribute is unset, so the decelerating default is used.
		interpolator = interpolatorId != 0 ? AnimationUtils.loadInterpolator(context, interpolatorId)
				: new DecelerateInterpolator();
		a.recycle();
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public boolean isOpen() {
		return state != CLOSED;
	}

	/** Opens the primary menu (the secondary one when there is no primary), or closes. */
	public void setOpen(boolean open, boolean animated) {
		// open with only a secondary menu gives SECONDARY; open with neither still sets SECONDARY,
		// and targetOffset then yields 0.
		slideTo(!open ? CLOSED : primaryMenu != null ? PRIMARY : SECONDARY, animated);
	}

	public void close(boolean animated) {
		setOpen(false, animated);
	}

	public void toggle(boolean animated) {
		setOpen(!isOpen(), animated);
	}

	private float targetOffset() {
		// A state whose menu is missing falls through to 0. For example, a 240px primary menu
		// gives +240, and a 300px secondary gives -300.
		if (state == PRIMARY && primaryMenu != null) return primaryMenu.getWidth();
		if (state == SECONDARY && secondaryMenu != null) return -secondaryMenu.getWidth();
		return 0;
	}

	private void slideTo(int newState, boolean animated) {
		// state must be set first, because targetOffset reads it.
		state = newState;
		// Cancelling first stops an older animation from writing offset alongside the new one.
		if (animator != null) animator.cancel();
		if (!animated) {
			setOffset(targetOffset());
			return;
		}
		// Starting from the current offset lets a reversal mid-slide continue from where the
		// content is.
		animator = ValueAnimator.ofFloat(offset, targetOffset());
		animator.setInterpolator(interpolator);
		animator.setDuration(300);
		animator.addUpdateListener(this);
		animator.start();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		setOffset((Float) animation.getAnimatedValue());
	}

	private void setOffset(float value) {
		offset = value;
		if (content != null) content.setTranslationX(value);
		// Only the menu on the uncovered side is visible; at offset 0 both are invisible.
		if (primaryMenu != null) primaryMenu.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
		if (secondaryMenu != null) secondaryMenu.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
		// Redraws so dispatchDraw moves the shadow to the content's new edge.
		invalidate();
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Params that are not this class's LayoutParams count as content.
		int role = params instanceof LayoutParams ? ((LayoutParams) params).role : CLOSED;
		if (role == PRIMARY) primaryMenu = child;
		else if (role == SECONDARY) secondaryMenu = child;
		else content = child;
		// Menus go below the content, which is drawn last and so lies on top of them.
		super.addView(child, role == CLOSED ? -1 : 0, params);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int width = MeasureSpec.getSize(widthSpec), height = MeasureSpec.getSize(heightSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The content is forced to the full width, while each menu's width resolves from its
			// own layout width against the parent spec. Every child gets the exact full height.
			int childWidth = child == content ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
					: getChildMeasureSpec(widthSpec, 0, child.getLayoutParams().width);
			child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The secondary menu is right-aligned, e.g. a width of 1080 and a 300px menu give left
			// = 780.
			int left = child == secondaryMenu ? r - l - child.getMeasuredWidth() : 0;
			child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
		}
		// After a layout, menu widths may have changed, so the offset snaps to the current target
		// unless a drag or animation is driving it.
		if (!dragging && (animator == null || !animator.isRunning())) setOffset(targetOffset());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (content == null) return;
		// The shadow is drawn after the children so it lies over them, at the translated content
		// edges with offset truncated to int.
		int left = content.getLeft() + (int) offset, right = content.getRight() + (int) offset;
		if (offset > 0 && primaryShadow != null) {
			primaryShadow.setBounds(left - primaryShadowWidth, 0, left, getHeight());
			primaryShadow.draw(canvas);
		} else if (offset < 0 && secondaryShadow != null) {
			secondaryShadow.setBounds(right, 0, right + secondaryShadowWidth, getHeight());
			secondaryShadow.draw(canvas);
		}
	}

	private boolean onContent(float x) {
		// Hit-tests against the content's translated bounds, so an open content's visible strip
		// counts.
		return content != null && x >= content.getLeft() + offset && x < content.getRight() + offset;
	}

	private boolean canSlide(float dx) {
		// When open, a drag either way is allowed, so the content can always be dragged closed.
		if (isOpen()) return true;
		// A rightward drag (dx > 0) reveals the primary menu. With edgeSlide and an edgeSlideWidth
		// of 40, a drag starting at x 30 qualifies and one at 50 does not.
		if (dx > 0) return primaryMenu != null && (slideDirection & DIRECTION_LEFT) != 0
				&& (!edgeSlide || downX <= edgeSlideWidth);
		return secondaryMenu != null && (slideDirection & DIRECTION_RIGHT) != 0
				&& (!edgeSlide || downX >= getWidth() - edgeSlideWidth);
	}

	/** Whether a view under (x, y), in v's coordinates, keeps a horizontal swipe of dx. */
	private boolean childScrolls(View v, int dx, float x, float y) {
		// An open nested SlideMenu keeps the swipe so it can close first.
		if (v != this && v instanceof SlideMenu && ((SlideMenu) v).isOpen()) return true;
		ScrollChecker checker = ScrollChecker.forView(v);
		// An open menu asks canScrollBack, and a closed one asks canScroll, for the same dx.
		if (checker != null && (isOpen() ? checker.canScrollBack(v, dx) : checker.canScroll(v, dx))) return true;
		if (!(v instanceof ViewGroup)) return false;
		ViewGroup group = (ViewGroup) v;
		// Children are walked last to first, topmost drawn first; only visible children containing
		// the point are searched, recursively.
		for (int i = group.getChildCount() - 1; i >= 0; i--) {
			View child = group.getChildAt(i);
			// Maps the point into the child's coordinates, taking the parent's scroll and the
			// child's translation into account.
			float cx = x + v.getScrollX() - child.getLeft() - child.getTranslationX();
			float cy = y + v.getScrollY() - child.getTop() - child.getTranslationY();
			if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
					&& cy < child.getHeight() && childScrolls(child, dx, cx, cy)) return true;
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX(), dx = x - downX;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = x;
				downY = ev.getY();
				dragging = false;
				// An open menu's content takes the whole gesture: a tap closes, a drag moves it.
				return isOpen() && onContent(x);
			case MotionEvent.ACTION_MOVE:
				// A drag is claimed only past the touch slop, more horizontal than vertical,
				// allowed by canSlide, and not kept by a scrolling child at the down point.
				if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && canSlide(dx)
						&& !childScrolls(this, (int) dx, downX, downY)) {
					dragging = true;
					lastX = x;
					// Keeps ancestors from taking the rest of this gesture.
					if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
					return true;
				}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = x;
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Reached when no child consumed the down event. Unlike the intercept path, there
				// is no vertical or child-scroll check here.
				if (!dragging && Math.abs(x - downX) > touchSlop && canSlide(x - downX)) {
					dragging = true;
					lastX = x;
				}
				if (dragging) {
					// The finger takes over from any running slide.
					if (animator != null) animator.cancel();
					float max = primaryMenu != null ? primaryMenu.getWidth() : 0;
					float min = secondaryMenu != null ? -secondaryMenu.getWidth() : 0;
					// Clamped between the menus' widths: with a 240px primary menu, offset 200
					// moved by +80 gives 280, clamped to 240.
					setOffset(Math.max(min, Math.min(max, offset + x - lastX)));
					lastX = x;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					// A drag past half a menu's width opens it; a shorter one falls back closed.
					float width = offset > 0 ? primaryMenu.getWidth() : offset < 0 ? secondaryMenu.getWidth() : 0;
					// With a 240px primary menu, offset 100 is at most 120 and closes; offset 130
					// opens the primary menu.
					slideTo(Math.abs(offset) <= width / 2 ? CLOSED : offset > 0 ? PRIMARY : SECONDARY, true);
				} else if (isOpen() && onContent(x)) {
					close(true);
				}
				dragging = false;
		}
		// Always true, so this view keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		// Children added without params fill the parent and, with role 0, become the content.
		return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	/** A child's layout params with its role: content, primaryMenu or secondaryMenu. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int role;

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SlideMenu_Layout);
			// An absent layout_role means content.
			role = a.getInt(Styleable.SlideMenu_Layout_layout_role, CLOSED);
			a.recycle();
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
			// Any other source keeps role 0, i.e. content.
			if (source instanceof LayoutParams) role = ((LayoutParams) source).role;
		}
	}
}

/*
 * Runs the main tabbed screen. onCreate sets up a JazzyViewPager with the transition effect chosen
 * by config.slideEffect, gives it a SwipeyPagerAdapter, binds a PagerSlidingTabStrip to it, and
 * wires the action bar icons to listeners that open or close the drawer or show the search dialog.
 * showSearchDialog builds a themed search box whose buttons pass the text field and dialog to
 * their listeners. The pager and action bar views live in static fields so other classes can reach
 * them; each onCreate overwrites them with the newest instance's views.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

public class SwipeyActivity extends allactivity {

	// swipe activity hooks
	String[] tabTitles;
	private PagerSlidingTabStrip tabStrip;
	private SwipeyPagerAdapter pagerAdapter;
	/**
	 * Static, so it holds the pager of the most recently created SwipeyActivity for every class in
	 * the package.
	 */
	static JazzyViewPager viewPager;
	boolean searchShown = false;

	/**
	 * Created with this activity during construction, before onCreate has run.
	 */
	private Handler handler = new ActivityMessageHandler(SwipeyActivity.this);

	// shows the search dialog
	void showSearchDialog(Boolean enableDarkMode) {
		// Builds and shows the search dialog; a null enableDarkMode throws when it is compared
		// with false further down.
		final Dialog dialog = new Dialog(SwipeyActivity.this);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the layout draw its own edges instead of the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.search);

		// set search textbox settings
		final EditText edtSearch = (EditText) dialog.findViewById(R.id.edtSearchbox);

		edtSearch.setTypeface(config.appFont);
		edtSearch.requestFocus();

		// Focus is requested first, and the runnable receives the field 200 ms later, giving the
		// dialog time to appear; the show listener set below gets the same field.
		edtSearch.postDelayed(new FeedSearchKeyboardRunnable(SwipeyActivity.this, edtSearch), 200);

		// set search button settings
		Button btnSearch = (Button) dialog.findViewById(R.id.btnSearch);
		btnSearch.setTypeface(config.appFont);
		if (config.themeGradientMode.equals("noshow")) {
			btnSearch.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(btnSearch, config.gradientColorStart, config.gradientColorEnd);
		}
		btnSearch.setTextColor(config.textColor);
		// The search listener receives the text field and the dialog, so it reads the query itself
		// and can close the dialog.
		btnSearch.setOnClickListener(new SearchClickListener(SwipeyActivity.this, edtSearch, dialog));

		// set cancel button settings
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		btnCancel.setTypeface(config.appFont);
		if (config.themeGradientMode.equals("noshow")) {
			btnCancel.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(btnCancel, config.gradientColorStart, config.gradientColorEnd);
		}
		btnCancel.setTextColor(config.textColor);
		btnCancel.setOnClickListener(new SearchCancelListener(SwipeyActivity.this, dialog));

		// bg settings
		LinearLayout lytBg = (LinearLayout) dialog.findViewById(R.id.allsearchzone);
		// Light mode pairs black text with the searchinput drawable, dark mode pairs white text
		// with searchinputwhite.
		if (enableDarkMode == false) { // white
			lytBg.setBackgroundColor(config.whiteColor);
			edtSearch.setTextColor(config.blackColor);
			edtSearch.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchinput));
		} else { // black
			lytBg.setBackgroundColor(config.blackColor);
			edtSearch.setTextColor(config.whiteColor);
			edtSearch.setBackgroundDrawable(getResources().getDrawable(R.drawable.searchinputwhite));
		}

		// title settings
		LinearLayout lytTitle = (LinearLayout) dialog.findViewById(R.id.optionstitle);
		// title layout color
		if (config.themeGradientMode.equals("noshow")) {
			lytTitle.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(lytTitle, config.gradientColorStart, config.gradientColorEnd);
		}
		// title text
		TextView title = (TextView) dialog.findViewById(R.id.Otitle);
		title.setTextColor(config.textColor);
		title.setTypeface(config.appFont);

		// set close button settings
		ImageView imgDismiss = (ImageView) dialog.findViewById(R.id.dismiss);
		if (config.iconBlackWhite.equals("white")) {
			imgDismiss.setImageResource(R.drawable.close);
		} else {
			imgDismiss.setImageResource(R.drawable.closeblack);
		}
		imgDismiss.setOnClickListener(new CancelDialogListener(SwipeyActivity.this, dialog));

		// Set before show() so it is in place when the dialog first appears.
		dialog.setOnShowListener(new FeedSearchKeyboardOnShowListener(this, edtSearch));
		dialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabs);

		viewPager = (JazzyViewPager) findViewById(R.id.viewpager);
		// The pager's transition effect is looked up from the index stored in config.slideEffect.
		viewPager.setTransitionEffect(config.getSlideEffectType(config.slideEffect));
		viewPager.setPageMargin(0); 
		viewPager.setBackgroundColor(config.blackColor);

		tabTitles = getResources().getStringArray(R.array.my_apps);

		// Tab 4's adapter over config.tab4Posts exists before its page does, so the right menu's
		// filters can load into it while the pager has not made that page yet.
		SwipeyFragment.tab4Adapter = new AudioAdapter(config.tab4Posts);
		pagerAdapter = new SwipeyPagerAdapter(SwipeyActivity.this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		// Keeps two pages on each side of the current one alive, so with page 0 shown pages 1 and
		// 2 are created as well and kept when swiping among them.
		viewPager.setOffscreenPageLimit(2);

		viewPager.setCurrentItem(0);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.maintabs);
		tabStrip.setViewPager(viewPager);
		// The strip's colors, indicator height and text size are fixed literals, not config theme
		// values; shouldExpand stretches the tabs across the strip's full width.
		tabStrip.setBackgroundColor(Color.parseColor("#ff0000"));
		tabStrip.setTypeface(config.appFont, Typeface.BOLD);
		tabStrip.setIndicatorColor(Color.parseColor("#6FCCFF"));
		tabStrip.setIndicatorHeight(8);
		tabStrip.setTextColor(Color.parseColor("#ffffff"));
		tabStrip.setTextSize(30);
		tabStrip.setShouldExpand(true);

		actionBar = (LinearLayout) findViewById(R.id.actionBar);
		actionBar.setBackgroundColor(config.themeColor);

		titleView = (TextView) findViewById(R.id.max_title);
		titleView.setTypeface(config.appFont);
		
		// penButton and newPostButton look up the same btnNewPost view, so the pen icon set
		// through penButton and the drawer listener on newPostButton end up on one button.
		penButton = (ImageView) findViewById(R.id.btnNewPost);
		newPostButton = (ImageView)findViewById(R.id.btnNewPost);
		newPostButton.setOnClickListener(new OpenDrawerListener(SwipeyActivity.this));
		
		searchButton = (ImageView) findViewById(R.id.btnSearch);
		searchButton.setOnClickListener(new ShowSearchDialogListener(SwipeyActivity.this));

		ImageView drawerIndicator = (ImageView) findViewById(R.id.drawer_indicator);
		ImageView lastnewsIndicator = (ImageView) findViewById(R.id.btnCategories);
		lastnewsIndicator.setOnClickListener(new OpenDrawerButtonListener(SwipeyActivity.this));
		final Resources resources = getResources();
		// The drawer indicator is drawn by a DrawerIconDrawable built in code rather than from an
		// image resource.
		drawerIcon = new DrawerIconDrawable(resources);
		drawerIcon.setColor(Color.parseColor("#FFFFFF"));
		drawerIndicator.setImageDrawable(drawerIcon);
		drawerIndicator.setOnClickListener(new CloseDrawerListener(SwipeyActivity.this));

		// The color chosen here replaces the one set just above, so the drawer icon always ends up
		// matching iconBlackWhite.
		if (config.iconBlackWhite.equals("white")) {
			lastnewsIndicator.setImageResource(R.drawable.categories);
			penButton.setImageResource(R.drawable.pen);
			drawerIcon.setColor(Color.parseColor("#ffffff"));
		} else {
			lastnewsIndicator.setImageResource(R.drawable.categoriesblack);
			penButton.setImageResource(R.drawable.penblack);
			drawerIcon.setColor(Color.parseColor("#000000"));
		}

	}

	/**
	 * These static views are written by each onCreate and keep pointing at the latest instance's
	 * views.
	 */
	static TextView titleView;
	static LinearLayout actionBar;
	static ImageView searchButton;
	static ImageView penButton;
	static DrawerIconDrawable drawerIcon;
	static ImageView newPostButton;
}

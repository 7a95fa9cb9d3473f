/*
 * Shows the settings screen: onCreate styles every header, spinner, toggle and button from shared
 * config values and attaches one listener object per control, each built with this activity.
 * Spinners take their entries from string-array resources and their starting position from an
 * index stored in config, toggles take their state from config flags, and config.nightStudyValue
 * picks light or dark colors for the page. The reset icon's dialog is built in showResetDialog,
 * whose buttons hand the dialog to their listeners. reloadActivity rebuilds the screen so changed
 * config values are read again, and exitWithAnimation closes it with a fade.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

public class Settings extends allactivity {

	// spinner items arrays
	static String[] slideEffects;
	/**
	 * All four arrays are static and package-visible and are refilled from resources on each
	 * onCreate, so other classes in the package can read the current entries without a Settings
	 * instance.
	 */
	static String[] listEffects;
	static String[] checkTimers;
	static String[] interpolators;

	/**
	 * Builds and shows the reset confirmation dialog; enableDarkMode is unboxed, so passing null
	 * throws NullPointerException. The yes, no and close controls each get a listener holding this
	 * activity and the dialog, and those listeners decide what resetting and dismissing do.
	 */
	void showResetDialog(Boolean enableDarkMode) {
		final Dialog dialog = new Dialog(Settings.this);
		// The no-title feature has to be requested before setContentView, since Android throws
		// once content has been added to the window.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.resetallsettings);

		// set yes button settings
		Button btnYes = (Button) dialog.findViewById(R.id.btnresetallsettingsyes);
		btnYes.setTypeface(config.appFont);
		// A gradient mode of "noshow" gives a flat themeColor fill; any other value, including an
		// unexpected one, gets the start-to-end gradient, and the same test repeats for every
		// themed view in this class.
		if (config.themeGradientMode.equals("noshow")) {
			btnYes.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(btnYes, config.gradientColorStart, config.gradientColorEnd);
		}
		btnYes.setTextColor(config.textColor);
		btnYes.setOnClickListener(new DefaultsResetListener(this, dialog));

		// set cancel button settings
		Button btnNo = (Button) dialog.findViewById(R.id.btnresetallsettingsno);
		btnNo.setTypeface(config.appFont);
		if (config.themeGradientMode.equals("noshow")) {
			btnNo.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(btnNo, config.gradientColorStart, config.gradientColorEnd);
		}
		btnNo.setTextColor(config.textColor);
		btnNo.setOnClickListener(new DismissDialogListener(this, dialog));

		// bg settings
		LinearLayout lytBg = (LinearLayout) dialog.findViewById(R.id.resetalldettingslayout);
		if (!enableDarkMode) { // white
			lytBg.setBackgroundColor(config.whiteColor);
		} else { // black
			lytBg.setBackgroundColor(config.blackColor);
		}

		// title settings
		LinearLayout lytTitle = (LinearLayout) dialog.findViewById(R.id.titlebarresetallsettings);
		// title layout color
		if (config.themeGradientMode.equals("noshow")) {
			lytTitle.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(lytTitle, config.gradientColorStart, config.gradientColorEnd);
		}
		// title text
		TextView title = (TextView) dialog.findViewById(R.id.txtresetallsettingstitle);
		title.setTextColor(config.textColor);
		title.setTypeface(config.appFont);

		// set close button settings
		ImageView imgDismiss = (ImageView) dialog.findViewById(R.id.dismissresetallsettings);
		// Any iconBlackWhite value other than "white" falls back to the black icon variant, here
		// and in every icon choice below.
		if (config.iconBlackWhite.equals("white")) {
			imgDismiss.setImageResource(R.drawable.close);
		} else {
			imgDismiss.setImageResource(R.drawable.closeblack);
		}
		imgDismiss.setOnClickListener(new CloseDialogListener(this, dialog));

		dialog.show();
	}

	/**
	 * Restarts the screen by launching a fresh Settings from config.currentActivity and then
	 * finishing that activity, so onCreate runs again and re-reads every config value; being
	 * static, it finishes whatever activity config.currentActivity holds, not necessarily this
	 * one.
	 */
	public static void reloadActivity() {
		Intent refreshIntent = new Intent(config.appContext, Settings.class);
		config.currentActivity.startActivity(refreshIntent);
		// The fade is set right after startActivity so it replaces the default animation for this
		// switch.
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		config.currentActivity.finish();
	}

	/**
	 * Finishes this activity, then sets the fade on config.currentActivity; the override has to
	 * follow finish to apply to the closing transition.
	 */
	public void exitWithAnimation() {
		finish();
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onBackPressed() {
		// Back skips the default handling and leaves through the same fade exit.
		exitWithAnimation();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requesting no title must come before setContentView, as in the dialog above.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);

		LinearLayout lytTitle = (LinearLayout) findViewById(R.id.actionBarSettings);
		if (config.themeGradientMode.equals("noshow")) {
			lytTitle.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(lytTitle, config.gradientColorStart, config.gradientColorEnd);
		}
		TextView title = (TextView) findViewById(R.id.Settings_title);
		title.setTextColor(config.textColor);
		title.setTypeface(config.appFont);

		ImageView btnBack = (ImageView) findViewById(R.id.backtoMenu);
		if (config.iconBlackWhite.equals("white")) {
			btnBack.setImageResource(R.drawable.back);
		} else {
			btnBack.setImageResource(R.drawable.backblack);
		}
		// The back icon's listener is given this activity so it can close it.
		btnBack.setOnClickListener(new SettingsBackClickListener(this));

		ImageView btnReset = (ImageView) findViewById(R.id.btnresetallsettings);
		if (config.iconBlackWhite.equals("white")) {
			btnReset.setImageResource(R.drawable.reset);
		} else {
			btnReset.setImageResource(R.drawable.resetblack);
		}
		btnReset.setOnClickListener(new ResetSettingsClickListener(this));

		// set views and event handlers
		LinearLayout allSettingsZone = (LinearLayout) findViewById(R.id.allSettingsZone);
		TextView txtSlideEffectTitle = (TextView) findViewById(R.id.SlideEffectTitle);
		TextView txtListEffectTitle = (TextView) findViewById(R.id.ListEffectTitle);
		TextView txtCheckTimerTitle = (TextView) findViewById(R.id.NewsCheckTimerTitle);

		txtSlideEffectTitle.setTypeface(config.appFont);
		// Titles are right-aligned in code rather than by the layout.
		txtSlideEffectTitle.setGravity(Gravity.RIGHT);

		txtListEffectTitle.setTypeface(config.appFont);
		txtListEffectTitle.setGravity(Gravity.RIGHT);

		txtCheckTimerTitle.setTypeface(config.appFont);
		txtCheckTimerTitle.setGravity(Gravity.RIGHT);

		// Each of the four spinners follows the same steps: entries from a string-array, an
		// adapter class of its own built with this activity and the parameterspinner row layout,
		// an arrow icon matched to the icon color, a themed background, the stored selection, then
		// its listener.
		slideEffects = getResources().getStringArray(R.array.slideeffects);
		ThemedArrayAdapter slideEffectsAdapter = new ThemedArrayAdapter(Settings.this, config.appContext, R.layout.parameterspinner, slideEffects);
		ImageView slideEffectsArrow = (ImageView) findViewById(R.id.DownArrowSlideEffects);
		if (config.iconBlackWhite.equals("white")) {
			slideEffectsArrow.setImageResource(R.drawable.selectarrow);
		} else {
			slideEffectsArrow.setImageResource(R.drawable.selectarrowblack);
		}
		Spinner spnSlideEffects = (Spinner) findViewById(R.id.SpinnerSlideEffects);
		if (config.themeGradientMode.equals("noshow")) {
			spnSlideEffects.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(spnSlideEffects, config.gradientColorStart, config.gradientColorEnd);
		}
		spnSlideEffects.setAdapter(slideEffectsAdapter);
		// config.slideEffect is read as a position in the slideeffects array, so 0 selects its
		// first entry; the selection is made before the listener is attached.
		spnSlideEffects.setSelection(config.slideEffect);
		spnSlideEffects.setOnItemSelectedListener(new SlideEffectSelectedListener(this));

		listEffects = getResources().getStringArray(R.array.listeffects);
		ThemedListAdapter listEffectsAdapter = new ThemedListAdapter(Settings.this, config.appContext, R.layout.parameterspinner, listEffects);
		ImageView listEffectsArrow = (ImageView) findViewById(R.id.DownArrowListEffects);
		if (config.iconBlackWhite.equals("white")) {
			listEffectsArrow.setImageResource(R.drawable.selectarrow);
		} else {
			listEffectsArrow.setImageResource(R.drawable.selectarrowblack);
		}
		Spinner spnListEffects = (Spinner) findViewById(R.id.SpinnerListEffects);
		if (config.themeGradientMode.equals("noshow")) {
			spnListEffects.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(spnListEffects, config.gradientColorStart, config.gradientColorEnd);
		}
		spnListEffects.setAdapter(listEffectsAdapter);
		// config.listEffect is a position in the listeffects array in the same way.
		spnListEffects.setSelection(config.listEffect);
		spnListEffects.setOnItemSelectedListener(new ListEffectSelectedListener(this));

		checkTimers = getResources().getStringArray(R.array.listCheckTimer);
		ThemedSpinnerAdapter checkTimersAdapter = new ThemedSpinnerAdapter(Settings.this, config.appContext, R.layout.parameterspinner, checkTimers);
		ImageView checkTimerArrow = (ImageView) findViewById(R.id.DownArrowlistCheckTimer);
		if (config.iconBlackWhite.equals("white")) {
			checkTimerArrow.setImageResource(R.drawable.selectarrow);
		} else {
			checkTimerArrow.setImageResource(R.drawable.selectarrowblack);
		}
		Spinner spnCheckTimer = (Spinner) findViewById(R.id.SpinnerlistCheckTimer);
		if (config.themeGradientMode.equals("noshow")) {
			spnCheckTimer.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(spnCheckTimer, config.gradientColorStart, config.gradientColorEnd);
		}
		spnCheckTimer.setAdapter(checkTimersAdapter);
		// config.newsCheckTimer is a position in the listCheckTimer array.
		spnCheckTimer.setSelection(config.newsCheckTimer);
		spnCheckTimer.setOnItemSelectedListener(new CheckTimerSelectedListener(this));

		TextView txtMenuEffectTitle = (TextView) findViewById(R.id.MenuEffectTitle);
		txtMenuEffectTitle.setTypeface(config.appFont);
		txtMenuEffectTitle.setGravity(Gravity.RIGHT);

		interpolators = getResources().getStringArray(R.array.interpolator);
		ThemedMenuAdapter interpolatorsAdapter = new ThemedMenuAdapter(Settings.this, config.appContext, R.layout.parameterspinner, interpolators);
		ImageView menuEffectArrow = (ImageView) findViewById(R.id.DownArrowlistMenuEffects);
		if (config.iconBlackWhite.equals("white")) {
			menuEffectArrow.setImageResource(R.drawable.selectarrow);
		} else {
			menuEffectArrow.setImageResource(R.drawable.selectarrowblack);
		}
		Spinner spnMenuEffect = (Spinner) findViewById(R.id.SpinnerMenuEffects);
		if (config.themeGradientMode.equals("noshow")) {
			spnMenuEffect.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(spnMenuEffect, config.gradientColorStart, config.gradientColorEnd);
		}
		spnMenuEffect.setAdapter(interpolatorsAdapter);
		// The menu effect spinner is backed by the interpolator array and positioned by
		// config.menuEffect.
		spnMenuEffect.setSelection(config.menuEffect);
		spnMenuEffect.setOnItemSelectedListener(new MenuEffectSelectListener(this));

		// menu effect done!

		ToggleButton toggleSlide = (ToggleButton) findViewById(R.id.SlideShowToggle);
		toggleSlide.setTypeface(config.appFont);
		toggleSlide.setTextColor(config.whiteColor);
		// Toggle text stays white in both light and dark mode; only the row labels change color
		// further down.
		toggleSlide.setChecked(config.slideShowEnabled);

		toggleSlide.setOnCheckedChangeListener(new SlideshowCheckListener(this));

		LinearLayout settingsSlideZone = (LinearLayout) findViewById(R.id.slidesettingszone);
		LinearLayout settingsSlideSpace = (LinearLayout) findViewById(R.id.slidesettingsSpacezone);

		// Only the exact value "beshow" shows the slideshow row and its spacer; anything else uses
		// GONE, which also removes their space from the layout.
		if (config.sliderMode.equals("beshow")) {
			settingsSlideZone.setVisibility(View.VISIBLE);
			settingsSlideSpace.setVisibility(View.VISIBLE);
		} else {
			settingsSlideZone.setVisibility(View.GONE);
			settingsSlideSpace.setVisibility(View.GONE);
		}

		TextView txtSlide = (TextView) findViewById(R.id.SlideShowText);
		txtSlide.setTypeface(config.appFont);
		txtSlide.setGravity(Gravity.RIGHT);

		ToggleButton toggleFastScroller = (ToggleButton) findViewById(R.id.handleToggle);
		toggleFastScroller.setTypeface(config.appFont);
		toggleFastScroller.setTextColor(config.whiteColor);
		toggleFastScroller.setChecked(config.fastScrollEnabled);

		toggleFastScroller.setOnCheckedChangeListener(new FastScrollCheckListener(this));

		TextView txtFastScroller = (TextView) findViewById(R.id.handleText);
		txtFastScroller.setTypeface(config.appFont);
		txtFastScroller.setGravity(Gravity.RIGHT);

		ToggleButton toggleNotification = (ToggleButton) findViewById(R.id.notificationToggle);
		toggleNotification.setTypeface(config.appFont);
		toggleNotification.setTextColor(config.whiteColor);
		toggleNotification.setChecked(config.notificationEnabled);

		toggleNotification.setOnCheckedChangeListener(new NotificationCheckListener(this));

		TextView txtNotification = (TextView) findViewById(R.id.notificationText);
		txtNotification.setTypeface(config.appFont);
		txtNotification.setGravity(Gravity.RIGHT);

		// sound
		ToggleButton toggleSound = (ToggleButton) findViewById(R.id.notificationsoundToggle);
		toggleSound.setTypeface(config.appFont);
		toggleSound.setTextColor(config.whiteColor);
		toggleSound.setChecked(config.notificationSoundEnabled);

		toggleSound.setOnCheckedChangeListener(new NotificationSoundCheckListener(this));

		TextView txtNotificationSound = (TextView) findViewById(R.id.notificationsoundText);
		txtNotificationSound.setTypeface(config.appFont);
		txtNotificationSound.setGravity(Gravity.RIGHT);
		// sound done!

		// vibrate
		ToggleButton toggleVibrator = (ToggleButton) findViewById(R.id.notificationvibratorToggle);
		toggleVibrator.setTypeface(config.appFont);
		toggleVibrator.setTextColor(config.whiteColor);
		toggleVibrator.setChecked(config.notificationVibratorEnabled);

		toggleVibrator.setOnCheckedChangeListener(new NotificationVibrateCheckListener(this));

		TextView txtNotificationVibrator = (TextView) findViewById(R.id.notificationvibratorText);
		txtNotificationVibrator.setTypeface(config.appFont);
		txtNotificationVibrator.setGravity(Gravity.RIGHT);
		// vibrate done!

		// night study
		ToggleButton toggleNightStudy = (ToggleButton) findViewById(R.id.NightStudyToggle);
		toggleNightStudy.setTypeface(config.appFont);
		toggleNightStudy.setTextColor(config.whiteColor);
		// Any non-zero nightStudyValue counts as on, matching the dark branch further down.
		if (config.nightStudyValue == 0) {
			toggleNightStudy.setChecked(false);
		} else {
			toggleNightStudy.setChecked(true);
		}

		toggleNightStudy.setOnCheckedChangeListener(new NightStudyCheckListener(this));

		TextView txtNightStudy = (TextView) findViewById(R.id.NightStudyText);
		txtNightStudy.setTypeface(config.appFont);
		txtNightStudy.setGravity(Gravity.RIGHT);
		// night study done!

		// cache
		ToggleButton toggleCache = (ToggleButton) findViewById(R.id.ToggleCache);
		toggleCache.setTypeface(config.appFont);
		toggleCache.setTextColor(config.whiteColor);
		toggleCache.setChecked(config.cacheEnabled);

		toggleCache.setOnCheckedChangeListener(new CacheCheckListener(this));

		TextView txtCache = (TextView) findViewById(R.id.txtCache);
		txtCache.setTypeface(config.appFont);
		txtCache.setGravity(Gravity.RIGHT);
		// cache done!

		if (config.nightStudyValue == 0) {
			// Zero keeps the light page, a white background with black labels; any other value
			// gives a black background with gray labels.
			allSettingsZone.setBackgroundColor(config.whiteColor);
			txtSlideEffectTitle.setTextColor(config.blackColor);
			txtListEffectTitle.setTextColor(config.blackColor);
			txtMenuEffectTitle.setTextColor(config.blackColor);
			txtCheckTimerTitle.setTextColor(config.blackColor);
			txtSlide.setTextColor(config.blackColor);
			txtFastScroller.setTextColor(config.blackColor);
			txtNotification.setTextColor(config.blackColor);
			txtNotificationSound.setTextColor(config.blackColor);
			txtNotificationVibrator.setTextColor(config.blackColor);
			txtNightStudy.setTextColor(config.blackColor);
			txtCache.setTextColor(config.blackColor);
		} else {
			allSettingsZone.setBackgroundColor(config.blackColor);
			txtSlideEffectTitle.setTextColor(config.grayColor);
			txtListEffectTitle.setTextColor(config.grayColor);
			txtMenuEffectTitle.setTextColor(config.grayColor);
			txtCheckTimerTitle.setTextColor(config.grayColor);
			txtSlide.setTextColor(config.grayColor);
			txtFastScroller.setTextColor(config.grayColor);
			txtNotification.setTextColor(config.grayColor);
			txtNotificationSound.setTextColor(config.grayColor);
			txtNotificationVibrator.setTextColor(config.grayColor);
			txtNightStudy.setTextColor(config.grayColor);
			txtCache.setTextColor(config.grayColor);
		}

		// The categories button gets the same theme fill as the title bar and text in
		// config.textColor.
		Button btnCategories = (Button) findViewById(R.id.btncategoriessettings);
		if (config.themeGradientMode.equals("noshow")) {
			btnCategories.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(btnCategories, config.gradientColorStart, config.gradientColorEnd);
		}
		btnCategories.setTextColor(config.textColor);
		btnCategories.setTypeface(config.appFont);
		btnCategories.setOnClickListener(new CategoriesClickListener(this));
	}

}

/*
 * Runs a side-menu screen: a pull-to-refresh list of pages, a toolbar of buttons, and static
 * builders for six modal dialogs (app info, user profile, dashboard, login, registration and
 * password recovery). onCreate binds the toolbar views to static fields and gives each button a
 * listener built with this activity. It then attaches a PageBookAdapter over config.pageItems and
 * starts a PagesListLoader; onRefresh starts a new loader. loadPagesFromJson fills that list from
 * a JSON array string and saves the string in preferences. The dialog builders read theme, font
 * and user state from config and inflate into config.currentActivity, which must hold a live
 * activity first.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.newmusic.com.twotoasters.jazzylistview.effects.JazzyListView;

/**
 * Registers itself as the swipe layout's refresh listener in onCreate. Most view references are
 * static, so the static dialog builders and other code in the package can reach them without an
 * instance. They point at the views of the most recently created instance, and each is null until
 * onCreate runs.
 */
public class leftmenu extends FragmentActivity implements SwipeRefreshLayout.OnRefreshListener {

	// Reloads the pages list when the user pulls to refresh.
	@Override
	public void onRefresh() {
		// A new loader is built for every refresh instead of starting the field's loader again. If
		// PagesListLoader is a Thread, a thread that has already started cannot be started a second
		// time.
		pageLoader = new PagesListLoader();
		// Query and layout go to the loader before start() so both are in place when loading
		// begins. searchQuery is the static field, so the value is whatever was last stored in
		// that shared field.
		pageLoader.setSearchQuery(searchQuery);
		pageLoader.setSwipeLayout(swipeLayout);
		pageLoader.start();
	}

	// //////////////////////////////////////////////////////////// Dialogs
	static void showAppInfoDialog(Boolean night) {
		// Every dialog here is created on config.currentActivity rather than on a leftmenu
		// instance, which lets these builders be static. That activity must still be alive when
		// show() runs.
		final Dialog dialog = new Dialog(config.currentActivity);
		// requestFeature must come before setContentView, because the window rejects feature
		// requests once content is set. Dropping the title leaves the layout's own title bar as
		// the only header.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// A fully transparent ColorDrawable lets the layout's own background and shape replace
		// the default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.appinfo);
		// Each text view is given config.appFont one by one below; a view whose typeface line is
		// left out keeps the default font.
		TextView txtversion = (TextView) dialog
				.findViewById(R.id.TextVersion);
		txtversion.setTypeface(config.appFont);

		TextView txtversionname = (TextView) dialog
				.findViewById(R.id.TextVersionName);
		txtversionname.setTypeface(config.appFont);
		// Looks up this app's own package with flags 0, which asks only for the basic record; that
		// is enough for versionName.
		PackageInfo pinfo = null;
		try {
			pinfo = config.currentActivity.getPackageManager()
					.getPackageInfo(
							config.currentActivity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		// versionName is the human-readable version string from the manifest, shown as is.
		txtversionname.setText(pinfo.versionName);
		
		TextView txtofficialwebsite = (TextView) dialog
				.findViewById(R.id.TextPressTechOfficialWebsite);
		txtofficialwebsite.setTypeface(config.appFont);
		// Each clickable row gets a new listener object for this dialog. None of these row
		// listeners is given the dialog.
		txtofficialwebsite.setOnClickListener(new OfficialWebsiteClickListener());
		
		TextView txtallrightsreserved = (TextView) dialog
				.findViewById(R.id.TextAllRightReserved);
		txtallrightsreserved.setTypeface(config.appFont);

		TextView txtdeveloper = (TextView) dialog
				.findViewById(R.id.TextHosseinRahimi);
		txtdeveloper.setTypeface(config.appFont);		
			
		TextView txtdeveloperwebsite = (TextView) dialog
				.findViewById(R.id.TextHosseinRahimiOfficialWebsite);
		txtdeveloperwebsite.setTypeface(config.appFont);
		txtdeveloperwebsite.setOnClickListener(new DeveloperWebsiteClickListener());
		
		TextView txtdeveloperemail = (TextView) dialog
				.findViewById(R.id.TextHosseinRahimiOfficialEmail);
		txtdeveloperemail.setTypeface(config.appFont);
		txtdeveloperemail.setOnClickListener(new DeveloperEmailClickListener());
		
		TextView txtdevelopermobile = (TextView) dialog
				.findViewById(R.id.TextHosseinRahimiMobileNumber);
		txtdevelopermobile.setTypeface(config.appFont);		

		TextView txtpoweredby = (TextView) dialog
				.findViewById(R.id.TextPoweredByNiluTech);
		txtpoweredby.setTypeface(config.appFont);
		
		TextView txtcompanywebsite = (TextView) dialog
				.findViewById(R.id.TextNiluTechOfficialWebsite);
		txtcompanywebsite.setTypeface(config.appFont);		
		txtcompanywebsite.setOnClickListener(new CompanyWebsiteClickListener());
		
			
		// allsearchzone is the body container, and only its background changes with night. The
		// title bar keeps themeColor in both modes.
		LinearLayout allsearchzone = (LinearLayout) dialog
				.findViewById(R.id.allsearchzone);
		// In night mode the text uses config.grayColor, while the other dialogs here use
		// config.whiteColor. In day mode the text is black on white.
		int alternateColor;
		if (!night) {
			allsearchzone.setBackgroundColor(config.whiteColor);
			alternateColor = config.blackColor;
		} else {
			allsearchzone.setBackgroundColor(config.blackColor);
			alternateColor = config.grayColor;
		}		
		// All ten body labels share alternateColor, so the contrast follows the background chosen
		// above. A label added to the layout needs its own line here, or it keeps the layout's
		// color.
		txtversion.setTextColor(alternateColor);
		txtversionname.setTextColor(alternateColor);
		txtofficialwebsite.setTextColor(alternateColor);
		txtallrightsreserved.setTextColor(alternateColor);
		txtdeveloper.setTextColor(alternateColor);
		txtdeveloperwebsite.setTextColor(alternateColor);
		txtdeveloperemail.setTextColor(alternateColor);
		txtdevelopermobile.setTextColor(alternateColor);
		// The phone row's listener is attached among the color calls; what counts is that it is
		// set before show().
		txtdevelopermobile.setOnClickListener(new DeveloperPhoneClickListener());
		txtpoweredby.setTextColor(alternateColor);
		txtcompanywebsite.setTextColor(alternateColor);	
		
		// The title bar always takes solid config.themeColor here, while the other five builders
		// honor config.themeGradientMode.
		LinearLayout optionstitle = (LinearLayout) dialog
				.findViewById(R.id.optionstitle);
		optionstitle.setBackgroundColor(config.themeColor);

		TextView title = (TextView) dialog.findViewById(R.id.Otitle);
		title.setTextColor(config.textColor);
		title.setTypeface(config.appFont);

		ImageView dismiss = (ImageView) dialog.findViewById(R.id.dismiss);
		// The string "white" selects the light close icon, and any other value, including other
		// letter case, selects the dark one. config.iconBlackWhite must be non-null because equals
		// is called on it.
		if (config.iconBlackWhite.equals("white")) {
			dismiss.setImageResource(R.drawable.close);
		} else {
			dismiss.setImageResource(R.drawable.closeblack);
		}
		// The listener is built around this dialog instance, so each dialog gets its own close
		// handler.
		dismiss.setOnClickListener(new DialogCloseListener(dialog));
		// show() comes last so the dialog appears with all fonts, colors and listeners already
		// applied.
		dialog.show();
	}

	/**
	 * Builds the profile dialog from the user fields cached in config, with a logout button and a
	 * loading area for the logout step. Values are read from config once, when the dialog is
	 * built, so an open dialog does not follow later changes. night must be non-null.
	 */
	static void showUserInfoDialog(Boolean night) {
		final Dialog dialog = new Dialog(config.currentActivity);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// "left" picks the left-to-right layout and any other value picks the right-to-left one.
		// Both layouts must define every id looked up below, since the results are used without
		// null checks.
		if (config.appDirection.equals("left")) {
			dialog.setContentView(R.layout.userinformation);
		} else {
			dialog.setContentView(R.layout.userinformationrtl);
		}
		// InfoFrame, the logout loading layout and its progress view are handed to the logout
		// listener further down.
		LinearLayout InfoFrame = (LinearLayout) dialog
				.findViewById(R.id.InfoFrame);

		final CircularProgress LoadingcircularProgressLogout = (CircularProgress) dialog
				.findViewById(R.id.LoadingcircularProgressLogout);

		final LinearLayout loadinglayoutLogout = (LinearLayout) dialog
				.findViewById(R.id.loadinglayoutLogout);

		TextView loadingTextLogout = (TextView) dialog
				.findViewById(R.id.loadingTextLogout);
		loadingTextLogout.setTypeface(config.appFont);

		LinearLayout allUserInfotitlebarzone = (LinearLayout) dialog
				.findViewById(R.id.allUserInfotitlebarzone);

		LinearLayout UserInfotitlebar = (LinearLayout) dialog
				.findViewById(R.id.UserInfotitlebar);

		TextView UserInfoBarText = (TextView) dialog
				.findViewById(R.id.txtuserinfo);
		UserInfoBarText.setTypeface(config.appFont);
		UserInfoBarText.setTextColor(config.textColor);

		Button btnExitUser = (Button) dialog.findViewById(R.id.btnExitUser);
		btnExitUser.setTypeface(config.appFont);
		btnExitUser.setTextColor(config.textColor);
			// "noshow" means a solid themeColor fill. Any other mode paints a gradient from
			// gradientColorStart to gradientColorEnd through config.setGradientBackground.
			if (config.themeGradientMode.equals("noshow")) {
				UserInfotitlebar.setBackgroundColor(config.themeColor);	
				btnExitUser.setBackgroundColor(config.themeColor);
			} else {
				config.setGradientBackground(UserInfotitlebar,
						config.gradientColorStart, config.gradientColorEnd);
				config.setGradientBackground(btnExitUser,
						config.gradientColorStart, config.gradientColorEnd);
			}

		// LogoutClickListener gets the progress view, the info frame, the logout loading layout
		// and the dialog, so its work can reach these views of this very dialog.
		btnExitUser.setOnClickListener(new LogoutClickListener(
				LoadingcircularProgressLogout, InfoFrame,
				loadinglayoutLogout, dialog));
		ImageView userProfilePicture = (ImageView) dialog
				.findViewById(R.id.userProfilePicture);

		ImageView dismiss = (ImageView) dialog
				.findViewById(R.id.dismissUserInfo);

		dismiss.setOnClickListener(new DialogCloseListener(dialog));

		TextView txtusernameInfotitle = (TextView) dialog
				.findViewById(R.id.txtusernameInfotitle);
		txtusernameInfotitle.setTypeface(config.appFont);

		TextView txtusernameInfodots = (TextView) dialog
				.findViewById(R.id.txtusernameInfotitledots);
		txtusernameInfodots.setTypeface(config.appFont);

		TextView txtusernameInfo = (TextView) dialog
				.findViewById(R.id.txtusernameInfo);
		// Each profile value is taken from config at build time; an empty string leaves its row
		// blank.
		txtusernameInfo.setText(config.userName);
		txtusernameInfo.setTypeface(config.appFont);

		TextView txtemailInfotitle = (TextView) dialog
				.findViewById(R.id.txtemailInfotitle);
		txtemailInfotitle.setTypeface(config.appFont);

		TextView txtemailInfodots = (TextView) dialog
				.findViewById(R.id.txtemailInfodots);
		txtemailInfodots.setTypeface(config.appFont);

		TextView txtemailInfo = (TextView) dialog
				.findViewById(R.id.txtemailInfo);
		txtemailInfo.setText(config.userEmail);
		txtemailInfo.setTypeface(config.appFont);

		TextView txtfirstnameInfotitle = (TextView) dialog
				.findViewById(R.id.txtfirstnameInfotitle);
		txtfirstnameInfotitle.setTypeface(config.appFont);

		TextView txtfirstnameInfodots = (TextView) dialog
				.findViewById(R.id.txtfirstnameInfodots);
		txtfirstnameInfodots.setTypeface(config.appFont);

		TextView txtfirstnameInfo = (TextView) dialog
				.findViewById(R.id.txtfirstnameInfo);
		txtfirstnameInfo.setText(config.userFirstName);
		txtfirstnameInfo.setTypeface(config.appFont);

		TextView txtlastnameInfotitle = (TextView) dialog
				.findViewById(R.id.txtlastnameInfotitle);
		txtlastnameInfotitle.setTypeface(config.appFont);

		TextView txtlastnameInfodots = (TextView) dialog
				.findViewById(R.id.txtlastnameInfodots);
		txtlastnameInfodots.setTypeface(config.appFont);

		TextView txtlastnameInfo = (TextView) dialog
				.findViewById(R.id.txtlastnameInfo);
		txtlastnameInfo.setText(config.userLastName);
		txtlastnameInfo.setTypeface(config.appFont);

		TextView txtdisplaynameInfotitle = (TextView) dialog
				.findViewById(R.id.txtdisplaynameInfotitle);
		txtdisplaynameInfotitle.setTypeface(config.appFont);

		TextView txtdisplaynameInfodots = (TextView) dialog
				.findViewById(R.id.txtdisplaynameInfodots);
		txtdisplaynameInfodots.setTypeface(config.appFont);

		TextView txtdisplaynameInfo = (TextView) dialog
				.findViewById(R.id.txtdisplaynameInfo);
		txtdisplaynameInfo.setText(config.userDisplayName);
		txtdisplaynameInfo.setTypeface(config.appFont);

		TextView txtlevelInfotitle = (TextView) dialog
				.findViewById(R.id.txtlevelInfotitle);
		txtlevelInfotitle.setTypeface(config.appFont);

		TextView txtlevelInfodots = (TextView) dialog
				.findViewById(R.id.txtlevelInfodots);
		txtlevelInfodots.setTypeface(config.appFont);

		TextView txtlevelInfo = (TextView) dialog
				.findViewById(R.id.txtlevelInfo);
		// Only the five known role names get a localized label. The tests are separate ifs, but
		// the names differ, so at most one matches. Any other role leaves the text the layout
		// defines, and userRole must be non-null.
		if (config.userRole.equals("subscriber")) {
			txtlevelInfo.setText(config.appContext.getResources().getText(
					R.string.subscriber));
		}
		if (config.userRole.equals("contributor")) {
			txtlevelInfo.setText(config.appContext.getResources().getText(
					R.string.contributor));
		}
		if (config.userRole.equals("author")) {
			txtlevelInfo.setText(config.appContext.getResources().getText(
					R.string.author));
		}
		if (config.userRole.equals("editor")) {
			txtlevelInfo.setText(config.appContext.getResources().getText(
					R.string.editor));
		}
		if (config.userRole.equals("administrator")) {
			txtlevelInfo.setText(config.appContext.getResources().getText(
					R.string.administrator));
		}
		txtlevelInfo.setTypeface(config.appFont);
		TextView txtIDInfotitle = (TextView) dialog
				.findViewById(R.id.txtIDInfotitle);
		txtIDInfotitle.setTypeface(config.appFont);

		TextView txtIDInfodots = (TextView) dialog
				.findViewById(R.id.txtIDInfodots);
		txtIDInfodots.setTypeface(config.appFont);

		TextView txtIDInfo = (TextView) dialog.findViewById(R.id.txtIDInfo);
		// Concatenating with an empty string turns the id into text. If userId is an int, passing
		// it straight to setText would pick the overload that treats it as a string resource id.
		txtIDInfo.setText("" + config.userId);
		txtIDInfo.setTypeface(config.appFont);

		if (config.iconBlackWhite.equals("white")) {
			dismiss.setImageResource(R.drawable.close);
		} else {
			dismiss.setImageResource(R.drawable.closeblack);
		}
		if (config.themeGradientMode.equals("noshow")) {
			UserInfotitlebar.setBackgroundColor(config.themeColor);
			btnExitUser.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(UserInfotitlebar,
					config.gradientColorStart, config.gradientColorEnd);
			config.setGradientBackground(btnExitUser,
					config.gradientColorStart, config.gradientColorEnd);
		}
		// Night text here is config.whiteColor, but only the logout loading label takes it; the
		// profile rows are not recolored in either mode.
		int alternateColor = 0;
		if (!night) {
			allUserInfotitlebarzone.setBackgroundColor(config.whiteColor);
			alternateColor = config.blackColor;
			loadingTextLogout.setTextColor(alternateColor);
			// Without an avatar a bundled icon is used, dark on the day background and light on
			// the night one. With an avatar, the image at userThumbnail is loaded through
			// config.loadImage.
			if (config.userThumbnail.isEmpty()) {
				userProfilePicture.setImageResource(R.drawable.userblack);
			} else {
				config.loadImage(config.userThumbnail,
						userProfilePicture, null,
						config.userImageOptions);
			}
		} else {
			allUserInfotitlebarzone.setBackgroundColor(config.blackColor);
			alternateColor = config.whiteColor;
			loadingTextLogout.setTextColor(alternateColor);
			if (config.userThumbnail.isEmpty()) {
				userProfilePicture.setImageResource(R.drawable.user);
			} else {
				config.loadImage(config.userThumbnail,
						userProfilePicture, null,
						config.userImageOptions);
			}
		}

		dialog.show();

	}

	/**
	 * Raw-typed lists, replaced by new empty lists each time onCreate runs.
	 */
	static ArrayList selectedPages;
	static ArrayList pageBuffer;
	/**
	 * Set in onCreate and used by the static loadPagesFromJson. It is null before the first
	 * onCreate, so that method needs an instance to have been created first.
	 */
	public static ArrayAdapter pagesAdapter;
	/**
	 * Platform fade animations loaded in onCreate and kept in static fields.
	 */
	static Animation fadeInAnimation;
	static Animation fadeOutAnimation;
	/**
	 * Shared search text passed to every PagesListLoader. Being static, it outlives any single
	 * instance of this activity within the process.
	 */
	public static String searchQuery;
	static LinearLayout masterMenuBar;
	static LinearLayout logoBar;
	static LinearLayout toolsBar;
	static ImageView userButton;
	static LinearLayout userLayout;
	static ImageView dashboardButton;
	static TextView masterMenuTitle;
	static ImageView shareButton;
	static ImageView infoButton;
	static ImageView rateButton;
	static ImageView exitButton;
	static ImageView settingsButton;
	static TextView userNameView;
	JazzyListView pagesList;
	int pageOffset = 0;
	boolean isFetching = false;
	boolean hasMorePages = false;
	Boolean isRefreshing = false;
	public Boolean isBusy = false;
	Boolean isPaused = false;
	Boolean isLastPage = false;
	Boolean isDownloading = false;
	int retryCount = 0;
	Boolean isEmptyResult = false;
	static Integer pageNumber = 1;
	public static boolean isLoading = false;
	static String filterType = "all";
	static String searchText = "";
	static LinearLayout catchZone;
	/**
	 * The refresh container; every loader receives it through setSwipeLayout.
	 */
	private SwipeRefreshLayout swipeLayout;
	/**
	 * Created with the instance. onCreate starts this one, and onRefresh replaces it with a new
	 * loader each time.
	 */
	PagesListLoader pageLoader = new PagesListLoader();

	/**
	 * Replaces the page rows with those parsed from json: a JSON array whose elements are objects
	 * with id, title and thumbnail fields. A null json returns at once and leaves the list as it
	 * was. The string is stored in preferences under LAST_PAGES_LIST before parsing, so even text
	 * that fails to parse is saved. The adapter is changed, so call this on the main thread after
	 * onCreate has set pagesAdapter.
	 */
	public static void loadPagesFromJson(String json) {
		if (json != null) {
			// Clearing comes first so the rows below replace the shown list instead of extending
			// it. config.pagesJsonItems is reset the same way.
			pagesAdapter.clear();
			config.pagesJsonItems = new JSONArray();
			// commit() writes synchronously on the calling thread and finishes before parsing
			// starts.
			SharedPreferences.Editor editor = config.preferences.edit();
			editor.putString("LAST_PAGES_LIST", json);
			editor.commit();
			try {
				// config.pagesJson keeps the whole parsed array, while config.pagesJsonItems
				// collects each element as a string.
				config.pagesJson = new JSONArray(json);
				for (int i = 0; i < config.pagesJson.length(); i++) {
					// getString on an element that is an object returns its JSON text, which is
					// then parsed again into pageObject. Example:
					// [{"id":"7","title":"A","thumbnail":"a.png"}] gives one CommentItem with id
					// "7", title "A" and thumbnail "a.png".
					config.pagesJsonItems.put(config.pagesJson.getString(i));
					JSONObject pageObject = new JSONObject(
							config.pagesJson.getString(i));

					CommentItem page = new CommentItem();

					// getString throws JSONException when a key is missing, so all three keys are
					// required. A numeric id such as 7 is accepted and becomes "7".
					page.id = pageObject.getString("id");
					page.title = pageObject.getString("title");
					page.thumbnail = pageObject.getString("thumbnail");

					// Rows go into config.pageItems, the list handed to PageBookAdapter in
					// onCreate, instead of through the adapter's own add.
					config.pageItems.add(page);
				}
				// Reached only when every element parsed. If one fails, the exception is printed,
				// rows added before it stay in config.pageItems and this notify is skipped.
				pagesAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the dashboard dialog with a write-post entry and an upload-media entry. Each entry
	 * gets its own OpenEditorListener built on this dialog. night is a primitive here, so no null
	 * check is needed.
	 */
	static void showDashboardDialog(boolean night) {
		final Dialog dialog = new Dialog(config.currentActivity);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dashboard);
		LinearLayout dashboardtitle = (LinearLayout) dialog
				.findViewById(R.id.dashboardtitle);
		if (config.themeGradientMode.equals("noshow")) {
			dashboardtitle.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(dashboardtitle,
					config.gradientColorStart, config.gradientColorEnd);
		}
		TextView txtdashboardtitle = (TextView) dialog
				.findViewById(R.id.txtdashboardtitle);
		txtdashboardtitle.setTextColor(config.textColor);
		txtdashboardtitle.setTypeface(config.appFont);
		ImageView btndashboarddismiss = (ImageView) dialog
				.findViewById(R.id.btndashboarddismiss);
		if (config.iconBlackWhite.equals("white")) {
			btndashboarddismiss.setImageResource(R.drawable.close);
		} else {
			btndashboarddismiss.setImageResource(R.drawable.closeblack);
		}
		btndashboarddismiss.setOnClickListener(new DialogCloseListener(dialog));

		LinearLayout allDashboard = (LinearLayout) dialog
				.findViewById(R.id.allDashboard);

		ImageView imgwritenewpost = (ImageView) dialog
				.findViewById(R.id.imgwritenewpost);

		ImageView imgUploadMedia = (ImageView) dialog
				.findViewById(R.id.imgUploadMedia);

		// Day uses the dark icon variants on white and night uses the light ones on black;
		// alternateColor then colors both labels.
		int alternateColor = 0;
		if (!night) {
			allDashboard.setBackgroundColor(config.whiteColor);
			alternateColor = config.blackColor;
			imgwritenewpost.setImageResource(R.drawable.writepostblack);
			imgUploadMedia.setImageResource(R.drawable.mediablack);
		} else {
			allDashboard.setBackgroundColor(config.blackColor);
			alternateColor = config.whiteColor;
			imgwritenewpost.setImageResource(R.drawable.writepost);
			imgUploadMedia.setImageResource(R.drawable.media);
		}

		TextView Textwritenewpost = (TextView) dialog
				.findViewById(R.id.Textwritenewpost);
		Textwritenewpost.setTextColor(alternateColor);
		Textwritenewpost.setTypeface(config.appFont);
		// Labels are right-aligned in code, regardless of config.appDirection.
		Textwritenewpost.setGravity(Gravity.RIGHT);

		TextView txtUploadMedia = (TextView) dialog
				.findViewById(R.id.txtUploadMedia);
		txtUploadMedia.setTextColor(alternateColor);
		txtUploadMedia.setTypeface(config.appFont);
		txtUploadMedia.setGravity(Gravity.RIGHT);

		LinearLayout btnWritenewpost = (LinearLayout) dialog
				.findViewById(R.id.btnWritenewpost);
		btnWritenewpost.setOnClickListener(new OpenEditorListener(dialog));
		
		LinearLayout btnUploadMedia = (LinearLayout) dialog
				.findViewById(R.id.btnUploadMedia);
		btnUploadMedia.setOnClickListener(new OpenEditorListener(dialog));		
		
		// Only these four role names reveal the entries. setVisibility is only called with VISIBLE
		// here, so for a subscriber or an unknown role the layout's default visibility stays.
		if ((config.userRole.equals("contributor")) || (config.userRole.equals("author")) || (config.userRole.equals("editor")) || (config.userRole.equals("administrator"))) {
			btnWritenewpost.setVisibility(View.VISIBLE);
			btnUploadMedia.setVisibility(View.VISIBLE);
		}
		dialog.show();

	}

	/**
	 * Builds the login form: username, password, a remember-me box, login, cancel and
	 * forgot-password buttons, and a register button when allowed. A loading layout with a
	 * progress view sits beside the form. night must be non-null.
	 */
	static void showLoginDialog(Boolean night) {
		final Dialog dialog = new Dialog(config.currentActivity);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.loginform);

		final CircularProgress LoadingcircularProgress = (CircularProgress) dialog
				.findViewById(R.id.LoadingcircularProgress);

		final LinearLayout loadinglayout = (LinearLayout) dialog
				.findViewById(R.id.loadinglayout);
		final LinearLayout formLayout = (LinearLayout) dialog
				.findViewById(R.id.formLayout);
		TextView loadingText = (TextView) dialog
				.findViewById(R.id.loadingText);
		loadingText.setTypeface(config.appFont);
		LinearLayout allOptionsX = (LinearLayout) dialog
				.findViewById(R.id.allOptionsX);
		LinearLayout optionstitleX = (LinearLayout) dialog
				.findViewById(R.id.optionstitleX);
		// The check box is styled like a button: theme text color, right-aligned, and given the
		// theme fill or gradient below.
		CheckBox Checkrememberme = (CheckBox) dialog
				.findViewById(R.id.Checkrememberme);
		Checkrememberme.setTypeface(config.appFont);
		Checkrememberme.setGravity(Gravity.RIGHT);
		Checkrememberme.setTextColor(config.textColor);
		TextView titleX = (TextView) dialog.findViewById(R.id.OtitleX);
		EditText username = (EditText) dialog.findViewById(R.id.username);
		EditText password = (EditText) dialog.findViewById(R.id.password);
		titleX.setTypeface(config.appFont);
		username.setTypeface(config.appFont);
		// Both inputs are right-aligned no matter the layout direction.
		username.setGravity(Gravity.RIGHT);
		password.setTypeface(config.appFont);
		password.setGravity(Gravity.RIGHT);
		titleX.setTextColor(config.textColor);
		
		int alternateColor = 0;
		// Day gives black text on the searchinput background, and night gives white text on
		// searchinputwhite. The loading label follows the same color.
		if (!night) {
			allOptionsX.setBackgroundColor(config.whiteColor);
			alternateColor = config.blackColor;
			username.setTextColor(alternateColor);
			username.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinput));
			password.setTextColor(alternateColor);
			password.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinput));
			loadingText.setTextColor(alternateColor);
		} else {
			allOptionsX.setBackgroundColor(config.blackColor);
			alternateColor = config.whiteColor;
			username.setTextColor(alternateColor);
			username.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinputwhite));
			password.setTextColor(alternateColor);
			password.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinputwhite));
			loadingText.setTextColor(alternateColor);
		}
		Button btnLogin = (Button) dialog.findViewById(R.id.btnLogin);
		btnLogin.setTypeface(config.appFont);
		btnLogin.setTextColor(config.textColor);
		// LoginClickListener gets both fields, the check box, the form and loading layouts, the
		// progress view and the dialog, all from this dialog instance.
		btnLogin.setOnClickListener(new LoginClickListener(username, password,
				Checkrememberme, formLayout, loadinglayout,
				LoadingcircularProgress, dialog));

		Button btnCancelX = (Button) dialog.findViewById(R.id.btnCancelX);
		btnCancelX.setTypeface(config.appFont);
		btnCancelX.setTextColor(config.textColor);
		btnCancelX.setOnClickListener(new DialogCloseListener(dialog));

		Button btnForget = (Button) dialog.findViewById(R.id.btnForget);
		btnForget.setTypeface(config.appFont);
		btnForget.setTextColor(config.textColor);
		// The night flag is passed on together with the dialog.
		btnForget.setOnClickListener(new ForgetPasswordClickListener(dialog, night));
		// The theme fill or gradient covers the title bar, the check box and three buttons here.
		// The register button is styled inside its own branch below.
		if (config.themeGradientMode.equals("noshow")) {
			optionstitleX.setBackgroundColor(config.themeColor);
			Checkrememberme.setBackgroundColor(config.themeColor);
			btnLogin.setBackgroundColor(config.themeColor);
			btnCancelX.setBackgroundColor(config.themeColor);
			btnForget.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(optionstitleX,
					config.gradientColorStart, config.gradientColorEnd);
			config.setGradientBackground(Checkrememberme,
					config.gradientColorStart, config.gradientColorEnd);
			config.setGradientBackground(btnLogin, config.gradientColorStart,
					config.gradientColorEnd);
			config.setGradientBackground(btnCancelX,
					config.gradientColorStart, config.gradientColorEnd);
			config.setGradientBackground(btnForget,
					config.gradientColorStart, config.gradientColorEnd);
		}
		// Registration is offered only when usersCanRegister is exactly the string "1". Otherwise
		// the button keeps the layout's visibility and gets no listener.
		if (config.usersCanRegister.equals("1")) {
			Button btnRegisterInLoginForm = (Button) dialog
					.findViewById(R.id.btnRegisterInLoginForm);
			btnRegisterInLoginForm.setVisibility(View.VISIBLE);
			btnRegisterInLoginForm.setTypeface(config.appFont);
			btnRegisterInLoginForm.setTextColor(config.textColor);
			if (config.themeGradientMode.equals("noshow")) {
				btnRegisterInLoginForm.setBackgroundColor(config.themeColor);
			} else {
				config.setGradientBackground(btnRegisterInLoginForm,
						config.gradientColorStart, config.gradientColorEnd);
			}
			btnRegisterInLoginForm
					.setOnClickListener(new OpenRegisterClickListener(dialog, night));
		}
		ImageView dismissLoginform = (ImageView) dialog
				.findViewById(R.id.dismissLoginform);
		if (config.iconBlackWhite.equals("white")) {
			dismissLoginform.setImageResource(R.drawable.close);
		} else {
			dismissLoginform.setImageResource(R.drawable.closeblack);
		}
		dismissLoginform.setOnClickListener(new DialogCloseListener(dialog));

		// The username field goes to a runnable posted to run 200 ms later and to a listener
		// called when the dialog is shown. The post is queued before show() is called.
		username.postDelayed(new FormKeyboardRunnable(username), 200);
		dialog.setOnShowListener(new FormKeyboardOnShowListener(username));
		dialog.show();

	}

	/**
	 * Builds the registration form: username and email fields, register, cancel and close
	 * controls, a loading area, and a completion panel with an OK button. RegisterClickListener
	 * receives the two fields, the progress view and the form, loading and completion layouts, but
	 * not the dialog. Closing is left to the OK, cancel and close controls. night must be
	 * non-null.
	 */
	static void showRegisterDialog(Boolean night) {
		final Dialog dialog = new Dialog(config.currentActivity);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.registerform);
		LinearLayout allOptionsX = (LinearLayout) dialog
				.findViewById(R.id.allOptionsXRegister);
		LinearLayout optionstitleX = (LinearLayout) dialog
				.findViewById(R.id.optionstitleXRegister);
		TextView titleX = (TextView) dialog.findViewById(R.id.OtitleXRegister);
		titleX.setTypeface(config.appFont);
		titleX.setTextColor(config.textColor);
		ImageView dismisRegisterform = (ImageView) dialog
				.findViewById(R.id.dismissRegisterform);
		LinearLayout formRegisterLayout = (LinearLayout) dialog
				.findViewById(R.id.formRegisterLayout);
		EditText usernameRegister = (EditText) dialog
				.findViewById(R.id.usernameRegister);
		usernameRegister.setTypeface(config.appFont);
		// These first text colors are replaced by the night block below, since the later
		// setTextColor call wins.
		usernameRegister.setTextColor(config.textColor);
		EditText emailRegister = (EditText) dialog
				.findViewById(R.id.emailRegister);
		emailRegister.setTypeface(config.appFont);
		emailRegister.setTextColor(config.textColor);
		Button btnRegister = (Button) dialog.findViewById(R.id.btnRegister);
		btnRegister.setTypeface(config.appFont);
		btnRegister.setTextColor(config.textColor);

		Button btnCancelXRegister = (Button) dialog
				.findViewById(R.id.btnCancelXRegister);
		btnCancelXRegister.setTypeface(config.appFont);
		btnCancelXRegister.setTextColor(config.textColor);
		LinearLayout loadinglayout = (LinearLayout) dialog
				.findViewById(R.id.loadinglayoutRegister);
		final CircularProgress LoadingcircularProgressRegister = (CircularProgress) dialog
				.findViewById(R.id.LoadingcircularProgressRegister);
		TextView loadingTextRegister = (TextView) dialog
				.findViewById(R.id.loadingTextRegister);
		loadingTextRegister.setTypeface(config.appFont);
		final LinearLayout RegisterComplateLayout = (LinearLayout) dialog
				.findViewById(R.id.RegisterComplateLayout);
        TextView txtRegisterComplate = (TextView) dialog.findViewById(R.id.txtRegisterComplate);
		txtRegisterComplate.setTypeface(config.appFont);
		txtRegisterComplate.setTextColor(config.textColor);	
		
		btnRegister.setOnClickListener(new RegisterClickListener(usernameRegister,
				emailRegister, LoadingcircularProgressRegister,
				formRegisterLayout, loadinglayout, RegisterComplateLayout));

		// The OK button on the completion panel closes through the same listener class as the
		// other close controls.
		Button btnOKRegister = (Button) dialog.findViewById(R.id.btnOKRegister);
		btnOKRegister.setTypeface(config.appFont);
		btnOKRegister.setOnClickListener(new DialogCloseListener(dialog));
				
		// The same fill rule as the other dialogs applies here, to the title bar and all three
		// buttons.
		if (config.themeGradientMode.equals("noshow")) {
			optionstitleX.setBackgroundColor(config.themeColor);
			btnRegister.setBackgroundColor(config.themeColor);
			btnCancelXRegister.setBackgroundColor(config.themeColor);
			btnOKRegister.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(optionstitleX,
					config.gradientColorStart, config.gradientColorEnd);
			config.setGradientBackground(btnRegister,
					config.gradientColorStart, config.gradientColorEnd);
			config.setGradientBackground(btnCancelXRegister,
					config.gradientColorStart, config.gradientColorEnd);	
			config.setGradientBackground(btnOKRegister,
					config.gradientColorStart, config.gradientColorEnd);				}
		if (config.iconBlackWhite.equals("white")) {
			dismisRegisterform.setImageResource(R.drawable.close);
		} else {
			dismisRegisterform.setImageResource(R.drawable.closeblack);
		}
		// The close icon and the cancel button each get their own listener instance bound to this
		// dialog.
		dismisRegisterform.setOnClickListener(new DialogCloseListener(dialog));
		btnCancelXRegister.setOnClickListener(new DialogCloseListener(dialog));
		int alternateColor = 0;
		// Day gives black text on searchinput, and night gives white on searchinputwhite. The
		// completion and loading labels follow the same color.
		if (!night) {
			allOptionsX.setBackgroundColor(config.whiteColor);
			alternateColor = config.blackColor;
			usernameRegister.setTextColor(alternateColor);
			usernameRegister.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinput));
			emailRegister.setTextColor(alternateColor);
			emailRegister.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinput));
			txtRegisterComplate.setTextColor(alternateColor);
			loadingTextRegister.setTextColor(alternateColor);
		} else {
			allOptionsX.setBackgroundColor(config.blackColor);
			alternateColor = config.whiteColor;
			usernameRegister.setTextColor(alternateColor);
			usernameRegister.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinputwhite));
			emailRegister.setTextColor(alternateColor);
			emailRegister.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinputwhite));
			txtRegisterComplate.setTextColor(alternateColor);
			loadingTextRegister.setTextColor(alternateColor);
		}
		// As in the login form, the first field is passed to a delayed runnable and to the on-show
		// listener.
		usernameRegister.postDelayed(new FormKeyboardRunnable(usernameRegister), 200);
		dialog.setOnShowListener(new FormKeyboardOnShowListener(usernameRegister));
		dialog.show();

	}

	/**
	 * Builds the password-recovery form, laid out like the registration dialog: one input,
	 * recover, cancel and close controls, a loading area, and a completion panel with an OK
	 * button. RecoverPasswordClickListener gets the input, the progress view and the form, loading
	 * and completion layouts, but not the dialog. night must be non-null.
	 */
	static void showRecoverPasswordDialog(Boolean night) {
		final Dialog dialog = new Dialog(config.currentActivity);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.recoverpassword);
		LinearLayout allOptionsXRecoverPassword = (LinearLayout) dialog
				.findViewById(R.id.allOptionsXRecoverPassword);
		LinearLayout optionstitleXRecoverPassword = (LinearLayout) dialog
				.findViewById(R.id.optionstitleXRecoverPassword);
		TextView OtitleXRecoverPassword = (TextView) dialog
				.findViewById(R.id.OtitleXRecoverPassword);
		OtitleXRecoverPassword.setTypeface(config.appFont);
		OtitleXRecoverPassword.setTextColor(config.textColor);
		ImageView dismissRecoverPassword = (ImageView) dialog
				.findViewById(R.id.dismissRecoverPassword);
		LinearLayout formRecoverPasswordLayout = (LinearLayout) dialog
				.findViewById(R.id.formRecoverPasswordLayout);
		EditText usernameemailRecoverPassword = (EditText) dialog
				.findViewById(R.id.usernameemailRecoverPassword);
		usernameemailRecoverPassword.setTypeface(config.appFont);
		// This color is replaced by the night block below.
		usernameemailRecoverPassword.setTextColor(config.textColor);
		Button btnRecoverPassword = (Button) dialog
				.findViewById(R.id.btnRecoverPassword);
		btnRecoverPassword.setTypeface(config.appFont);
		btnRecoverPassword.setTextColor(config.textColor);
		Button btnCancelXRecoverPassword = (Button) dialog
				.findViewById(R.id.btnCancelXRecoverPassword);
		btnCancelXRecoverPassword.setTypeface(config.appFont);
		btnCancelXRecoverPassword.setTextColor(config.textColor);
		LinearLayout loadinglayoutRecoverPassword = (LinearLayout) dialog
				.findViewById(R.id.loadinglayoutRecoverPassword);
		final CircularProgress LoadingcircularProgressRecoverPassword = (CircularProgress) dialog
				.findViewById(R.id.LoadingcircularProgressRecoverPassword);
		TextView loadingTextRecoverPassword = (TextView) dialog
				.findViewById(R.id.loadingTextRecoverPassword);
		loadingTextRecoverPassword.setTypeface(config.appFont);
		final LinearLayout RecoverPasswordComplateLayout = (LinearLayout) dialog
				.findViewById(R.id.RecoverPasswordComplateLayout);
		TextView txtRecoverPasswordComplate = (TextView) dialog
				.findViewById(R.id.txtRecoverPasswordComplate);
		txtRecoverPasswordComplate.setTypeface(config.appFont);
		txtRecoverPasswordComplate.setTextColor(config.textColor);
				
		btnRecoverPassword
				.setOnClickListener(new RecoverPasswordClickListener(
						usernameemailRecoverPassword,
						LoadingcircularProgressRecoverPassword,
						formRecoverPasswordLayout, loadinglayoutRecoverPassword,
						RecoverPasswordComplateLayout));

		Button btnOKRecoverPassword = (Button) dialog
				.findViewById(R.id.btnOKRecoverPassword);
		btnOKRecoverPassword.setTypeface(config.appFont);
		btnOKRecoverPassword.setOnClickListener(new DialogCloseListener(dialog));
				
		if (config.themeGradientMode.equals("noshow")) {
			optionstitleXRecoverPassword.setBackgroundColor(config.themeColor);
			btnRecoverPassword.setBackgroundColor(config.themeColor);
			btnCancelXRecoverPassword.setBackgroundColor(config.themeColor);
			btnOKRecoverPassword.setBackgroundColor(config.themeColor);
		} else {
			config.setGradientBackground(optionstitleXRecoverPassword,
					config.gradientColorStart, config.gradientColorEnd);
			config.setGradientBackground(btnRecoverPassword,
					config.gradientColorStart, config.gradientColorEnd);
			config.setGradientBackground(btnCancelXRecoverPassword,
					config.gradientColorStart, config.gradientColorEnd);	
			config.setGradientBackground(btnOKRecoverPassword,
					config.gradientColorStart, config.gradientColorEnd);				}
		if (config.iconBlackWhite.equals("white")) {
			dismissRecoverPassword.setImageResource(R.drawable.close);
		} else {
			dismissRecoverPassword.setImageResource(R.drawable.closeblack);
		}
		dismissRecoverPassword.setOnClickListener(new DialogCloseListener(dialog));
		btnCancelXRecoverPassword.setOnClickListener(new DialogCloseListener(dialog));
		int alternateColor = 0;
		// Day gives black text on searchinput, and night gives white on searchinputwhite. This
		// applies to the input, the completion label and the loading label.
		if (!night) {
			allOptionsXRecoverPassword.setBackgroundColor(config.whiteColor);
			alternateColor = config.blackColor;
			usernameemailRecoverPassword.setTextColor(alternateColor);
			usernameemailRecoverPassword.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinput));
			txtRecoverPasswordComplate.setTextColor(alternateColor);
			txtRecoverPasswordComplate.setTextColor(alternateColor);
			loadingTextRecoverPassword.setTextColor(alternateColor);
		} else {
			allOptionsXRecoverPassword.setBackgroundColor(config.blackColor);
			alternateColor = config.whiteColor;
			usernameemailRecoverPassword.setTextColor(alternateColor);
			usernameemailRecoverPassword.setBackgroundDrawable(config.currentActivity
					.getResources().getDrawable(R.drawable.searchinputwhite));
			txtRecoverPasswordComplate.setTextColor(alternateColor);
			txtRecoverPasswordComplate.setTextColor(alternateColor);
			loadingTextRecoverPassword.setTextColor(alternateColor);
		}
		// The input is handed to a runnable posted 200 ms ahead and to the on-show listener, the
		// same pattern as the other forms.
		usernameemailRecoverPassword.postDelayed(new FormKeyboardRunnable(
				usernameemailRecoverPassword), 200);
		dialog.setOnShowListener(new FormKeyboardOnShowListener(usernameemailRecoverPassword));
		dialog.show();

	}

	/**
	 * Sets up the menu screen, and setContentView must run before any findViewById. Then come the
	 * static view fields and their listeners, theme colors and icons, the refresh layout and list
	 * with a fresh adapter, and last the start of pageLoader.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leftmenu);
		catchZone = (LinearLayout) findViewById(R.id.catchzone);
		// These static fields get new empty lists each time onCreate runs, replacing any left by
		// an earlier instance.
		pageBuffer = new ArrayList();
		selectedPages = new ArrayList();
		// Platform fade_in and fade_out animations, loaded through the application context.
		fadeInAnimation = AnimationUtils.loadAnimation(
				config.appContext, android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(
				config.appContext, android.R.anim.fade_out);		
		masterMenuBar = (LinearLayout) findViewById(R.id.actionBarMasterMenu);
		// The three action bars take solid themeColor; themeGradientMode is not consulted here.
		masterMenuBar.setBackgroundColor(config.themeColor);
		logoBar = (LinearLayout) findViewById(R.id.actionBarLogo);
		logoBar.setBackgroundColor(config.themeColor);
		toolsBar = (LinearLayout) findViewById(R.id.actionBarTools);
		toolsBar.setBackgroundColor(config.themeColor);
		settingsButton = (ImageView) findViewById(R.id.btnSettings);
		// Each toolbar listener below is built with this activity.
		settingsButton.setOnClickListener(new LeftMenuSettingsClickListener(this));
		masterMenuTitle = (TextView) findViewById(R.id.MasterMenu_title);
		masterMenuTitle.setTextColor(config.textColor);
		masterMenuTitle.setTypeface(config.appFont);		
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayoutpages);
		swipeLayout.setOnRefreshListener(this);
		config.setRefreshColors(swipeLayout);
		pagesList = (JazzyListView) findViewById(R.id.pagesList);
		// A single config flag turns fast scroll on and also forces it always visible.
		pagesList.setFastScrollEnabled(config.fastScrollEnabled);
		pagesList.setFastScrollAlwaysVisible(config.fastScrollEnabled);
		// config.commentListView is pointed at this list, so other code can reach it through
		// config.
		config.commentListView = pagesList;
		pagesList.setTransitionEffect(config.listEffect);
		// The adapter is built over config.pageItems and cleared at once, so it shows no rows
		// until a loader or loadPagesFromJson fills it.
		pagesAdapter = new PageBookAdapter(config.pageItems);
		pagesAdapter.clear();
		pagesList.setAdapter(pagesAdapter);	
		dashboardButton = (ImageView) findViewById(R.id.btndashboard); 
		dashboardButton.setOnClickListener(new DashboardClickListener(this));
		infoButton = (ImageView) findViewById(R.id.btnInfo);
		infoButton.setOnClickListener(new InfoClickListener(this));		
		ImageView helpButton = (ImageView) findViewById(R.id.btnHelp);
		helpButton.setOnClickListener(new HelpClickListener(this));
		userNameView = (TextView) findViewById(R.id.NameOfUser);
		userNameView.setTextColor(config.textColor);
		userButton = (ImageView) findViewById(R.id.btnUser);
		userNameView.setTypeface(config.appFont);
		userLayout = (LinearLayout) findViewById(R.id.userlayout);
		userLayout.setOnClickListener(new UserClickListener(this));
		// userButton is made visible unconditionally; userLayout carries the click listener.
		userButton.setVisibility(View.VISIBLE);
		exitButton = (ImageView) findViewById(R.id.imgExit);
		exitButton.setOnClickListener(new ExitClickListener(this));
		rateButton = (ImageView) findViewById(R.id.btnRate);
		rateButton.setOnClickListener(new RateClickListener(this));
		shareButton = (ImageView) findViewById(R.id.btnShare);
		shareButton.setOnClickListener(new ShareAppListener(this));
		ImageView emailButton = (ImageView) findViewById(R.id.btnMail);
		emailButton.setOnClickListener(new SendEmailListener(this));		
		// "white" picks the light set for all seven of these toolbar icons, and any other value
		// picks the dark set. The help and mail icons are not switched.
		if (config.iconBlackWhite.equals("white")) {
			settingsButton.setImageResource(R.drawable.settings);
			userButton.setImageResource(R.drawable.user);
			exitButton.setImageResource(R.drawable.off);
			rateButton.setImageResource(R.drawable.star);
			shareButton.setImageResource(R.drawable.share);
			infoButton.setImageResource(R.drawable.info);
			dashboardButton.setImageResource(R.drawable.dashboard);
		} else {
			settingsButton.setImageResource(R.drawable.settingsblack);
			userButton.setImageResource(R.drawable.userblack);
			exitButton.setImageResource(R.drawable.offblack);
			rateButton.setImageResource(R.drawable.starblack);
			shareButton.setImageResource(R.drawable.shareblack);
			infoButton.setImageResource(R.drawable.infoblack);
			dashboardButton.setImageResource(R.drawable.dashboardblack);
		}		
		// The refresh layout and list are set up again here. The PageBookAdapter created in this
		// block is the one left in pagesAdapter and on the list.
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayoutpages);
		swipeLayout.setOnRefreshListener(this);
		config.setRefreshColors(swipeLayout);
		pagesList = (JazzyListView) findViewById(R.id.pagesList);
		pagesList.setFastScrollEnabled(config.fastScrollEnabled);
		pagesList.setFastScrollAlwaysVisible(config.fastScrollEnabled);
		config.commentListView = pagesList;
		pagesList.setTransitionEffect(config.listEffect);
		pagesAdapter = new PageBookAdapter(config.pageItems);
		pagesAdapter.clear();
		pagesList.setAdapter(pagesAdapter);
		// pageLoader is the loader created with this instance. searchQuery may still hold a value
		// from an earlier instance because it is static.
		pageLoader.setSearchQuery(searchQuery);
		pageLoader.setSwipeLayout(swipeLayout);
		pageLoader.start();
	}
}

/*
 * Shows the comments of one post in a pull-to-refresh list and offers a dialog for writing a
 * comment or a reply. onCreate takes the post id from the "id" extra and binds the list, message
 * area and progress views into static fields. It then builds a CommentAdapter over
 * config.commentItems and, when online, calls reloadComments, which runs RefreshCommentsTask on a
 * new thread. The static handleCommentsResponse turns a JSON array response into CommentItems, or
 * shows a toast or message when the response cannot be parsed. Because those static methods use
 * the static views, onCreate must run before either of them is called.
 */
package top.newmusic;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.newmusic.com.twotoasters.jazzylistview.effects.JazzyListView;

// 评论列表
public class commentslist extends allactivity implements SwipeRefreshLayout.OnRefreshListener{

	/**
	 * Static so the static response handler and reload methods can reach it; it is replaced on
	 * every onCreate.
	 */
	public static ArrayAdapter adapter;
	/**
	 * Holds errorMessage; it is shown with fadeInAnimation on errors and hidden again by
	 * reloadComments.
	 */
	static LinearLayout msgZoneLayout;
	/**
	 * Set to true when a response is the plain text "nomoreexist" rather than JSON. Any other
	 * parse failure and every reloadComments call set it back to false.
	 */
	public static boolean noMoreComments = false;
	static Integer startPage = 1;
	public static String lastCategory;
	static Animation fadeInAnimation;
	static Animation fadeOutAnimation;
	static TextView errorMessage;
	/**
	 * Copied onto each CommentItem. It is only replaced when the intent carries "id", so otherwise
	 * it keeps the previous screen's value.
	 */
	static String postId;
	int offset = 0;
	InputStream stream = null;
	boolean loading = false;
	boolean refreshing = false;
	Boolean isLoading = false;
	static SwipeRefreshLayout swipeLayout;
	static SmoothProgressBar progressBar;
	JazzyListView listView;

	/**
	 * Set in onCreate from config.nightStudyValue.
	 */
	public Boolean nightMode = false;

	/**
	 * Builds and shows the comment form on config.currentActivity. nightMode picks the dark styling
	 * (black panel, white text), otherwise the light one. replyIdValue and postIdValue are handed
	 * on to the send listener.
	 */
	static void showCommentForm(Boolean nightMode,String replyIdValue,String postIdValue){

		// The dialog is tied to config.currentActivity, so that must be a live activity when this
		// is called.
		final Dialog dialog = new Dialog(config.currentActivity);
		// A window feature has to be requested before setContentView on the next lines, or Android
		// throws.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background leaves only the layout's own panels visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.commentform);

		LinearLayout optionsLayout = (LinearLayout) dialog.findViewById(R.id.allOptionsX);
		LinearLayout titleLayout = (LinearLayout) dialog.findViewById(R.id.optionstitleX);

		// A themeGradientMode of "noshow" means a flat theme colour; any other value gets the
		// start-to-end gradient. The same choice is repeated for each themed view below.
		if(config.themeGradientMode.equals("noshow")){
			titleLayout.setBackgroundColor(config.themeColor);
		}else{
			config.setGradientBackground(titleLayout,config.gradientColorStart,config.gradientColorEnd);
		}

		final TextView titleText = (TextView) dialog.findViewById(R.id.OtitleX);

		final TextView editTextName = (TextView) dialog.findViewById(R.id.nameofuser);
		final TextView editTextEmail = (TextView) dialog.findViewById(R.id.emailofuser);
		final TextView editTextWeb = (TextView) dialog.findViewById(R.id.webofuser);
		final TextView editTextComment = (TextView) dialog.findViewById(R.id.commentofuser);

		titleText.setTypeface(config.appFont);
		editTextName.setTypeface(config.appFont);
		editTextName.setGravity(Gravity.RIGHT);
		editTextEmail.setTypeface(config.appFont);
		editTextEmail.setGravity(Gravity.RIGHT);
		editTextWeb.setTypeface(config.appFont);
		editTextWeb.setGravity(Gravity.RIGHT);
		editTextComment.setTypeface(config.appFont);
		editTextComment.setGravity(Gravity.RIGHT);

		titleText.setTextColor(config.textColor);

		// replyIdValue chooses between the new-comment title and the reply title.
		if(replyIdValue == "0"){
			titleText.setText(config.appContext.getString(R.string.sendcomments));
		}else{
			titleText.setText(config.appContext.getString(R.string.answertocomments));
		}

		if(!nightMode){
			optionsLayout.setBackgroundColor(config.whiteColor);
			editTextName.setTextColor(config.blackColor);
			editTextName.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinput));
			editTextEmail.setTextColor(config.blackColor);
			editTextEmail.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinput));
			editTextWeb.setTextColor(config.blackColor);
			editTextWeb.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinput));
			editTextComment.setTextColor(config.blackColor);
			editTextComment.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinput));
		}else{
			optionsLayout.setBackgroundColor(config.blackColor);
			editTextName.setTextColor(config.whiteColor);
			editTextName.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinputwhite));
			editTextEmail.setTextColor(config.whiteColor);
			editTextEmail.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinputwhite));
			editTextWeb.setTextColor(config.whiteColor);
			editTextWeb.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinputwhite));
			editTextComment.setTextColor(config.whiteColor);
			editTextComment.setBackgroundDrawable(config.currentActivity.getResources().getDrawable(R.drawable.searchinputwhite));
		}

		// The send button is themed the same way as the title bar above.
		final Button btnSendComment = (Button) dialog.findViewById(R.id.btnSendComment);
		btnSendComment.setTypeface(config.appFont);

		btnSendComment.setTextColor(config.textColor);

		if(config.themeGradientMode.equals("noshow")){
			btnSendComment.setBackgroundColor(config.themeColor);
		}else{
			config.setGradientBackground(btnSendComment,config.gradientColorStart,config.gradientColorEnd);
		}

		// For a logged-in user only the comment box stays visible. The hidden fields are still
		// passed to the send listener.
		if(config.userLoggedIn){
			editTextName.setVisibility(View.GONE);
			editTextEmail.setVisibility(View.GONE);
			editTextWeb.setVisibility(View.GONE);
		}
		// This WebView exists only to read its default user agent string into
		// config.webUserAgent. It is never attached to a layout, and is destroyed once read.
		WebView agentView = new WebView(config.currentActivity);
		config.webUserAgent = agentView.getSettings().getUserAgentString();
		agentView.destroy();
		btnSendComment.setOnClickListener(new CommentSubmitListener(editTextName, editTextEmail, editTextComment, editTextWeb, replyIdValue, postIdValue, dialog, null));
		// No list is given, so a sent comment reloads this screen (CommentResultHandler).

		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancelX);
		btnCancel.setTypeface(config.appFont);

		btnCancel.setTextColor(config.textColor);

		if(config.themeGradientMode.equals("noshow")){
			btnCancel.setBackgroundColor(config.themeColor);
		}else{
			config.setGradientBackground(btnCancel,config.gradientColorStart,config.gradientColorEnd);
		}

		btnCancel.setOnClickListener(new DismissDialogOnClickListener(dialog));

		ImageView dismiss = (ImageView) dialog.findViewById(R.id.dismiss);

		// An iconBlackWhite of "white" selects the white icon set; any other value selects the
		// black one.
		if(config.iconBlackWhite.equals("white")){
			dismiss.setImageResource(R.drawable.close);
		}else{
			dismiss.setImageResource(R.drawable.closeblack);
		}

		dismiss.setOnClickListener(new DismissDialogButtonListener(dialog));

		// CommentsListKeyboardRunnable is run against the name field after 200 ms, and the show
		// listener below is given the same field.
		editTextName.postDelayed(new CommentsListKeyboardRunnable(editTextName), 200);

		dialog.setOnShowListener(new CommentsListKeyboardOnShowListener(editTextName));

		// Starts from the window's current attributes so that only width (full screen) and height
		// (fit content) change.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dialog.show();
		// The width and height are set on the window only after show() has been called.
		dialog.getWindow().setAttributes(lp);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// As in the dialog, the feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.commentslist);

		msgZoneLayout = (LinearLayout) findViewById(R.id.msgZonecomments);

		errorMessage = (TextView) findViewById(R.id.errorMSGcomments);
		errorMessage.setTextColor(config.textColor);

		if(config.themeGradientMode.equals("noshow")){
			errorMessage.setBackgroundColor(config.themeColor);
		}else{
			config.setGradientBackground(errorMessage,config.gradientColorStart,config.gradientColorEnd);
		}

		errorMessage.setTypeface(config.appFont);

		// Kept static so that handleCommentsResponse and reloadComments can fade msgZoneLayout in
		// and out.
		fadeInAnimation = AnimationUtils.loadAnimation(config.appContext, android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(config.appContext, android.R.anim.fade_out);

		// postId is changed only when the extras contain "id".
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("id")) {
				postId = extras.getString("id");
			}
		}

		LinearLayout actionBar = (LinearLayout) findViewById(R.id.actionBar);

		if(config.themeGradientMode.equals("noshow")){
			actionBar.setBackgroundColor(config.themeColor);
		}else{
			config.setGradientBackground(actionBar,config.gradientColorStart,config.gradientColorEnd);
		}

		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
		swipeLayout.setOnRefreshListener(this);

		progressBar = (SmoothProgressBar) findViewById(R.id.progressLoading);

		if(config.themeGradientMode.equals("noshow")){
			progressBar.setSmoothProgressDrawableColor(config.themeColor);
		}else{
			config.setProgressGradient(progressBar,config.gradientColorStart,config.gradientColorEnd);
		}

		progressBar.setVisibility(View.GONE);
		config.setRefreshColors(swipeLayout);

		TextView title = (TextView) findViewById(R.id.max_title);
		title.setTypeface(config.appFont);
		title.setTextColor(config.textColor);

		// Because the adapter is static, at this point it can still be the one from an earlier
		// opening of this screen; a new one replaces it below.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// Any non-zero nightStudyValue turns on nightMode.
		if(config.nightStudyValue == 0){
			nightMode = false;
		}else{
			nightMode = true;
		}

		ImageView backButton = (ImageView) findViewById(R.id.backX);

		if(config.iconBlackWhite.equals("white")){
			backButton.setImageResource(R.drawable.back);
		}else{
			backButton.setImageResource(R.drawable.backblack);
		}

		backButton.setOnClickListener(new CommentsListBackClickListener(this));

		ImageView buttonAddComment = (ImageView) findViewById(R.id.btnAddCategories);

		if(config.iconBlackWhite.equals("white")){
			buttonAddComment.setImageResource(R.drawable.addcomment);
		}else{
			buttonAddComment.setImageResource(R.drawable.addcommentblack);
		}

		// The add button gets a listener and is shown only when defaultCommentStatus is "open";
		// otherwise its visibility stays as set in the layout.
		if(config.defaultCommentStatus.equals("open")){
			buttonAddComment.setOnClickListener(new CommentsListAddClickListener(this));
			buttonAddComment.setVisibility(View.VISIBLE);
		}

		listView = (JazzyListView) findViewById(R.id.lstContent);
		listView.setFastScrollEnabled(config.fastScrollEnabled);
		listView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
		listView.setTransitionEffect(config.listEffect);
		// The adapter is built over config.commentItems, the list handleCommentsResponse adds to.
		// It is cleared at once so that no rows are left from an earlier post.
		adapter = new CommentAdapter(config.commentItems);
		adapter.clear();
		listView.setAdapter(adapter);

		// When offline, no fetch starts; a toast is shown and the list stays empty.
		if(config.isNetworkConnected()){
			reloadComments();
		}else{
			ToastHelper.show(config.appContext,config.appContext.getString(R.string.offlineerror),false);
		}

	}

	/**
	 * A null responseData does nothing at all. When loadMore is false, the list and
	 * config.commentsJsonArray are emptied first; when true, new items are appended after the
	 * existing ones. For example, a first load of a three-object array gives three CommentItems
	 * and three strings in commentsJsonArray. Any text that is not a JSON array, such as
	 * "nomoreexist", goes to the catch block. If an object is missing a key, the items already
	 * added stay in the list and the catch block still runs.
	 */
	public static void handleCommentsResponse(String responseData, boolean loadMore, boolean unused) {
		// Logs the raw response, or "null", under the tag "nilulistdata".
		Log.i("nilulistdata",String.valueOf(responseData));
		if(responseData != null){

			if (!loadMore) {
				adapter.clear();
				config.commentsJsonArray = new JSONArray();
			}

			try {
				config.responseJsonArray = new JSONArray(responseData);
				int lengthOfResponse = config.responseJsonArray.length();
				for (int k = 0; k < lengthOfResponse; k++) {

					// The raw JSON string of each comment is kept alongside its parsed item.
					config.commentsJsonArray.put(config.responseJsonArray.getString(k));

					JSONObject commentObject = new JSONObject(config.responseJsonArray.getString(k));
					CommentItem item = new CommentItem();

					// Only the first item of a response carries the whole response text; the rest
					// get an empty string.
					if (k == 0) {
						item.firstPageJson = responseData;
					} else {
						item.firstPageJson = "";
					}

					item.id = commentObject.getString("id");
					item.title = commentObject.getString("comment");
					item.thumbnail = commentObject.getString("thumbnail");
					item.author = commentObject.getString("author");
					item.timeAgo = commentObject.getString("timeago");
					item.postId = postId;

					config.commentItems.add(item);
				}

				// The rows appear only after this call, once all items have been added.
				adapter.notifyDataSetChanged();
				
			} catch (JSONException e) {
				if (loadMore) {
					if(responseData.equals("nomoreexist")){
						ToastHelper.show(config.appContext,config.appContext.getString(R.string.NoMoreComment),true);
						noMoreComments = true;
					}else{
						ToastHelper.show(config.appContext,config.appContext.getString(R.string.SomeProbleminconnection)+"\n"+config.appContext.getString(R.string.PleaseRefreshList),true);
						noMoreComments = false;
					}
				} else {
					if(config.isNetworkConnected()){
						if(responseData.equals("nomoreexist")){
							errorMessage.setText(config.appContext.getString(R.string.CurrentlyNoExistAnyCommentForShow));
							msgZoneLayout.setVisibility(View.VISIBLE);
							msgZoneLayout.setAnimation(fadeInAnimation);
							noMoreComments = true;
						}else{
							errorMessage.setText(config.appContext.getString(R.string.SomeProbleminconnection)+"\n"+config.appContext.getString(R.string.PleaseRefreshList));
							msgZoneLayout.setVisibility(View.VISIBLE);
							msgZoneLayout.setAnimation(fadeInAnimation);
							noMoreComments = false;
						}
					}else{
						errorMessage.setText(config.appContext.getString(R.string.offlineerror));
						msgZoneLayout.setVisibility(View.VISIBLE);
						msgZoneLayout.setAnimation(fadeInAnimation);
						noMoreComments = false;
					}
				}
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each call starts a new thread running LoadCommentsTask.
	 */
	public static void startLoadingComments(){
		Thread thread = new Thread(new LoadCommentsTask());
		thread.start();
	}

	/**
	 * Touches views, so it must be called on the main thread after onCreate. It hides any message
	 * and clears noMoreComments before starting RefreshCommentsTask on a new thread.
	 */
	public static void reloadComments(){
		msgZoneLayout.setVisibility(View.GONE);
		msgZoneLayout.setAnimation(fadeOutAnimation);
		noMoreComments = false;
		Thread th = new Thread(new RefreshCommentsTask());
		th.start();
	}

	private void refreshComments() {
		reloadComments();
	}

	@Override
	public void onRefresh() {
		refreshComments();
	}

	/**
	 * Clears the shared adapter before finishing, so the next opening starts empty. The fade
	 * transition is applied through config.currentActivity.
	 */
	public void exitComments(){
		adapter.clear();
		finish();
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	@Override
	public void onBackPressed() {
		exitComments();
	}
}

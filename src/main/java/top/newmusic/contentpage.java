/*
 * Pages through the posts held in config.feedPostsJson in a JazzyViewPager, opening at the index
 * given in the "pagenumberme" extra. openContentPage copies the config page values into extras and
 * starts this screen. onCreate first resets those config values, reloads them from the extras, and
 * builds three parallel lists (ids, titles and post contents) for PostPagerAdapter. It then hides
 * the previous arrow at the first page and the next arrow at the last page. The click and
 * page-change listeners receive both arrows to keep them in step.
 */
package top.newmusic;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through the posts in config.feedPostsJson, starting at the index passed as
 * "pagenumberme".
 */
public class contentpage extends allactivity{

	static JazzyViewPager pager;

	int bufferSize = 0;
	byte[] buffer1 = new byte[bufferSize];
	byte[] buffer2 = new byte[bufferSize];

	/**
	 * Worked out once, when the activity object is created, from the feed at that moment: 10 posts
	 * give 9.
	 */
	Integer lastIndex = config.feedPostsJson.length() - 1;

	Integer pageNumber = new Integer(1);

	InputStream stream = null;
	String pageUrl = null;
	String[] linkParts;

	ArrayList postIds;
	ArrayList postTitles;
	ArrayList postContents;

	/**
	 * Opens this screen from the config page values (pageIndex, pageHasMenu, pagePostId, pageTitle) and finishes the current activity, so back
	 * does not return to it.
	 */
	public static void openContentPage(){
		Intent contentPage = new Intent(config.appContext,contentpage.class);
		contentPage.putExtra("pagenumberme", config.pageIndex);
		contentPage.putExtra("menuexist", config.pageHasMenu);
		contentPage.putExtra("link", config.pagePostId);
		contentPage.putExtra("title", config.pageTitle);
		config.currentActivity.startActivity(contentPage);
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		config.currentActivity.finish();
	}

	/**
	 * Returns false when there is no active network; a connection that is still being set up
	 * counts as available.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	@Override
	public void onBackPressed(){
		finish();
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contentpage);
		// Defaults are set first so that values from an earlier opening do not carry over when the
		// extras are missing.
		config.pageIndex = new Integer(1);
		config.pageHasMenu = false;
		config.pagePostId = null;
		config.pageTitle = null;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if(extras.containsKey("pagenumberme")) {
				config.pageIndex = extras.getInt("pagenumberme");
				config.pageHasMenu = extras.getBoolean("menuexist");
				config.pagePostId = extras.getString("link").toString();
				config.pageTitle = extras.getString("title").toString();
			}
		}

		ImageView next = (ImageView) findViewById(R.id.next);
		ImageView previous = (ImageView) findViewById(R.id.prev);

		linkParts = config.pagePostId.split(":");

		// When online, the post's link is used as pageUrl; when offline, the bundled offline page
		// is used.
		if(isNetworkAvailable()){
			pageUrl = config.pagePostId;
		}else{
			pageUrl = "file:///android_asset/pages/offlinemode/index.htm";
		}

		postIds = new ArrayList();
		postTitles = new ArrayList();
		postContents  = new ArrayList();
		JSONObject jsonObject;

		// Index i in each of the three lists belongs to post i of config.feedPostsJson.
		for (int i = 0; i < config.feedPostsJson.length(); i++) {
			jsonObject = null;
			try {
				jsonObject = new JSONObject(config.feedPostsJson.getString(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				postIds.add(jsonObject.getString("id"));
				postTitles.add(jsonObject.getString("title"));
				postContents.add(jsonObject.getString("postcontent"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		pager = (JazzyViewPager) findViewById(R.id.pager);

		PostPagerAdapter adapter = new PostPagerAdapter(postIds, postTitles, postContents);
		pager.setTransitionEffect(config.getSlideEffectType(config.slideEffect));

		pager.setPageMargin(0);
		pager.setBackgroundColor(config.blackColor);

		pager.setAdapter(adapter);

		next.setOnClickListener(new NextPageClickListener(this,previous,next));
		previous.setOnClickListener(new PrevPageClickListener(this,previous,next));

		// false jumps straight to the page without the transition animation.
		pager.setCurrentItem(config.pageIndex.intValue(),false);

		// For example, opening at index 0 hides previous, and opening at lastIndex hides next.
		// With a single post both arrows are hidden.
		if(config.pageIndex.intValue() == 0){
			previous.setVisibility(View.GONE);
		}else{
			previous.setVisibility(View.VISIBLE);
		}

		if(config.pageIndex.intValue() == lastIndex){
			next.setVisibility(View.GONE);
		}else{
			next.setVisibility(View.VISIBLE);
		}

		// From here on the arrows are updated by PageChangeListener when the user swipes.
		pager.setOnPageChangeListener(new PageChangeListener(this,previous,next));
	}
}

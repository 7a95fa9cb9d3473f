/*
 * Activity that shows one post. It copies the post link and title from its intent into config,
 * loads a header image, and loads the post page into a WebView; a font-size panel and the action
 * bar swap places through their listeners. Online, the WebView requests the server page with the
 * encoded link and the night-study value; offline, it loads a bundled asset page. launchPage
 * starts it from config.currentActivity with fade transitions.
 */
package top.newmusic;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.InputStream;

public class singlePage extends allactivity {
	int initialSize = 0;
	byte[] headerBuffer = new byte[initialSize];
	byte[] bodyBuffer = new byte[initialSize];
	/**
	 * Evaluated at construction, so config.feedPostsJson must be set before this activity starts.
	 */
	Integer lastIndex = config.feedPostsJson.length() - 1;
	Integer one = new Integer(1);
	InputStream inputStream = null;
	String pageUrl = null;
	Boolean nightMode = false;
	String[] linkParts;

	/**
	 * The caller sets config.pagePostId and pageTitle first; they are sent as the
	 * "link" and "title" extras.
	 */
	public static void launchPage()
    {
        Intent pageIntent = new Intent(config.appContext, singlePage.class);
        pageIntent.putExtra("link", config.pagePostId);
        pageIntent.putExtra("title", config.pageTitle);
        config.currentActivity.startActivity(pageIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
	
	/**
	 * Returns true when a network is connected or connecting. With no active network,
	 * getActiveNetworkInfo returns null and the result is false.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}

	@Override
	public void onBackPressed()
	{
		finish();
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pager);
		// Both are cleared first, so a value from an earlier page never carries over. The split
		// below needs pagePostId set, so the intent must carry "link".
		config.pagePostId = null;
        config.pageTitle = null;

		Bundle extras = getIntent().getExtras();
		if (extras != null){
			if (extras.containsKey("link")){
				config.pagePostId = extras.getString("link").toString();
				config.pageTitle = extras.getString("title").toString();
			}
		}

		linkParts = config.pagePostId.split(":");

		// isOnline is checked again when the page loads; pageUrl is used only in the offline
		// branch there.
		if (isOnline()){
			pageUrl = config.pagePostId;
		}
		else{
			pageUrl = "file:///android_asset/pages/offlinemode/index.htm";
		}

       LinearLayout allPage = (LinearLayout) findViewById(R.id.allPage);

       // A nightStudyValue of 0 means day colors; any other value gives night colors.
       if(config.nightStudyValue == 0)
           allPage.setBackgroundColor(config.whiteColor);
       else
           allPage.setBackgroundColor(config.blackColor);

		LinearLayout fontsizechanger = (LinearLayout) findViewById(R.id.fontsizechanger);

		if(config.themeGradientMode.equals("noshow"))
			fontsizechanger.setBackgroundColor(config.themeColor);
		else
			config.setGradientBackground(fontsizechanger, config.gradientColorStart, config.gradientColorEnd);

		// The font-size panel starts with its children disabled. The options and done listeners
		// each receive both bars so they can switch between them.
		config.setChildrenEnabled(fontsizechanger, false);

        LinearLayout actionBar = (LinearLayout)findViewById(R.id.actiopnBarPager);

		if(config.themeGradientMode.equals("noshow"))
			actionBar.setBackgroundColor(config.themeColor);
        else
			config.setGradientBackground(actionBar, config.gradientColorStart, config.gradientColorEnd);

		LinearLayout progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
        CircularProgress progress = (CircularProgress) findViewById(R.id.progressLoading);

		ImageView btnOptions = (ImageView) findViewById(R.id.btnOptions);

		if(config.iconBlackWhite.equals("white"))
			btnOptions.setImageResource(R.drawable.menu);
		else
			btnOptions.setImageResource(R.drawable.menublack);

		btnOptions.setOnClickListener(new SinglePageOptionsClickListener(singlePage.this, actionBar, fontsizechanger));

		ImageView done = (ImageView) findViewById(R.id.okfontsize);
		done.setOnClickListener(new ToggleLayoutListener(singlePage.this, fontsizechanger, actionBar));
		
		config.themeGradientMode.equals("noshow");

        ImageView indexImage = (ImageView) findViewById(R.id.indexPicture);

		// On a 1080-pixel-wide screen this gives 1134, sent as sizew with a fixed sizeh of 250.
		int indexWidth = config.appContext.getResources().getDisplayMetrics().widthPixels + 54;

		String indexImageUrl = "http://www.music-site.example/newmusicapp/wp-content/plugins/presstech/app/imageindex.php?sizew=" + indexWidth + "&sizeh=250&id=" + Uri.encode(config.pagePostId);

		config.loadImage(indexImageUrl, indexImage, null, config.dayImageOptions);

		final WebView webView = (WebView) findViewById(R.id.contents);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);

        // The server sees the app's package name as the user agent.
        webView.getSettings().setUserAgentString(config.packageName);

        // With caching on, cached pages are used first. With it off, the cache is still preferred
        // when offline so a stored page can show, and standard HTTP cache rules apply when online.
        if(config.cacheEnabled)
        {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        else
        {
            if(!config.isNetworkConnected())
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            else
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        // The link is Uri-encoded because it travels as a query value. nightstudy carries the same
        // value that picks this screen's colors. Offline, pageUrl is the bundled offline page.
        webView.loadUrl(isOnline() ? "http://www.music-site.example/newmusicapp/wp-content/plugins/presstech/app/viewpostappweb.php?page_id=" + Uri.encode(config.pagePostId) + "&nightstudy=" + config.nightStudyValue : pageUrl);

		webView.setWebViewClient(new SinglePageWebViewClient(singlePage.this));
        webView.setWebViewClient(new PageWebViewClient(singlePage.this, webView, progress, progressLayout));

		ImageView back = (ImageView)findViewById(R.id.back);

		if(config.iconBlackWhite.equals("white"))
			back.setImageResource(R.drawable.back);
		else
			back.setImageResource(R.drawable.backblack);

		back.setOnClickListener(new CloseClickListener(singlePage.this));
		
		SeekBar seekbar = (SeekBar) findViewById(R.id.seekFontSize);
		// The bar runs at twice the font size: a fontSize of 8 sets the progress to 16.
		seekbar.setProgress(config.fontSize * 2);
		seekbar.setOnSeekBarChangeListener(new FontSizeSeekListener(singlePage.this, webView));
		
		TextView txttitle = (TextView) findViewById(R.id.txttitle);
		txttitle.setTypeface(config.appFont);
		txttitle.setText(config.pageTitle);
		txttitle.setGravity(Gravity.RIGHT);

        int txtColor;

		// Night mode uses gray rather than white for the title text.
		if(config.nightStudyValue == 0)
            txtColor = config.blackColor;
		else
            txtColor = config.grayColor;

        txttitle.setTextColor(txtColor);
	}
}

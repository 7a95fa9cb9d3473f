/*
 * Pager adapter that builds one page per post from three parallel lists: ids, titles and bodies.
 * instantiateItem inflates the pager layout and colours it for day or night and for the theme. It
 * wires the options, OK, back and font-size controls to listener classes that receive this
 * adapter, loads a header image and the post body into a WebView, and registers the page with
 * contentpage.pager. The listeners read titles, ids and nightMode back from this adapter.
 */
package top.newmusic;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

public class PostPagerAdapter extends PagerAdapter {
    /**
     * Set by OptionsClickListener from config.nightStudyValue just before it opens the options
     * dialog; starts false.
     */
    Boolean nightMode = false;
    /**
     * Overwritten on every instantiateItem; the pager also builds neighbouring pages, so it can
     * point at a page other than the visible one.
     */
    public View currentView;
    /**
     * Index i of ids, titles and bodies describes the same post. getCount uses ids alone, so
     * titles and bodies must be at least as long.
     */
    public ArrayList ids;
    public ArrayList titles, bodies;

    /**
     * Stores the caller's lists themselves, so later changes to them show up here.
     */
    public PostPagerAdapter(ArrayList ids, ArrayList titles, ArrayList bodies) {
        this.ids = ids;
        this.titles = titles;
        this.bodies = bodies;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as its key object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.ids.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself is the key, so identity with the returned object decides the match.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; the page joins the container through addView near the end.
        View view = config.layoutInflater.inflate(R.layout.pager, null);
        this.currentView = view;
        LinearLayout allPage = ((LinearLayout) view.findViewById(R.id.allPage));
        // 0 gives a white page; any other value gives a black one.
        if (config.nightStudyValue == 0) {
            allPage.setBackgroundColor(config.whiteColor);
        } else {
            allPage.setBackgroundColor(config.blackColor);
        }

        LinearLayout layoutFontSizeChanger = ((LinearLayout) view.findViewById(R.id.fontsizechanger));
        // Theme mode "noshow" paints a flat themeColor; any other mode paints a start-to-end
        // gradient. The action bar below follows the same rule.
        if (config.themeGradientMode.equals("noshow")) {
            layoutFontSizeChanger.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(layoutFontSizeChanger, config.gradientColorStart, config.gradientColorEnd);
        }
        // The font-size bar starts with its controls disabled; FontSizeOkListener disables them
        // again when it closes the bar.
        config.setChildrenEnabled(layoutFontSizeChanger, false);

        LinearLayout layoutActionBar = ((LinearLayout) view.findViewById(R.id.actiopnBarPager));
        if (config.themeGradientMode.equals("noshow")) {
            layoutActionBar.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(layoutActionBar, config.gradientColorStart, config.gradientColorEnd);
        }

        final LinearLayout layoutLoading = ((LinearLayout) view.findViewById(R.id.progressLayout));
        CircularProgress loadingProgress = ((CircularProgress) view.findViewById(R.id.progressLoading));

        ImageView optionsButton = ((ImageView) view.findViewById(R.id.btnOptions));
        // "white" picks the light icon; any other value picks the black one. The back button
        // follows the same rule.
        if (config.iconBlackWhite.equals("white")) {
            optionsButton.setImageResource(R.drawable.menu);
        } else {
            optionsButton.setImageResource(R.drawable.menublack);
        }

        // Each listener gets this adapter and the position, so it can read this page's title and
        // id when clicked.
        optionsButton.setOnClickListener(new OptionsClickListener
                (this, position, layoutActionBar, layoutFontSizeChanger));

        ((ImageView) view.findViewById(R.id.okfontsize))
                .setOnClickListener(new FontSizeOkListener(this, layoutFontSizeChanger, layoutActionBar));
        final postcommentslist commentsList = ((postcommentslist) view.findViewById(R.id.commentslistinpost));
        if (config.themeGradientMode.equals("noshow")) ;
        ImageView indexImage = ((ImageView) view.findViewById(R.id.indexPicture));
        // Asks for an image as wide as the screen plus 54 pixels and 250 high, for this post's id.
        // A 1080-pixel screen asks for sizew=1134.
        config.loadImage("http://www.music-portal.example/newmusicapp/wp-content/plugins/" + "presstech/app/imageindex.php?sizew=" +
                (54 + config.appContext.getResources().getDisplayMetrics().widthPixels) + "&sizeh=250" +
                "&id=" + (String) this.ids.get(position), indexImage, null, config.dayImageOptions);


        final WebView contentWebView = ((WebView) view.findViewById(R.id.contents));
        contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setAppCacheEnabled(true);
        // The user agent is the package name alone.
        contentWebView.getSettings().setUserAgentString(config.packageName);
        contentWebView.getSettings().setSupportMultipleWindows(true);
        contentWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Cache-first loading is used when caching is on or the device is offline; only online
        // with caching off uses the default mode.
        if (config.cacheEnabled) {
            contentWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else if (!config.isNetworkConnected()) {
            contentWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            contentWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        if (config.nightStudyValue == 0) {
            // The body sits between the day or night HTML prefix and the closing tag; empty base
            // and history URLs are passed.
            contentWebView.loadDataWithBaseURL("", config.dayWebViewCode + (String) this.bodies.get(position) + config.htmlClosingTag, "text/html", "UTF-8", "");
        } else {
            contentWebView.loadDataWithBaseURL("", config.nightWebViewCode + (String) this.bodies.get(position) + config.htmlClosingTag, "text/html", "UTF-8", "");
        }

        contentWebView.setWebViewClient(new LoadingWebViewClient(this, loadingProgress));
        // This client gets the WebView, spinner, loading layout, comments list and position of
        // this page.
        contentWebView.setWebViewClient(new PostPagerWebViewClient(this, contentWebView, loadingProgress, layoutLoading, commentsList, position));


        ImageView backButton = ((ImageView) view.findViewById(R.id.back));
        if (config.iconBlackWhite.equals("white")) {
            backButton.setImageResource(R.drawable.back);
        } else {
            backButton.setImageResource(R.drawable.backblack);
        }
        backButton.setOnClickListener(new PostPagerBackClickListener(this));

        SeekBar fontSizeSeek = ((SeekBar) view.findViewById(R.id.seekFontSize));
        // The seek bar runs at twice the font size: fontSize 8 shows progress 16.
        fontSizeSeek.setProgress(2 * config.fontSize);
        fontSizeSeek.setOnSeekBarChangeListener(new PostPagerFontSizeSeekListener(this, contentWebView));

        TextView txtTitle = ((TextView) view.findViewById(R.id.txttitle));
        txtTitle.setTypeface(config.appFont);
        txtTitle.setText((CharSequence) this.titles.get(position));
        txtTitle.setGravity(Gravity.RIGHT);
        // Day mode uses black title text; night mode uses gray.
        if (config.nightStudyValue == 0) {
            txtTitle.setTextColor(config.blackColor);
        } else {
            txtTitle.setTextColor(config.grayColor);
        }
        // The page is added to the container before it is registered with the pager.
        container.addView(this.currentView);

        contentpage.pager.setObjectForPosition(this.currentView, position);

        // The returned view is the key object that isViewFromObject and destroyItem expect.
        return this.currentView;
    }
}

package top.newmusic;

import android.support.v4.view.PagerAdapter;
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
    Boolean nightMode = false;
    public View currentView;
    public ArrayList ids;
    public ArrayList titles, bodies;

    public PostPagerAdapter(ArrayList paramArrayList1, ArrayList paramArrayList2, ArrayList paramArrayList3) {
        this.ids = paramArrayList1;
        this.titles = paramArrayList2;
        this.bodies = paramArrayList3;
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        paramViewGroup.removeView((View) paramObject);
    }

    @Override
    public int getCount() {
        return this.ids.size();
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView.equals(paramObject);
    }

    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        View view = config.layoutInflater.inflate(R.layout.pager, null);
        this.currentView = view;
        LinearLayout allPage = ((LinearLayout) view.findViewById(R.id.allPage));
        if (config.nightStudyValue == 0) {
            allPage.setBackgroundColor(config.whiteColor);
        } else {
            allPage.setBackgroundColor(config.blackColor);
        }

        LinearLayout layoutFontSizeChanger = ((LinearLayout) view.findViewById(R.id.fontsizechanger));
        if (config.themeGradientMode.equals("noshow")) {
            layoutFontSizeChanger.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(layoutFontSizeChanger, config.gradientColorStart, config.gradientColorEnd);
        }
        config.setChildrenEnabled(layoutFontSizeChanger, false);

        LinearLayout layoutActionBar = ((LinearLayout) view.findViewById(R.id.actiopnBarPager));
        if (config.themeGradientMode.equals("noshow")) {
            layoutActionBar.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(layoutActionBar, config.gradientColorStart, config.gradientColorEnd);
        }

        final LinearLayout layoutLoading = ((LinearLayout) view.findViewById(R.id.progressLayout));
        CircularProgress pp = ((CircularProgress) view.findViewById(R.id.progressLoading));

        ImageView optionsButton = ((ImageView) view.findViewById(R.id.btnOptions));
        if (config.iconBlackWhite.equals("white")) {
            optionsButton.setImageResource(R.drawable.menu);
        } else {
            optionsButton.setImageResource(R.drawable.menublack);
        }

        optionsButton.setOnClickListener(new OptionsClickListener
                (this, paramInt, layoutActionBar, layoutFontSizeChanger));

        ((ImageView) view.findViewById(R.id.okfontsize))
                .setOnClickListener(new FontSizeOkListener(this, layoutFontSizeChanger, layoutActionBar));
        final postcommentslist pcm = ((postcommentslist) view.findViewById(R.id.commentslistinpost));
        if (config.themeGradientMode.equals("noshow")) ;
        ImageView indexImage = ((ImageView) view.findViewById(R.id.indexPicture));
        config.loadImage("http://www.music-portal.example/newmusicapp/wp-content/plugins/" + "presstech/app/imageindex.php?sizew=" +
                (54 + config.appContext.getResources().getDisplayMetrics().widthPixels) + "&sizeh=250" +
                "&id=" + (String) this.ids.get(paramInt), indexImage, null, config.dayImageOptions);


        final WebView w = ((WebView) view.findViewById(R.id.contents));
        w.getSettings().setDefaultTextEncodingName("utf-8");
        w.getSettings().setJavaScriptEnabled(true);
        w.getSettings().setAppCacheEnabled(true);
        w.getSettings().setUserAgentString(config.packageName);
        w.getSettings().setSupportMultipleWindows(true);
        w.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (config.cacheEnabled) {
            w.getSettings().setCacheMode(1);
        } else if (!config.isNetworkConnected()) {
            w.getSettings().setCacheMode(1);
        } else {
            w.getSettings().setCacheMode(-1);
        }
        if (config.nightStudyValue == 0) {
            w.loadDataWithBaseURL("", config.dayWebViewCode + (String) this.bodies.get(paramInt) + config.htmlClosingTag, "text/html", "UTF-8", "");
        } else {
            w.loadDataWithBaseURL("", config.nightWebViewCode + (String) this.bodies.get(paramInt) + config.htmlClosingTag, "text/html", "UTF-8", "");
        }

        w.setWebViewClient(new LoadingWebViewClient(this, pp));
        w.setWebViewClient(new PostPagerWebViewClient(this, w, pp, layoutLoading, pcm, paramInt));


        ImageView button = ((ImageView) view.findViewById(R.id.back));
        if (config.iconBlackWhite.equals("white")) {
            button.setImageResource(R.drawable.back);
        } else {
            button.setImageResource(R.drawable.backblack);
        }
        button.setOnClickListener(new PostPagerBackClickListener(this));

        SeekBar sKB = ((SeekBar) view.findViewById(R.id.seekFontSize));
        sKB.setProgress(2 * config.fontSize);
        sKB.setOnSeekBarChangeListener(new PostPagerFontSizeSeekListener(this, w));

        TextView t = ((TextView) view.findViewById(R.id.txttitle));
        t.setTypeface(config.appFont);
        t.setText((CharSequence) this.titles.get(paramInt));
        t.setGravity(5);
        if (config.nightStudyValue == 0) {
            t.setTextColor(config.blackColor);
        } else {
            t.setTextColor(config.grayColor);
        }
        paramViewGroup.addView(this.currentView);

        contentpage.pager.setObjectForPosition(this.currentView, paramInt);

        return this.currentView;
    }
}

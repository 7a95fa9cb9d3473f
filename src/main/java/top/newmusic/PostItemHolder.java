/*
 * Holds one feed row's views and binds a post to them: text fields, status label, thumbnail, and
 * tap and long-press listeners. When config.sliderMode is "beshow", row 0 also hosts a slide show
 * whose pages come from the post's widgetJson. For that, the holder builds parallel id, title and
 * content lists, passes them to PostSliderAdapter.parsePosts, starts the shared timers and
 * publishes the pager in PostSliderAdapter's static fields. Binding the last row starts the next
 * feed page through SwipeyFragment.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

class PostItemHolder {
    public TextView titleText;
    public TextView timeText;
    public TextView authorText;
    public TextView commentsText;
    public TextView categoryText;
    public ImageView logoImage;
    public TextView statusText;
    public ViewGroup layout;
    public PageIndicator indicator;
    public LinearLayout fullItem;
    public SliderAdapter slideAdapter;
    /**
     * parsePosts fills the three slide lists in step, so index i in each list belongs to the same
     * slide.
     */
    public ArrayList slideIds;
    public ArrayList slideTitles;
    public ArrayList slideContents;

    public RelativeLayout sliderZone;
    public JazzyViewPager slider;


    public PostItemHolder(View view) {
        statusText = (TextView) view.findViewById(R.id.poststatus);
        statusText.setTypeface(config.appFont);

        categoryText = (TextView) view.findViewById(R.id.categoryname);
        categoryText.setTypeface(config.appFont);

        commentsText = (TextView) view.findViewById(R.id.countcomments);

        authorText = (TextView) view.findViewById(R.id.authorname);
        authorText.setTypeface(config.appFont);

        timeText = (TextView) view.findViewById(R.id.timeago);
        timeText.setTypeface(config.appFont);

        titleText = (TextView) view.findViewById(R.id.listtitle);
        titleText.setTypeface(config.appFont);

        layout = (ViewGroup) view.findViewById(R.id.listlayout);
        logoImage = (ImageView) view.findViewById(R.id.imgLogo);

        sliderZone = (RelativeLayout) view.findViewById(R.id.SliderZone);
        slider = (JazzyViewPager) view.findViewById(R.id.Slider);

        indicator = (PageIndicator) view.findViewById(R.id.indicator);
        fullItem = (LinearLayout) view.findViewById(R.id.fullitem);


    }

    public void bind(ArrayAdapter adapter, CommentItem item, int position) {


        if (config.sliderMode.equals("beshow")) {
            // Every bind of row 0 builds fresh lists and a fresh SliderAdapter, so the slides are
            // parsed again from the item each time.
            if (position == 0) {

                slideIds = new ArrayList();
                slideTitles = new ArrayList();
                slideContents = new ArrayList();

                slideAdapter = new SliderAdapter(slideIds, slideTitles, slideContents);

                slider.setAdapter(slideAdapter);


                slider.setPageTransformer(true, new SliderTransformer());
                slider.setPageMargin(0);

                slider.setBackgroundColor(config.whiteColor);


                PostSliderAdapter.parsePosts(item.widgetJson, indicator, slideIds, slideTitles, slideContents, slideAdapter);
                // Restoring currentSlide keeps the shown slide when row 0 is rebound, since the
                // pager gets a new adapter each time.
                slider.setCurrentItem(PostSliderAdapter.currentSlide);

                // The listener writes each selected page back to currentSlide, which the timers
                // read.
                slider.setOnPageChangeListener(new SliderPageChangeListener(this));

                // The autoSlide flag lets the AutoSlideRunnable chain start only once; later binds
                // skip it.
                if (!PostSliderAdapter.autoSlide) {
                    PostSliderAdapter.autoSlide = true;
                    PostSliderAdapter.startAutoSlide();
                }
                // Starts a SliderPageRunnable chain that moves the pager to currentSlide every
                // five seconds.
                PostSliderAdapter.scheduleNextSlide(slider);

                // These statics always point at the pager and zone of the row 0 view bound last.
                PostSliderAdapter.slider = slider;
                PostSliderAdapter.sliderZone = sliderZone;


                if (config.slideShowEnabled) {
                    sliderZone.setVisibility(View.VISIBLE);
                } else {
                    sliderZone.setVisibility(View.GONE);
                }
            } else {
                // Other rows hide the zone, so a row 0 view recycled for another position shows no
                // slider.
                sliderZone.setVisibility(View.GONE);
            }
        }


        // for more items when in end of page
        if (adapter.getCount() - 1 == adapter.getPosition(item)) {
            if (config.isNetworkConnected()) {
                // A load starts only while endReachedFlag is false, and closes it until its page
                // shows, so a second bind of the last row starts no second load.
                if (!SwipeyFragment.endReachedFlag) {
                    SwipeyFragment.endReachedFlag = true;
                    SwipeyFragment.startFeedLoader();
                }
            } else {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror), false);
            }
        }

        // This typeface is applied on each bind, while the other text views get theirs once in the
        // constructor.
        commentsText.setTypeface(config.appFont);
        commentsText.setText(item.countComments);
        categoryText.setText(item.categoryName);
        authorText.setText(item.authorName);
        timeText.setText(item.timeAgo);


        // Any other status shows no label, also on a recycled row.
        statusText.setText("");
        if (item.postStatus.equals("publish")) {
            statusText.setText(config.appContext.getResources().getString(R.string.publishtext));
        }
        if (item.postStatus.equals("pending")) {
            statusText.setText(config.appContext.getResources().getString(R.string.pendingtext));
        }
        if (item.postStatus.equals("draft")) {
            statusText.setText(config.appContext.getResources().getString(R.string.drafttext));
        }


        titleText.setText(item.title);
        // Adds 10 pixels of extra line spacing with a multiplier of 1.
        titleText.setLineSpacing(10, 1);

        config.loadImage("http://www.media-server.example/newmusicapp/wp-content/plugins/presstech/app/" + item.thumbnail, logoImage, null, config.dayImageOptionsLarge);


        // The listeners are rebuilt on each bind so they hold this row's position and item.
        layout.setOnClickListener(new ContentClickListener(this, position, item));
        layout.setOnLongClickListener(new PostLongClickListener(this, item));
    }
}

/*
 * Pages through posts in a slider built from three parallel lists: ids, titles and contents.
 * getCount counts only ids, so the other lists need an entry at every id's index. instantiateItem
 * inflates a slide and loads the post image sized to the screen width. It then sets the title,
 * wires a click that opens the post, adds the view to the container and registers it with
 * PostSliderAdapter.slider. The view itself serves as the page key, which destroyItem removes and
 * isViewFromObject matches.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

public class SliderAdapter extends android.support.v4.view.PagerAdapter{

    public ArrayList<String> ids;
    public ArrayList<String> titles;
    public ArrayList<String> contents;

    /**
     * Holds the most recently instantiated page, which is not necessarily the page on screen; each
     * instantiateItem call overwrites it.
     */
    public View currentView;

    public SliderAdapter(
        final ArrayList<String> Ids,
        final ArrayList<String> Titles,
        final ArrayList<String> Contents){

        ids = Ids;
        titles = Titles;
        contents = Contents;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent, so layout params on the slide's root are not applied; addView
        // attaches the view later.
        currentView = config.layoutInflater.inflate(R.layout.slider , null);

        SmoothProgressBar progressBar = (SmoothProgressBar) currentView.findViewById(R.id.SmoothProgressImageLoader);
        progressBar.setSmoothProgressDrawableColor(config.themeColor);

        ImageView imageSlide = (ImageView)currentView.findViewById(R.id.imageSlide);

        // Requests the screen width plus 54 px at a fixed height of 250: a 1080 px wide screen
        // gives sizew=1134&sizeh=250.
        String imageSize = "sizew="
        +(config.appContext.getResources().getDisplayMetrics().widthPixels + 54)+"&sizeh=250";

        config.loadImage(
        "http://www.musicapp.example/newmusicapp/wp-content/plugins/presstech/app/imageindex.php?" +
        imageSize +
        "&id=" + ids.get(position),
        imageSlide , progressBar , config.dayImageOptions);

        //Creating the  Listener
        LinearLayout pageLink = (LinearLayout)currentView.findViewById(R.id.PageLink);
        pageLink.setOnClickListener(new SliderItemClickListener(this, position));

        //Creating Title
        TextView titleText = (TextView)currentView.findViewById(R.id.titleSlide);
        titleText.setTypeface(config.appFont);
        titleText.setText(titles.get(position));
        titleText.setTextColor(config.textColor);

        //Adding the View
        container.addView(currentView);

        // Registered only after being added to the container, so the slider receives a view that
        // is already attached.
        PostSliderAdapter.slider.setObjectForPosition(currentView, position);

        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public int getCount() {
        return ids.size();
    }
}

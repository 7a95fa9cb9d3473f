/*
 * Adapts feed posts to rows built by PostItemHolder, picking a right or left layout from
 * config.appDirection, and holds the slide show state that the slider classes share through static
 * fields. Two five-second timers run on config.mainHandler: AutoSlideRunnable advances
 * currentSlide, and SliderPageRunnable moves the pager to it. SliderPageChangeListener writes
 * swipes back into currentSlide, and parsePosts fills the slide lists from JSON.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


@SuppressWarnings("NullableProblems")
public class PostSliderAdapter extends ArrayAdapter<CommentItem> {
    PostSliderAdapter(ArrayList<CommentItem> posts) {
        super(config.appContext, 0, posts);
    }

    public static JazzyViewPager slider;
    public static RelativeLayout sliderZone;

    /**
     * This is the index of the slide to show; the holder, both runnables and the page listener
     * read and write it.
     */
    static int currentSlide = 0;
    static int slideCount = 0;
    static Boolean autoSlide = false;
    public static HashMap cache = new HashMap();

    /**
     * The long-press listener sets this from config.nightStudyValue before the edit dialog opens.
     */
    static boolean themeDark = false;

    static void startAutoSlide() {
        config.mainHandler.postDelayed(new AutoSlideRunnable(), 5000);
    }

    /**
     * A null pager schedules nothing, which ends that chain.
     */
    static void scheduleNextSlide(final JazzyViewPager slider) {
        if (slider != null) {
            config.mainHandler.postDelayed(new SliderPageRunnable(slider), 5000);
        }
    }


    @SuppressWarnings("rawtypes")
    public static void parsePosts(final String slidesJson, final PageIndicator indicator, ArrayList slideIds, ArrayList slideTitles, ArrayList slideContents, SliderAdapter sliderAdapter) {

        // Clearing first means each call replaces the slides instead of appending to them.
        slideIds.clear();
        slideTitles.clear();
        slideContents.clear();

        try {
            // If parsing fails, the previous slidesArray stays in use.
            config.slidesArray = new JSONArray(slidesJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The count comes from the array length before any entry is checked.
        indicator.setIndicatorsCount(config.slidesArray.length());
        for (int i = 0; i < config.slidesArray.length(); i++) {
            JSONObject jsonObj = null;
            try {
                // Each entry is read as text and parsed again, so an element that is not an object
                // is skipped.
                jsonObj = new JSONObject(config.slidesArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }

            try {
                // All three are read before any is added, so an entry missing one adds none and
                // the lists stay in step.
                String id = jsonObj.getString("id");
                String title = jsonObj.getString("title");
                String content = jsonObj.getString("postcontent");
                slideIds.add(id);
                slideTitles.add(title);
                slideContents.add(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        sliderAdapter.notifyDataSetChanged();
    }


    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final CommentItem item = getItem(position);
        final PostItemHolder holder;

        if (view == null) {
            // The layout is picked only when a view is inflated, so a recycled view keeps the
            // direction it was built with.
            if (config.appDirection.equals("right")) {
                view = config.layoutInflater.inflate(R.layout.listbookright, parent, false);
            } else {
                view = config.layoutInflater.inflate(R.layout.listbookleft, parent, false);
            }
            holder = new PostItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (PostItemHolder) view.getTag();
        }
        holder.bind(this, item, position);
        return view;
    }
}

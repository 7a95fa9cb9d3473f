package top.newmusic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category settings, opened from Settings: one row per category with a notification toggle and a
 * show-posts toggle. The categories come through a CategoriesLoadThread, which hands them to
 * loadSettings; pulling the list down loads them again.
 */
public class categoriessettings extends allactivity implements SwipeRefreshLayout.OnRefreshListener {

    static CategorySettingsAdapter adapter;
    private SwipeRefreshLayout swipeLayout;

    /**
     * Rebuilds the rows from a JSON array of objects with "id" and "title"; null reads the list
     * the right menu cached. A toggle is on when the id is in the saved comma-separated list.
     */
    public static void loadSettings(String categoriesJson) {
        if (categoriesJson == null) {
            categoriesJson = config.preferences.getString("LAST_CATEGORIES_LIST", "");
        }
        List<String> notified = Arrays.asList(config.notificationCategories.split(","));
        List<String> shown = Arrays.asList(config.showPostsCategories.split(","));
        adapter.clear();
        try {
            JSONArray categories = new JSONArray(categoriesJson);
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                CategorySetting item = new CategorySetting();
                item.categoryId = category.getString("id");
                item.title = category.getString("title");
                item.imageResource = R.drawable.categoriesblack;
                item.notificationsEnabled = notified.contains(item.categoryId);
                item.showPostsEnabled = shown.contains(item.categoryId);
                adapter.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.categoriessettings);

        LinearLayout actionBar = (LinearLayout) findViewById(R.id.actionBarCatSettings);
        if (config.themeGradientMode.equals("noshow")) {
            actionBar.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(actionBar, config.gradientColorStart, config.gradientColorEnd);
        }
        TextView title = (TextView) findViewById(R.id.catSettingsTitle);
        title.setTypeface(config.appFont);
        title.setTextColor(config.textColor);

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayoutCatSettings);
        swipeLayout.setOnRefreshListener(this);
        config.setRefreshColors(swipeLayout);

        adapter = new CategorySettingsAdapter(new ArrayList<CategorySetting>());
        ((ListView) findViewById(R.id.catSettingsList)).setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        CategoriesLoadThread loader = new CategoriesLoadThread();
        loader.setRefresher(swipeLayout);
        loader.setSettings(true);
        loader.start();
    }
}

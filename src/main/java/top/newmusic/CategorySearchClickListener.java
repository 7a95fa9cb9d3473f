/*
 * Opens the Search activity for one category when its row is tapped, passing the category id and
 * an empty keyword, with a fade transition. The activity is started from config.currentActivity,
 * so that field must point at a live activity.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class CategorySearchClickListener
    implements android.view.View.OnClickListener
{

    final CategoryViewHolder holder;
    private final CategorySetting item;

    public void onClick(View view)
    {
		Intent searchIntent = new Intent(config.appContext, Search.class);
		// categoryId is sent under the "catid" extra.
		searchIntent.putExtra("catid", item.categoryId);
		searchIntent.putExtra("keyword", "");
		config.currentActivity.startActivity(searchIntent);
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    CategorySearchClickListener(CategoryViewHolder categoryviewholder, CategorySetting categorysetting)
    {
        super();
        holder = categoryviewholder;
        item = categorysetting;
    }
}

package top.newmusic;

import android.content.Intent;
import android.view.View;

class CategorySearchClickListener
    implements android.view.View.OnClickListener
{

    final CategoryViewHolder holder;
    private final CategorySetting item;

    /**
     * Opens Search on one category with an empty keyword, cross-fading between the screens.
     */
    public void onClick(View view)
    {
		Intent i = new Intent(config.appContext, Search.class);
		// categoryId is sent under the "catid" extra.
		i.putExtra("catid", item.categoryId);
		i.putExtra("keyword", "");
		config.currentActivity.startActivity(i);
		config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    CategorySearchClickListener(CategoryViewHolder categoryviewholder, CategorySetting categorysetting)
    {
        super();
        holder = categoryviewholder;
        item = categorysetting;
    }
}

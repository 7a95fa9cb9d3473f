/*
 * Opens contentpage for the tapped slide, with fade transitions. It passes the position, the id as
 * "link", and the title and content from the adapter's lists.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class SliderItemClickListener implements View.OnClickListener {
    final SliderAdapter adapter;
    private final int position;

    SliderItemClickListener(final SliderAdapter adapter, final int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        Intent goDetails = new Intent(config.appContext, contentpage.class);
        goDetails.putExtra("pagenumberme", position);
        goDetails.putExtra("menuexist", true);
        // The lists are read at click time, so if they change after the slide is built, the entry
        // now at this position is sent.
        goDetails.putExtra("link", adapter.ids.get(position));
        goDetails.putExtra("title", adapter.titles.get(position));
        goDetails.putExtra("postcontent", adapter.contents.get(position));
        config.currentActivity.startActivity(goDetails);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}

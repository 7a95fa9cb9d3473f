/*
 * Caches the subviews of one category settings row, so findViewById runs only once per inflated
 * view. The constructor looks up the views and sets the app font on the fixed labels. bind fills
 * the image, title and toggle states from a CategorySetting. It also attaches new click listeners
 * tied to that item, which replace the ones left from the row's previous item.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

class CategorySettingsViewHolder {

    /***
    "holder pattern"
    ***/

    public TextView title;
    public ImageView logo;
    public TextView notificationText;
    public ToggleButton notificationToggle;
    public TextView showPostsText;
    public ToggleButton showPostsToggle;
    public ViewGroup layout;

    public CategorySettingsViewHolder(View view) {
        this.title =
        (TextView)view.findViewById(R.id.listtitle);
        this.title.setTypeface(config.appFont);

        this.layout =
        (ViewGroup)view.findViewById(R.id.listlayout);

        this.logo = (ImageView)view.findViewById(R.id.imgLogo);

        this.notificationToggle = (ToggleButton)view.findViewById(R.id.toggleNotifacationCS);

        this.showPostsToggle = (ToggleButton)view.findViewById(R.id.toggleShowPostsCS);

		this.notificationText = (TextView)view.findViewById(R.id.notificationCatSettingText);
        this.notificationText.setTypeface(config.appFont);

		this.showPostsText = (TextView)view.findViewById(R.id.showPostsCatSettingText);
        this.showPostsText.setTypeface(config.appFont);
    }

    /* This method of this viewHolder retrieve data from object and represent them */
    public void bind(ArrayAdapter adp, CategorySetting item, int position){

        this.logo.setImageResource(item.imageResource);
        // Adds 10 px of extra spacing between title lines and keeps the normal height multiplier
        // of 1.
        this.title.setLineSpacing(10, 1);
        this.title.setText(item.title);

        // The checked state is set before the listener is attached; setChecked does not fire an
        // OnClickListener, so rebinding is never taken as a user click.
        this.notificationToggle.setChecked(item.notificationsEnabled);
        this.notificationToggle.setTypeface(config.appFont);
        this.notificationToggle.setTextColor(config.whiteColor);
        // A new listener on each bind ties the toggle to the current item; an old one would change
        // the setting of the item this row showed before.
        this.notificationToggle.setOnClickListener(new NotificationToggleListener(this, item));

        this.showPostsToggle.setTypeface(config.appFont);
        this.showPostsToggle.setTextColor(config.whiteColor);
        this.showPostsToggle.setChecked(item.showPostsEnabled);
        this.showPostsToggle.setOnClickListener(new ShowPostsToggleListener(this, item));
    }
}

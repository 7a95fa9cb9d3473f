/*
 * Plain data record for one category settings row: title, image, two toggle states and ids.
 */
package top.newmusic;

public class CategorySetting {
    public String title;
    public int imageResource;
    public boolean notificationsEnabled;
    public boolean showPostsEnabled;
    public String thumbnail;
    public String categoryId;
}

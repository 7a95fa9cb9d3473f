/*
 * Starts the page for a tapped list item, sending the item's fields as intent extras. It first
 * records the source list and adapter in config so the opened page can reach the list it came
 * from. The video branch packs the available links into two parallel comma-separated strings of
 * URLs and titles.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Items without a 480 or 1080 link open in MusicPlayer; all others open in singleVideoPage.
 */
class SongClickListener implements View.OnClickListener {
    private final ArrayAdapter adapter;
    private final CommentItem item;
    /**
     * Index of the item in the list, passed on as the "position" extra.
     */
    private final int position;
    final SongViewHolder holder;

    SongClickListener(SongViewHolder holder, ArrayAdapter adapter, CommentItem item, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
    	
    	// Both globals are set before startActivity, so they are in place by the time the new
    	// page's onCreate runs.
    	config.downloadList = SongListAdapter.items;
    	config.arrayAdapter = this.adapter;
    	
    	if (this.item.url480px.isEmpty() && this.item.url1080px.isEmpty()){
    		
  		    String viewCount = null;
  		    
		    // The stored count may hold the text "false"; any string containing it is replaced by
		    // "0".
		    if (!this.item.postViewsCount.contains("false")){
		    	viewCount = this.item.postViewsCount;
		    }else{
		    	viewCount = "0";
		    }
        	
			Intent intent = new Intent(config.appContext,MusicPlayer.class);
			
			intent.putExtra("id",this.item.id);
			intent.putExtra("title",this.item.title);
			intent.putExtra("thumbnail",this.item.thumbnail);
			intent.putExtra("countcomments",this.item.countComments);
			intent.putExtra("timeago",this.item.timeAgo);
			intent.putExtra("categoryname",this.item.categoryName);
			intent.putExtra("authorname",this.item.authorName);
			intent.putExtra("postcontent",this.item.postContent);
			intent.putExtra("album320kbsurls",this.item.album320kbUrls);
			intent.putExtra("album128kbsurls",this.item.album128kbUrls);
			intent.putExtra("album64kbsurls",this.item.album64kbUrls);
			intent.putExtra("album32kbsurls",this.item.album32kbUrls);
			intent.putExtra("url480px",this.item.url480px);
			intent.putExtra("url1080px",this.item.url1080px);
			intent.putExtra("albumtitlesen",this.item.albumTitlesEn);
			intent.putExtra("albumtitlesfa",this.item.albumTitlesFa);
			intent.putExtra("artistsen",this.item.artistsEn);
			intent.putExtra("artistsfa",this.item.artistsFa);
			intent.putExtra("albumruntimes",this.item.albumRuntimes);
			intent.putExtra("archivealbumurl",this.item.archiveAlbumUrl);
			intent.putExtra("postlikecount",this.item.postLikeCount);
			intent.putExtra("postlikestatus",this.item.postLikeStatus);
			intent.putExtra("postviewscount",viewCount);
			// playingaddress is sent empty and fromnotification false for every start made from
			// this listener.
			intent.putExtra("playingaddress","");
			intent.putExtra("fromnotification",false);
            intent.putExtra("position",position);
			
			config.currentActivity.startActivity(intent);
			config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    	}else{
    		String urls = null;
    		String titles = null;
    		
    		// Example: with both links set, urls is "a480,b1080" and titles is "Video 480,Video
    		// 1080"; the two strings stay in step entry by entry.
    		if (!this.item.url480px.isEmpty() && !this.item.url1080px.isEmpty()){
    			urls = this.item.url480px + "," + this.item.url1080px;
    			titles = "Video 480,Video 1080";
    		}else{
    			if (!this.item.url480px.isEmpty()){
    				urls = this.item.url480px;
    				titles = "Video 480";
    			}else{
    				urls = this.item.url1080px;
    				titles = "Video 1080";
    			}
    		}

    		String viewCount = !this.item.postViewsCount.contains("false") ? this.item.postViewsCount : "0";

    		Intent intent = new Intent(config.appContext,singleVideoPage.class);
			
			intent.putExtra("id",this.item.id);
			intent.putExtra("title",this.item.title);
			intent.putExtra("artistsen",this.item.artistsEn);
			intent.putExtra("position",position);
			intent.putExtra("postlikecount",this.item.postLikeCount);
			intent.putExtra("postlikestatus",this.item.postLikeStatus);
			intent.putExtra("postviewscount",viewCount);
			intent.putExtra("thumbnail",this.item.thumbnail);
			// currentvideolink must be present, even when empty, because singleVideoPage reads its
			// extras only when that key exists. A time position of 0 means no seek on start.
			intent.putExtra("currentvideolink","");
			intent.putExtra("VideoTimePosition",0);
			intent.putExtra("videolinks",urls);
            intent.putExtra("videolinkstitle",titles);
			
			config.currentActivity.startActivity(intent);
			config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
    }
}

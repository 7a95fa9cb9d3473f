/*
 * Downloads all comments of one post in the background when online, then posts CommentsRenderer to
 * build the rows in the container. setPostId and setContainer must be called before start();
 * offline, response stays empty.
 */
package top.newmusic;

import android.widget.LinearLayout;

public class CommentsLoadThread extends Thread {

	LinearLayout container = null;
    
	public void setContainer(LinearLayout container){
		this.container = container;
	}
	
	String response = "";
	
	String postId = "";
	
	public void setPostId(String postid){
		this.postId = postid;
	}
	
	Boolean nightMode = false;
	
	@Override
	public void run() {
		super.run();
		
		if(config.isNetworkConnected()){
			response = HttpHelper.request("http://www.app-server.example/newmusicapp/wp-content/plugins/presstech/app/allcommentsjson.php?postid="+postId, null);
		}
		
		config.mainHandler.post(new CommentsRenderer(this));
	}
}

/*
 * Applies a like or unlike reply on the main thread after LikeThread posts it. A reply without
 * "error" is split on commas: field 0 containing "1" marks the post liked, and field 1 is the new
 * count. The heart icon, the shared download list entry and the thread's own fields are updated,
 * and the count view shows the number with comma grouping.
 */
package top.newmusic;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class LikeResultUpdater implements Runnable {
    final LikeThread likeThread;

    LikeResultUpdater(LikeThread l) {
        likeThread = l;
    }

    @Override
    public void run() {
        if (!likeThread.response.contains("error")) {
            // Example: reply "1,1234" splits into "1" and "1234"; part 0 contains "1", so the
            // filled heart is shown and the count becomes 1234, displayed as "1,234".
            String[] replyParts = likeThread.response.split(",");
            if (likeThread.likeIcon != null) {
                if (replyParts[0].contains("1")) {
                    likeThread.likeIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heart));
                    // The list entry changes only while config.arrayAdapter exists, and
                    // notifyDataSetChanged redraws the rows from the updated list.
                    if (config.arrayAdapter != null) {
                        config.downloadList.get(likeThread.position).postLikeStatus = true;
                        config.downloadList.get(likeThread.position).postLikeCount = Integer.parseInt(replyParts[1]);
                        config.arrayAdapter.notifyDataSetChanged();
                        likeThread.likeCount = Integer.parseInt(replyParts[1]);
                        likeThread.liked = true;
                    }
                } else {
                    likeThread.likeIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heartfree));
                    if (config.arrayAdapter != null) {
                        config.downloadList.get(likeThread.position).postLikeStatus = false;
                        config.downloadList.get(likeThread.position).postLikeCount = Integer.parseInt(replyParts[1]);
                        config.arrayAdapter.notifyDataSetChanged();
                        likeThread.likeCount = Integer.parseInt(replyParts[1]);
                    }
                }
            }
            if (likeThread.countView != null) {
                Log.i("resualtx1", replyParts[1]);
                DecimalFormat df = new DecimalFormat("#,###");
                DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
                dfs.setGroupingSeparator(',');
                df.setDecimalFormatSymbols(dfs);
                String formatLikeCount = df.format(Integer.parseInt(replyParts[1]));
                likeThread.countView.setText(formatLikeCount);
            }
        }
    }
}

/*
 * Toggles the like on the player's post. It updates the heart icon, the player's count and status,
 * and the count text at once. It then starts a LikeThread that carries the new state, the icon,
 * the text view, the post id and the play position to report it.
 */
package top.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class LikeClickListener implements View.OnClickListener {
    final MusicPlayer player;
    private final ImageView likeIcon;
    private final TextView likeCountView;

    LikeClickListener(MusicPlayer player, ImageView imageView, TextView textView) {
        this.player = player;
        this.likeIcon = imageView;
        this.likeCountView = textView;
    }

    @Override
    public void onClick(View v) {
        String formattedCount;
        DecimalFormat formatter;
        DecimalFormatSymbols symbols;
        // likeStatus true means the post is liked now, so this click unlikes it.
        if (player.likeStatus) {
            this.likeIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heartfree));
            // The count never drops below zero, so unliking at 0 still shows 0.
            if (player.likeCount >0) player.likeCount--;
            player.likeStatus =false;
            // Thousands are grouped with a comma whatever the locale, so 12345 shows as "12,345".
            formatter = new DecimalFormat("#,###");
            symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator(',');
            formatter.setDecimalFormatSymbols(symbols);
            formattedCount = formatter.format(player.likeCount);
            this.likeCountView.setText("" + formattedCount);
        } else {
            this.likeIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heart));
            player.likeCount++;
            player.likeStatus =true;
            formatter = new DecimalFormat("#,###");
            symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator(',');
            formatter.setDecimalFormatSymbols(symbols);
            formattedCount = formatter.format(player.likeCount);
            this.likeCountView.setText("" + formattedCount);
        }
        // The thread gets the values after the toggle, so it reports the state the user now sees.
        LikeThread likeThread = new LikeThread();
        likeThread.setLikeIcon(this.likeIcon);
        likeThread.setCountView(this.likeCountView);
        likeThread.setPostId(player.postId);
        likeThread.setPosition(player.playPosition);
        likeThread.setLikeCount(player.likeCount);
        likeThread.setLiked(player.likeStatus);
        likeThread.start();
    }
}

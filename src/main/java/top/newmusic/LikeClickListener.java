package top.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class LikeClickListener implements View.OnClickListener {
    final MusicPlayer player;
    private final ImageView likeIcon;
    private final TextView likeCount;

    LikeClickListener(MusicPlayer player, ImageView imageView, TextView textView) {
        this.player = player;
        this.likeIcon = imageView;
        this.likeCount = textView;
    }

    @Override
    public void onClick(View v) {
        String likeCount;
        DecimalFormat formatter;
        DecimalFormatSymbols symbols;
        if (player.likeStatus) {
            this.likeIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heartfree));
            if (player.likeCount >0) player.likeCount--;
            player.likeStatus =false;
            formatter = new DecimalFormat("#,###");
            symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator(',');
            formatter.setDecimalFormatSymbols(symbols);
            likeCount = formatter.format(player.likeCount);
            this.likeCount.setText("" + likeCount);
        } else {
            this.likeIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heart));
            player.likeCount++;
            player.likeStatus =true;
            formatter = new DecimalFormat("#,###");
            symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator(',');
            formatter.setDecimalFormatSymbols(symbols);
            likeCount = formatter.format(player.likeCount);
            this.likeCount.setText("" + likeCount);
        }
        LikeThread likeThread = new LikeThread();
        likeThread.setLikeIcon(this.likeIcon);
        likeThread.setCountView(this.likeCount);
        likeThread.setPostId(player.postId);
        likeThread.setPosition(player.playPosition);
        likeThread.setLikeCount(player.likeCount);
        likeThread.setLiked(player.likeStatus);
        likeThread.start();
    }
}

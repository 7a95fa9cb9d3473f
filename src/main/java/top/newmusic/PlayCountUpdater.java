/*
 * Shows a play-count reply on the main thread: unless it contains "error", the whole reply is
 * stored as the list entry's view count and printed with comma grouping, followed by the plural or
 * singular word.
 */
package top.newmusic;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class PlayCountUpdater implements Runnable {
    final PlayCountThread thread;

    PlayCountUpdater(PlayCountThread t) {
        thread = t;
    }

    @Override
    public void run() {
        if (!thread.response.contains("error")) {
            if (config.arrayAdapter != null) {
                config.downloadList.get(thread.position).postViewsCount = thread.response;
                config.arrayAdapter.notifyDataSetChanged();
            }
            if (thread.countView != null) {
                DecimalFormat df = new DecimalFormat("#,###");
                DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
                dfs.setGroupingSeparator(',');
                df.setDecimalFormatSymbols(dfs);
                String formatPlayCount = df.format(Integer.parseInt(thread.response));
                // Example: reply "2" prints "2" plus txtPlays; "1" or "0" uses txtPlay, since only
                // counts above one take the plural.
                if (Integer.parseInt(thread.response) > 1) {
                    thread.countView.setText(formatPlayCount + " " + config.appContext.getResources().getText(R.string.txtPlays));
                } else {
                    thread.countView.setText(formatPlayCount + " " + config.appContext.getResources().getText(R.string.txtPlay));
                }
            }
        }
    }
}

/*
 * Handles a finished-download broadcast by looking up the download ID from the intent's extras
 * through the shared config.downloadManager. Only when that row's status is successful does it
 * show a long toast with the download's title and config.appDir, built around three string
 * resources.
 */
package top.newmusic;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final config app;

    DownloadCompleteReceiver(config app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        DownloadManager.Query q = new DownloadManager.Query();
        // Filtering by this one ID leaves at most one row; if the download is no longer listed,
        // moveToFirst returns false and no toast appears.
        q.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
        Cursor c = config.downloadManager.query(q);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                String title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                Toast toast = Toast.makeText(
                        context,
                        (config.appContext.getResources().getString(R.string.txtDownloadComplateA)) +
                                title +
                                "\n" +
                                config.appContext.getResources().getString(R.string.txtDownloadComplateB) + config.appDir +
                                "\n" +
                                (config.appContext.getResources().getString(R.string.txtDownloadComplateC)), Toast.LENGTH_LONG
                );
                toast.show();
            }
        }
        // The cursor is closed on every path, whether or not a row or a successful status was
        // found.
        c.close();
    }
}

/*
 * Image-loader listener whose start, completion and failure callbacks all do nothing, for loads
 * where the caller needs no reaction.
 */
package top.newmusic;

import android.graphics.Bitmap;
import android.view.View;

class EmptyImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
    }
}

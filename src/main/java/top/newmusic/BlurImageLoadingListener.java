/*
 * Image-loader callback that, once a load completes, swaps the picture in the wrapped ImageView
 * for a blurred copy made by BlurUtils; the start and failure callbacks do nothing.
 */
package top.newmusic;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class BlurImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    private final ImageView imageView;

    BlurImageLoadingListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Replaces the loaded image with a blurred copy of it
        BitmapDrawable drawable = (BitmapDrawable) this.imageView.getDrawable();
        Bitmap image = drawable.getBitmap();
        image = BlurUtils.blur(image, 1.0f, 25);
        this.imageView.setImageBitmap(image);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
    }
}

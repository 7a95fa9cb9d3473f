package top.newmusic;

import android.graphics.Bitmap;
import android.view.View;

class EmptyImageLoadingListener extends com.b.a.b.f.c {
    @Override
    public void a(String str, View view) {
    }

    @Override
    public void a(String str, View view, Bitmap bitmap) {
    }

    @Override
    public void a(String str, View view, com.b.a.b.a.b reason) {
    }
}

package top.newmusic;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Parallax for the post slider: a slide's image moves at half the page's speed and its title
 * fades as the slide leaves the centre.
 */
class SliderTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1, Math.min(1, position));
        View image = page.findViewById(R.id.imageSlide);
        View title = page.findViewById(R.id.titleSlide);
        if (image != null) {
            image.setTranslationX(-p * page.getWidth() / 2);
        }
        if (title != null) {
            title.setAlpha(1 - Math.abs(p));
        }
    }
}

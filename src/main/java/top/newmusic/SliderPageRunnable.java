/*
 * Reschedules itself five seconds ahead, then moves its pager to PostSliderAdapter.currentSlide,
 * which AutoSlideRunnable advances.
 */
package top.newmusic;

class SliderPageRunnable implements Runnable {
    private final JazzyViewPager slider;

    SliderPageRunnable(JazzyViewPager slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        PostSliderAdapter.scheduleNextSlide(slider);
        slider.setCurrentItem(PostSliderAdapter.currentSlide);
    }
}

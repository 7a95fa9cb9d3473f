/*
 * While autoSlide is true, posts itself again five seconds later and advances currentSlide,
 * wrapping from slideCount - 1 back to 0.
 */
package top.newmusic;

class AutoSlideRunnable implements Runnable {
    @Override
    public void run() {
        if (PostSliderAdapter.autoSlide) {
            PostSliderAdapter.startAutoSlide();
            if (PostSliderAdapter.currentSlide != PostSliderAdapter.slideCount - 1) {
                PostSliderAdapter.currentSlide++;
            } else {
                PostSliderAdapter.currentSlide = 0;
            }
        }
    }
}

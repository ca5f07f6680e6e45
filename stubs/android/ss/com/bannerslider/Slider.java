// Stand-in for bannerslider's Slider: a small banner slider that shows one slide at a time, moves on
// by itself every interval and marks the current slide in a row of indicators (not served by any
// registry).
package ss.com.bannerslider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;

    private final ImageView imageView;
    private final LinearLayout indicators;
    private SliderAdapter adapter;
    private int selectedSlide;
    private int interval;
    private int indicatorSize;
    private boolean loopSlides;
    private Drawable selectedSlideIndicator;
    private Drawable unSelectedSlideIndicator;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            int next = selectedSlide + 1;
            if (next >= adapter.getItemCount()) {
                if (!loopSlides) {
                    return;
                }
                next = 0;
            }
            setSelectedSlide(next);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One image view is rebound for each slide, so slides cannot be swiped, unlike
        // bannerslider, where the user swipes between slides.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setVisibility(GONE);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        selectedSlide = position;
        removeCallbacks(nextSlide);
        if (position < adapter.getItemCount()) {
            adapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView, imageLoadingService));
        }
        updateIndicators();
        if (interval > 0) {
            postDelayed(nextSlide, interval);
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
        removeCallbacks(nextSlide);
        if (interval > 0 && adapter != null) {
            postDelayed(nextSlide, interval);
        }
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        updateIndicators();
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    public void setAnimateIndicators(boolean animateIndicators) {
        // The indicators here change without animation.
    }

    public void showIndicators() {
        indicators.setVisibility(VISIBLE);
    }

    public void setSelectedSlideIndicator(Drawable selectedSlideIndicator) {
        this.selectedSlideIndicator = selectedSlideIndicator;
        updateIndicators();
    }

    public void setUnSelectedSlideIndicator(Drawable unSelectedSlideIndicator) {
        this.unSelectedSlideIndicator = unSelectedSlideIndicator;
        updateIndicators();
    }

    private void updateIndicators() {
        indicators.removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(i == selectedSlide ? selectedSlideIndicator : unSelectedSlideIndicator);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            params.setMargins(indicatorSize / 4, indicatorSize / 4, indicatorSize / 4, indicatorSize / 4);
            indicators.addView(dot, params);
        }
    }
}

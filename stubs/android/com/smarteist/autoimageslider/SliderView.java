/*
 * Stand-in for the auto-image-slider library, which no registry here serves: a ViewPager over a
 * SliderViewAdapter that can advance by itself every few seconds. Indicator and transform settings
 * are kept but not drawn.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout implements Runnable {

    private final ViewPager pager;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /**
     * Ignored here: auto-cycling always moves forward and wraps to the first page, whatever
     * direction the library would take.
     */
    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        removeCallbacks(this);
        if (autoCycle) {
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    }

    public void startAutoCycle() {
        setAutoCycle(true);
    }

    /** Moves to the next page, back to the first after the last. */
    @Override
    public void run() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count > 0) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
        }
        if (autoCycle) {
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    }
}

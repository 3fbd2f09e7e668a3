/*
 * Shows the intro layouts in a ViewPager through an inner PagerAdapter that inflates each slide
 * when the pager asks for it. The next and skip buttons get listeners that hold this activity. The
 * public viewPager field and getLayouts() give those listeners the pager and the slide list.
 */
package com.renrorel.uboayecosmetic.activity.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrorel.uboayecosmetic.R;

import app.welcome.IntroNextClickListener;
import app.welcome.IntroSkipClickListener;

/**
 * The intro shown once after the first language choice: slides paged by "Next", left by "Skip" or
 * after the last slide for the main screen.
 */
public final class IntroSliderActivity extends AppCompatActivity {

    public ViewPager viewPager;

    /**
     * The array order is the page order. getCount and getLayouts both read this array, so adding a
     * slide needs only a new entry here.
     */
    private final int[] layouts = {R.layout.intro_slide1, R.layout.intro_slide2, R.layout.intro_slide3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_slider);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SlidesAdapter());
        findViewById(R.id.btn_next).setOnClickListener(new IntroNextClickListener(this));
        findViewById(R.id.btn_skip).setOnClickListener(new IntroSkipClickListener(this));
    }

    public final int[] getLayouts() {
        return layouts;
    }

    /** One page per intro layout. */
    private final class SlidesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false and the view is added by hand, because instantiateItem must
            // add the page itself. The view it returns is the key that isViewFromObject and
            // destroyItem receive.
            View slide = LayoutInflater.from(IntroSliderActivity.this).inflate(layouts[position], container, false);
            container.addView(slide);
            return slide;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem; the key object is that view itself.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view as its key, so comparing by identity is enough to
            // match a page to its view.
            return view == object;
        }
    }
}

/*
 * Handles the intro slider's Next button. It moves the activity's ViewPager forward one page. From
 * the last page it instead records in Session that the first launch is over, opens MainActivity
 * and finishes the slider. The number of pages is the length of the activity's layouts array.
 */
package app.welcome;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.activity.welcome.IntroSliderActivity;

import app.util2.Session;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class IntroNextClickListener implements View.OnClickListener {

    @NotNull
    public final IntroSliderActivity activity;

    public IntroNextClickListener(@NotNull IntroSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ViewPager viewPager = activity.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // This is the index of the page after the current one. With 3 layouts and current item 1,
        // the index is 2, which is below 3, so the pager moves. On item 2 the index is 3, which is
        // not below 3, so the intro ends.
        int current = viewPager.getCurrentItem() + 1;

        // Move to the next slide, or leave the intro after the last one
        if (current < activity.getLayouts().length) {
            ViewPager viewPager1 = activity.viewPager;
            if (viewPager1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            viewPager1.setCurrentItem(current);
        } else {
            // The first-launch flag is cleared before MainActivity starts, which gives the same
            // exit as the Skip button.
            Session.INSTANCE.setFirstTimeLaunch(false);
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the slider from the back stack, so Back from MainActivity does not
            // return to it.
            activity.finish();
        }
    }
}

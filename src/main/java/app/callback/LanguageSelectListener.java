/*
 * Applies the language picked in the spinner, then opens the intro slider and finishes only this
 * activity, unlike LanguageApplyListener, which clears the whole task.
 */
package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;
import com.renrorel.uboayecosmetic.activity.welcome.IntroSliderActivity;

public final class LanguageSelectListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final Spinner spinner;

    public LanguageSelectListener(LanguageActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    public final void onClick(View view) {
        // The spinner position indexes languages directly, so both must be in the same order.
        activity.changeLanguage(activity.languages[spinner.getSelectedItemPosition()]);
        activity.startActivity(new Intent(activity, IntroSliderActivity.class));
        activity.finish();
    }
}

package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;
import com.renrorel.uboayecosmetic.activity.welcome.IntroSliderActivity;

/**
 * Click handler that applies the chosen language and moves on to the intro slider.
 */
public final class LanguageSelectListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final Spinner spinner;

    public LanguageSelectListener(LanguageActivity languageActivity, Spinner spinner) {
        this.activity = languageActivity;
        this.spinner = spinner;
    }

    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        Spinner spinner = this.spinner;
        int i = LanguageActivity.DEFAULT_INT;
        // The spinner position indexes the languages array, so both must keep the same order.
        languageActivity.changeLanguage(languageActivity.languages[spinner.getSelectedItemPosition()]);
        languageActivity.startActivity(new Intent(languageActivity, IntroSliderActivity.class));
        // This screen is finished so back does not return to the language picker.
        languageActivity.finish();
    }
}

package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;

/**
 * Click handler that applies the chosen language and restarts from the main screen.
 */
public final class LanguageApplyListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final Spinner spinner;

    public LanguageApplyListener(LanguageActivity languageActivity, Spinner spinner) {
        this.activity = languageActivity;
        this.spinner = spinner;
    }

    public final void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        Spinner spinner = this.spinner;
        int i = LanguageActivity.DEFAULT_INT;
        languageActivity.changeLanguage(languageActivity.languages[spinner.getSelectedItemPosition()]);
        // Every activity in the task is finished so no screen keeps the old language.
        languageActivity.finishAffinity();
        languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
    }
}

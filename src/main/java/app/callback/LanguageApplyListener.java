/*
 * Applies the spinner's chosen language, closes every activity in this task with finishAffinity
 * and starts MainActivity anew, so no earlier screen stays open.
 */
package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;

public final class LanguageApplyListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final Spinner spinner;

    public LanguageApplyListener(LanguageActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    public final void onClick(View view) {
        // The spinner position indexes languages directly, so the two must list entries in the
        // same order.
        activity.changeLanguage(activity.languages[spinner.getSelectedItemPosition()]);
        activity.finishAffinity();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}

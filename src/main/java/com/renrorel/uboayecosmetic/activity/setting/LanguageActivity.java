package com.renrorel.uboayecosmetic.activity.setting;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.renrorel.uboayecosmetic.R;

import app.callback.LanguageApplyListener;
import app.callback.LanguageSelectListener;
import app.util2.Session;

/**
 * Language choice: on a first start it goes on to the intro (LanguageSelectListener); opened from
 * the settings with the extra "change" it restarts at the main screen (LanguageApplyListener).
 */
public final class LanguageActivity extends AppCompatActivity {

    /** Language codes, in the order of the spinner's names (R.array.language_names). */
    public final String[] languages = {"en", "my"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        Spinner spinner = findViewById(R.id.spinner_language);
        // The same item layout serves the closed spinner and its drop-down, as no separate
        // drop-down layout is set.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.language_names)));
        // Only the presence of "change" counts; its value is never read.
        if (getIntent().getStringExtra("change") != null) {
            findViewById(R.id.btn_continue).setOnClickListener(new LanguageApplyListener(this, spinner));
        } else {
            findViewById(R.id.btn_continue).setOnClickListener(new LanguageSelectListener(this, spinner));
        }
    }

    /** Makes the language the app's locale, for the screens opened from now on and at each start. */
    public final void changeLanguage(String language) {
        // Stored in Session with this activity as the context.
        Session.INSTANCE.setLanguage(this, language);
    }
}

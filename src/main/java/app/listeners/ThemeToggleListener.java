package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import app.util2.Session;

import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import io.paperdb.Paper;

/**
 * It holds no state, so the single INSTANCE serves every theme toggle.
 */
public final class ThemeToggleListener implements View.OnClickListener {
    public static final ThemeToggleListener INSTANCE = new ThemeToggleListener();

    @Override
    public final void onClick(View view) {
        int i = SettingFragment.DEFAULT_INDEX;
        // 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO. The new mode is applied and saved under
        // "theme-mode".
        if (Session.INSTANCE.getThemeMode() == 2) {
            AppCompatDelegate.setDefaultNightMode(1);
            Paper.book().write("theme-mode", 1);
            return;
        }
        AppCompatDelegate.setDefaultNightMode(2);
        Paper.book().write("theme-mode", 2);
    }
}

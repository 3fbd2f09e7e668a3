/*
 * Switches between night and day mode on each click. A single shared INSTANCE serves every view,
 * since the listener holds no state.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import app.util2.Session;

import io.paperdb.Paper;

public final class ThemeToggleListener implements View.OnClickListener {
    public static final ThemeToggleListener INSTANCE = new ThemeToggleListener();

    @Override
    public final void onClick(View view) {
        // The new mode is applied and saved under "theme-mode".
        if (Session.INSTANCE.getThemeMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            Paper.book().write("theme-mode", AppCompatDelegate.MODE_NIGHT_NO);
            return;
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Paper.book().write("theme-mode", AppCompatDelegate.MODE_NIGHT_YES);
    }
}

/*
 * Recolors the status bar each time navigation reaches a new destination. The settings destination
 * gets the accent color with light icons. Every other destination follows the saved theme mode: a
 * dark background in night mode, and white with dark icons otherwise.
 */
package app.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.main.MainActivity;

import app.util2.Session;

public final class StatusBarColorListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public StatusBarColorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        if (destination.getId() == R.id.navigation_setting) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorAccent));
            // A value of 0 clears the light-status-bar flag that the default branch may have set,
            // so the icons turn light again.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        } else {
            // Context.getColor and the light-status-bar flag need API 23, so older devices keep
            // whatever color was last set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            switch (Session.INSTANCE.getThemeMode()) {
                case AppCompatDelegate.MODE_NIGHT_YES:
                    activity.getWindow().setStatusBarColor(activity.getColor(R.color.darkBg));
                    activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    break;

                // Any mode other than MODE_NIGHT_YES, including follow-system, gets the light
                // style.
                default:
                    activity.getWindow().setStatusBarColor(Color.WHITE);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    break;
            }
        }
    }
}

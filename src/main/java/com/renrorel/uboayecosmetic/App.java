/*
 * Prepares app-wide state once when the process starts: Paper storage first, then Session, then
 * Session's stored language and night-mode setting, in that order.
 */
package com.renrorel.uboayecosmetic;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.util2.Session;

import io.paperdb.Paper;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Paper.init(getApplicationContext());
        Session session = Session.INSTANCE;
        session.init(this);
        session.applyLanguage(this);
        AppCompatDelegate.setDefaultNightMode(session.getThemeMode());
    }
}

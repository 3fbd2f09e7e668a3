/*
 * Checks under Robolectric that after start-up night mode is off both as AppCompat's default and
 * as the session's saved theme mode, and that the session's API service has been created.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatDelegate;

import app.util2.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startInitialisesStorageApiAndSavedNightMode() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, Session.INSTANCE.getThemeMode());
        assertNotNull(Session.apiService);
    }
}

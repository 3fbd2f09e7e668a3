/*
 * Drives the app's activities under Robolectric one at a time. Each step builds the next activity
 * from the intent the previous one started, checks its class name and hands it on, so the tests
 * depend on the order in which screens launch each other. The inherited server field is stopped
 * and started again on port 8089 inside tests to produce offline and outdated-version starts, and
 * every test that stops it starts it again before it ends. The tests also share process-wide
 * state: the default Locale, Paper storage, the single FirebaseAuth instance and Session.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

import app.dao.SlideShowDaoImpl;
import app.repository.CheckoutRepository;
import app.util2.Session;

import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;
import com.renrorel.uboayecosmetic.activity.welcome.IntroSliderActivity;
import com.renrorel.uboayecosmetic.activity.welcome.WelcomeActivity;
import com.renrorel.uboayecosmetic.database.AppDatabase;
import com.renrorel.uboayecosmetic.fragment.HomeFragment;
import com.renrorel.uboayecosmetic.model.SavePhone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import io.paperdb.Paper;

import shop.ShopServer;

/**
 * The app's start against the stand-in server, walked as a new install would see it: welcome,
 * language, intro, main screen; then a second start. Each screen's texts are printed and its
 * picture saved in target/screens/.
 */
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ShopTest {

    /** Starts the launcher and waits for the server's answer to open the next screen. */
    static Intent start(String screen) {
        // setup() takes the launcher through create, start and resume. A null screen name skips
        // the picture, which the second-start check relies on.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        if (screen != null) {
            Screens.show(screen, welcome);
        }
        // peek leaves the intent queued, so the get on the last line can still take it.
        // isFinishing confirms that the launcher closes itself instead of staying under the next
        // screen.
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    static HomeFragment home(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The home fragment is found as the primary navigation fragment under the nav host. The
        // wait needs both adapters filled and the loading dialog gone, so later pictures and text
        // checks see the loaded page and not a spinner.
        HomeFragment home = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> home.categoryAdapter.getItemCount() > 0 && home.typeProductAdapter.getItemCount() > 0
                && !home.loadingDialog.isShowing());
        return home;
    }

    @Test
    public void newInstallWalksToMainScreenThenSecondStartGoesStraightThere() throws IOException {
        Intent next = start("1-welcome");
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        Screens.show("2-language", language);
        ((Spinner) language.findViewById(R.id.spinner_language)).setSelection(1);
        // The spinner row at index 1 must be the one whose Continue sets the default Locale to
        // "my". Reordering the spinner's entries breaks the assertion below.
        language.findViewById(R.id.btn_continue).performClick();
        assertEquals("my", Locale.getDefault().getLanguage());
        next = shadowOf(language).getNextStartedActivity();
        assertEquals(IntroSliderActivity.class.getName(), next.getComponent().getClassName());

        IntroSliderActivity intro = Robolectric.buildActivity(IntroSliderActivity.class, next).setup().get();
        // Slides are numbered from 1 for the picture names, while the pager counts from 0, so
        // slide n must show item n-1. The Next click on the last slide leaves for MainActivity
        // instead of paging.
        for (int slide = 1; slide <= intro.getLayouts().length; slide++) {
            assertEquals(slide - 1, intro.viewPager.getCurrentItem());
            // Moving the main looper clock on by a second runs delayed main-thread work posted so
            // far before the picture is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.show("3-intro-" + slide, intro);
            intro.findViewById(R.id.btn_next).performClick();
        }
        next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        home(main);
        List<String> texts = Screens.show("4-main", main);
        // The new-arrivals text is read through main.getString, so it matches the locale chosen
        // earlier. The text list itself is the failure message.
        assertTrue(texts.toString(), texts.contains("Skin Care") && texts.contains(main.getString(R.string.new_arrive)));

        // A second start skips language and intro, and the settings the server sent are stored.
        next = start(null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // savePhone is called directly with "2.5" to fetch the reply to compare against. The slide
        // shows, delivery fees, time slots and tax rate must equal what is held in the database,
        // in the repository built on its time-slot DAO, and in Session.
        SavePhone sent = Session.apiService.savePhone("2.5").execute().body();
        AppDatabase database = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        CheckoutRepository stored = new CheckoutRepository(database.deliveryTimeSlotDao());
        assertEquals(sent.getSlideShowList(), ((SlideShowDaoImpl) database.slideShowDao()).getSlideShows());
        assertEquals(sent.getDeliveryFeeList(), stored.deliveryFees);
        assertEquals(sent.getTimeSlotList(), stored.timeSlots);
        // A delta of 0f demands exact float equality.
        assertEquals(sent.getTax().getTax(), Session.INSTANCE.getTaxRate(), 0f);
    }

    @Test
    public void unreachableServerOffersRetryAndCancel() {
        // With the server stopped, the wait watches for the launcher to set its dialog field. The
        // first text on screen must begin with the connection string.
        server.stop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(() -> welcome.dialog != null);
        List<String> texts = Screens.show("offline", welcome, welcome.dialog);
        assertTrue(texts.toString(), texts.get(0).startsWith(welcome.getString(R.string.connection)));

        // Retrying while the server is down asks again; once it is up the start goes on.
        androidx.appcompat.app.AlertDialog first = welcome.dialog;
        // The first dialog is kept so the wait below can see the retry through a new dialog object
        // replacing it while the server is still down.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> welcome.dialog != first);
        // The server is back before the second retry, which must then reach the language screen as
        // on a fresh install.
        server = ShopServer.start(8089);
        welcome.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // Cancelling the offline dialog closes the app.
        server.stop();
        // A new launcher is used for the cancel path, so the earlier activity's dialog and
        // started-intent queue play no part.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(() -> second.dialog != null);
        // cancel() goes through the dialog's cancel handling rather than a button, and the wait
        // requires that handling to finish the activity.
        second.dialog.cancel();
        await(second::isFinishing);
        // The server is started again so later tests find it running.
        server = ShopServer.start(8089);
    }

    @Test
    public void outdatedVersionShowsUpdateDialogThatStays() {
        server.stop();
        // The property is cleared in finally right after start. It therefore affects only this
        // server start and does not carry into later tests, even when start throws.
        System.setProperty("shop.version", "2.6");
        try {
            server = ShopServer.start(8089);
        } finally {
            System.clearProperty("shop.version");
        }
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(() -> welcome.dialog != null);
        Screens.show("update", welcome, welcome.dialog);
        // Back is pressed on the dialog itself. It must stay showing and the activity must not
        // finish, so the user cannot get past the update prompt.
        welcome.dialog.onBackPressed();
        assertTrue(welcome.dialog.isShowing());
        assertFalse(welcome.isFinishing());
        assertNotNull(welcome.dialog.findViewById(R.id.txt_ok));

        // Tapping OK must open this package's Play Store page with ACTION_VIEW.
        welcome.dialog.findViewById(R.id.txt_ok).performClick();
        Intent store = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.renrorel.uboayecosmetic",
                store.getDataString());
    }

    @Test
    public void signedInUserTheServerNoLongerKnowsIsSentToSignIn() {
        // A plain unset-up Activity serves only as the context for signing in. Paper's userId 99
        // pairs the signed-in phone with a user the server no longer knows, so MainActivity must
        // toast the session-expired text, sign out and go to PhoneVerifyActivity.
        signInToAuth(Robolectric.buildActivity(Activity.class).get(), "+959420000099");
        Paper.book().write("userId", 99);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(main.getString(R.string.session_expire), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
        assertEquals(PhoneVerifyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

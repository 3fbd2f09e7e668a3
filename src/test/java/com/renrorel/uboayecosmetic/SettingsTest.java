/*
 * Drives the settings tab and each screen its rows open against the local shop server, checking
 * both what is shown and what is stored afterwards. Each test builds a fresh tab with settings(),
 * clicks a row with open() to capture the Intent it starts, and then builds that screen from the
 * Intent with Robolectric. Server answers arrive on the main looper, so tests poll with await()
 * before asserting. Sign-in, the session singleton and Paper storage are shared across the steps
 * of a test. A few tests replay an app restart by resetting process-wide state and calling the
 * Application's onCreate again.
 */
package com.renrorel.uboayecosmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.auth.FirebaseAuth;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.activity.login.UserProfileEditActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;
import com.renrorel.uboayecosmetic.activity.setting.AboutAppActivity;
import com.renrorel.uboayecosmetic.activity.setting.CustomerSupportActivity;
import com.renrorel.uboayecosmetic.activity.setting.FAQActivity;
import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;
import com.renrorel.uboayecosmetic.activity.setting.NotiDetailActivity;
import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;
import com.renrorel.uboayecosmetic.activity.setting.TutorialActivity;
import com.renrorel.uboayecosmetic.activity.setting.VideoPlayerActivity;
import com.renrorel.uboayecosmetic.activity.setting.WishListActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;
import com.renrorel.uboayecosmetic.model.Customer;
import com.renrorel.uboayecosmetic.model.DeliveryFee;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import app.callback.AboutCallback;
import app.dao.DeliveryTimeSlotDaoImpl;
import app.repository.CheckoutRepository;
import app.util2.Session;
import io.paperdb.Paper;
import retrofit2.Response;

/** The settings tab and the screens its rows open, against the stand-in server. */
public class SettingsTest extends ShopTest {

    @Test
    public void profileHeaderShowsStoredCustomerOrSignIn() throws IOException {
        // With nobody signed in, the header shows the sign-in label and hides both the edit link
        // and the logout row.
        SettingFragment out = settings();
        assertEquals("Login", out.getTxtUserName().getText().toString());
        assertEquals(View.GONE, out.getTxtEditProfile().getVisibility());
        assertEquals(View.GONE, out.viewLogout.getVisibility());
        // Tapping the avatar while signed out goes to phone verification, marked with an "edit"
        // extra.
        Intent signIn = open(out, R.id.img_profile);
        assertEquals(PhoneVerifyActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("edit", signIn.getStringExtra("edit"));

        // Signs in through Auth and saves the server's customer into the session, so a newly built
        // tab reads the stored customer.
        signIn(out.requireActivity(), "09420000001");
        SettingFragment in = settings();
        assertEquals("Aye Aye", in.getTxtUserName().getText().toString());
        assertEquals("09420000001", in.getTxtUserPhone().getText().toString());
        assertEquals(View.VISIBLE, in.viewLogout.getVisibility());
        // The edit link passes the stored name and phone as extras; the profile extra is an empty
        // string, so the seeded customer has no picture.
        Intent edit = open(in, R.id.txt_editProfile);
        assertEquals(UserProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Aye Aye", edit.getStringExtra("name"));
        assertEquals("09420000001", edit.getStringExtra("phone"));
        assertEquals("", edit.getStringExtra("profile"));
    }

    @Test
    public void darkModeIsSavedAppliedAndUsedAtTheNextStart() throws ReflectiveOperationException {
        // A night-mode change recreates every AppCompat screen alive; screens left over from
        // earlier tests in this JVM are not part of this run of the app.
        Field alive = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The delegate set is a private static field, so it is made accessible and read with a
        // null receiver.
        alive.setAccessible(true);
        ((Collection<?>) alive.get(null)).clear();
        // Paper is emptied after every test, so the switch starts unchecked.
        SettingFragment f = settings();
        Switch mode = f.requireView().findViewById(R.id.switch_mode);
        assertFalse(mode.isChecked());
        // The click sets the process-wide default night mode straight away, before any screen is
        // recreated.
        mode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Runs the recreation that the mode change queued on the main looper, so it does not run
        // during the restart below.
        ShadowLooper.idleMainLooper();

        // A restart: the process's mode is gone and the App starts again from what Paper holds.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ShadowLooper.idleMainLooper();
        // Runs the app's startup again; the assertion after it shows that startup puts back the
        // mode Paper holds.
        RuntimeEnvironment.getApplication().onCreate();
        ShadowLooper.idleMainLooper();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Switch again = settings().requireView().findViewById(R.id.switch_mode);
        assertTrue(again.isChecked());
        // Switching off again stores MODE_NIGHT_NO in the session, which the next startup would
        // apply.
        again.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, Session.INSTANCE.getThemeMode());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wishListShowsRemovesAndOpensProducts() throws IOException {
        // The wish-list screen reads the user id from Paper, so user 1 is the one whose list is
        // loaded.
        Paper.book().write("userId", 1);
        // Both products go into the server's list before the screen asks for it; execute() blocks
        // until each store is answered.
        Session.apiService.storeWishlist(1, 3).execute();
        Session.apiService.storeWishlist(1, 8).execute();
        WishListActivity a = Robolectric.buildActivity(WishListActivity.class,
                open(settings(), R.id.txt_wishlist)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Row 0 holds product 8, the second one stored, as the extra checked below shows.
        View first = row(rv, 0);
        assertEquals("Matte Velvet Lipstick - Rose Brick", text(first, R.id.txt_productName));

        first.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("product_id", 0));
        // The "fav" extra marks the detail screen as opened from the wish list.
        assertEquals("fav", detail.getStringExtra("fav"));

        // The heart removes the product on the server, and the list drops the row; one row is
        // left, so the empty text stays hidden.
        first.findViewById(R.id.img_fav).performClick();
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, Session.apiService.getWishlist(1).execute().body().size());
        assertEquals(View.GONE, a.findViewById(R.id.txt_noWishlist).getVisibility());
    }

    @Test
    public void listScreensShowTheirEmptyTextWhenTheServerIsDown() {
        // Stopped before any screen is built, so every request these screens make fails.
        server.stop();
        WishListActivity wishes = Robolectric.buildActivity(WishListActivity.class).setup().get();
        NotificationActivity notes = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        CustomerSupportActivity support = Robolectric.buildActivity(CustomerSupportActivity.class).setup().get();
        // All three conditions are checked together because each screen's failure arrives
        // separately on the looper.
        await(() -> wishes.findViewById(R.id.txt_noWishlist).getVisibility() == View.VISIBLE
                && notes.findViewById(R.id.txt_noNoti).getVisibility() == View.VISIBLE
                && support.spinKit.getVisibility() == View.GONE);
        assertEquals(View.GONE, wishes.findViewById(R.id.spin_kit).getVisibility());
    }

    @Test
    public void notificationsClearTheBadgeAndOpenTheirHtmlBody() {
        // Sets the unread flag so the test can see that opening the row clears it.
        Session.INSTANCE.setNotiBadge(true);
        Intent intent = open(settings(), R.id.txt_notification);
        // The flag is cleared by the tab's click itself, before the notification screen is built.
        assertFalse(Session.INSTANCE.hasUnreadNotifications());
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler);
        await(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        assertEquals("Thingyan Sale", text(first, R.id.txt_message));
        assertEquals("01 Apr 2024", text(first, R.id.txt_date));

        first.performClick();
        // The detail screen is built from the Intent the row click started, so it gets the same
        // extras the app would pass.
        NotiDetailActivity detail = Robolectric.buildActivity(NotiDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Thingyan Sale", text(detail.getWindow().getDecorView(), R.id.txt_title));
        // The body is HTML from the server, so only a phrase of the rendered text is checked.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.txt_message)
                .contains("Up to 15% off on skin care"));
    }

    @Test
    public void tutorialsOpenThePlayerOnTheVideoUrl() {
        TutorialActivity a = Robolectric.buildActivity(TutorialActivity.class,
                open(settings(), R.id.txt_tutorial)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // The loading dialog is hidden once the list has come back.
        assertFalse(a.progressDialog.isShowing());
        View first = row(rv, 0);
        assertEquals("Five step skin care routine", text(first, R.id.txt_title));

        first.performClick();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The screen's player must be attached to the view or nothing is drawn.
        assertEquals(player.player, player.playerView.getPlayer());
        // The video address is built from the server base on port 8089 plus the tutorial's upload
        // path.
        assertEquals("http://localhost:8089/uploads/tutorial/tut_skincare.mp4",
                player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The full-screen button toggles the orientation: the first click turns it to landscape,
        // the second back to portrait.
        player.findViewById(R.id.img_fullScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.findViewById(R.id.img_fullScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        // Frees the player, which nothing else in the test releases.
        player.releasePlayer();
    }

    @Test
    public void feedbackSendsRatingAndTextButNotAnEmptyText() {
        SettingFragment f = settings();
        f.requireView().findViewById(R.id.txt_feedback).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("Fast delivery");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The toast comes only after the server answers, so the test polls for it.
        await(() -> "Thank you for your feedback.".equals(ShadowToast.getTextOfLatestToast()));

        // The tab is left before the next answer comes: no toast, and nothing fails.
        ShadowToast.reset();
        f.requireView().findViewById(R.id.txt_feedback).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(5);
        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("Again");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removes the tab synchronously while the second request is still in flight.
        f.getParentFragmentManager().beginTransaction().remove(f).commitNow();
        // Two repository log lines starting with "Message(" means both feedback answers have
        // arrived, so the second one has already been handled by the time of the check below.
        await(() -> ShadowLog.getLogsForTag("repository").stream().filter(l -> l.msg.startsWith("Message(")).count() == 2);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportListsPhonesByTypeAndOpensTheFaq() {
        CustomerSupportActivity a = Robolectric.buildActivity(CustomerSupportActivity.class,
                open(settings(), R.id.txt_supportCenter)).setup().get();
        // The spinner hides once the support numbers have loaded.
        await(() -> a.spinKit.getVisibility() == View.GONE);
        // The sales adapter holds two numbers; tech numbers go into their own list, which is why
        // rows are split by type.
        assertEquals(2, a.getSaleSupportAdapter().getItemCount());
        View tech = row(a.findViewById(R.id.recycler_tech), 0);
        assertEquals("09450000101", text(tech, R.id.txt_phoneNumber));
        // The call button opens the dialer with the number instead of calling directly.
        tech.findViewById(R.id.btn_call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09450000101", dial.getDataString());

        a.findViewById(R.id.txt_faq).performClick();
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView rv = faq.findViewById(R.id.recycler);
        // The FAQ content comes from a string-array resource, not the server, so the row count
        // must match that array.
        String[] questions = faq.getResources().getStringArray(R.array.faq_questions);
        assertEquals(questions.length, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals(questions[0], text(first, R.id.txt_question));
        // Tapping a question expands its answer within the same row.
        first.performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_answer).getVisibility());
    }

    @Test
    public void aboutShowsTheServersHtml() {
        AboutAppActivity a = Robolectric.buildActivity(AboutAppActivity.class,
                open(settings(), R.id.txt_aboutApp)).setup().get();
        // The spinner hides once the about text has been answered.
        await(() -> a.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        assertTrue(text(a.getWindow().getDecorView(), R.id.txt_about)
                .contains("We sell original cosmetics"));

        // An answer with no entry keeps the text and stops the spinner.
        SpinKitView spinKit = a.findViewById(R.id.spin_kit);
        spinKit.setVisibility(View.VISIBLE);
        // Builds the screen's callback directly and feeds it a successful answer with an empty
        // list, a case the server does not send here.
        new AboutCallback(a.findViewById(R.id.txt_about), spinKit)
                .onResponse(Session.apiService.getAbout(), Response.success(new ArrayList<>()));
        // An empty answer still hides the spinner and leaves the text already shown unchanged.
        assertEquals(View.GONE, spinKit.getVisibility());
        assertTrue(text(a.getWindow().getDecorView(), R.id.txt_about).contains("We sell original cosmetics"));
    }

    @Test
    public void languageIsChangedRestartsAtMainAndIsUsedAtTheNextStart() {
        Intent intent = open(settings(), R.id.txt_language);
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        // The "change" extra marks the language screen as opened from settings rather than at
        // first start.
        assertEquals("change", intent.getStringExtra("change"));
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        ((Spinner) language.findViewById(R.id.spinner_language)).setSelection(1);
        language.findViewById(R.id.btn_continue).performClick();
        // Continuing finishes the language screen and starts the main screen.
        assertTrue(language.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        // The settings tab now shows its rows in Myanmar
        Configuration my = new Configuration();
        // The expected label is read through a Myanmar configuration so the test does not depend
        // on the translated text itself.
        my.setLocale(new Locale("my"));
        String label = text(settings().requireView(), R.id.txt_wishlist);
        assertEquals(RuntimeEnvironment.getApplication().createConfigurationContext(my).getString(R.string.setting_wishlist), label);
        assertNotEquals("Wish list", label);

        // A restart: the process's locale is gone and the App starts again from what Paper holds.
        Locale.setDefault(Locale.ENGLISH);
        // Startup applies the saved language both to Locale's default and to the application's
        // resources.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("my", Locale.getDefault().getLanguage());
        assertEquals("my", RuntimeEnvironment.getApplication().getResources().getConfiguration()
                .getLocales().get(0).getLanguage());
    }

    @Test
    public void socialAndHotlineRowsSendTheirIntents() {
        SettingFragment f = settings();
        Intent fb = open(f, R.id.img_facebook);
        assertEquals(Intent.ACTION_VIEW, fb.getAction());
        assertEquals("fb://page/100000000000001", fb.getDataString());
        Intent insta = open(f, R.id.img_instagram);
        assertEquals(Intent.ACTION_VIEW, insta.getAction());
        assertTrue(insta.getDataString().startsWith("https://www.instagram.com/"));
        // The hotline row has the generated id textView14; it opens the dialer with the shop's
        // number.
        Intent dial = open(f, R.id.textView14);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09123456789", dial.getDataString());
    }

    @Test
    public void logoutSignsOutResetsTheUserAndClearsDeliveryFees() throws IOException {
        SettingFragment f = settings();
        signIn(f.requireActivity(), "09420000001");
        // The database the screen's view model holds (the view-model factory keeps the first
        // Application of the test run).
        DeliveryTimeSlotDaoImpl dao = (DeliveryTimeSlotDaoImpl) f.viewModel.repository.dao;
        // Inserts one delivery fee so the check after logout has something that must be gone.
        dao.insertionAdapterOfDeliveryFee.insert(new DeliveryFee(1, "Kamayut", 1500));

        f.requireView().findViewById(R.id.txt_logOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work that logout queued on the main looper run before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The stored user id goes back to -1 and the saved customer's name to an empty string.
        assertEquals(-1, Session.INSTANCE.getUserId());
        assertEquals("", Session.INSTANCE.getSavedCustomer().getName());
        // A new repository over the same DAO reads the fees again and finds none.
        assertTrue(new CheckoutRepository(dao).deliveryFees.isEmpty());
        assertTrue(f.requireActivity().isFinishing());
        Intent next = shadowOf(f.requireActivity()).getNextStartedActivity();
        // Logout finishes the host and starts over at the language screen.
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // A fresh tab now shows the signed-out label again.
        assertEquals("Login", settings().getTxtUserName().getText().toString());
    }

    /** The settings tab on a fresh screen. */
    private static SettingFragment settings() {
        // A bare AppCompat host is enough because the tab needs only an activity to live in.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingFragment fragment = new SettingFragment();
        // commitNow creates the fragment's view before returning, so callers can find rows at
        // once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Clicks the row and returns the Intent it started, or null if it started nothing.
     */
    private static Intent open(SettingFragment fragment, int row) {
        fragment.requireView().findViewById(row).performClick();
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    /** Signs in with the code the Auth stand-in sent, and stores the customer the server knows. */
    private static void signIn(Activity activity, String phone) throws IOException {
        signInToAuth(activity, phone);
        // Registers or looks up the customer for the phone on the server and takes its details
        // from the answer.
        Customer customer = Session.apiService.storeCustomer(phone).execute().body().getCustomerDetail();
        // The customer is saved together with the signed-in Auth user's uid.
        Session.INSTANCE.saveCustomer(customer, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    /** Lays the list out and returns the row at the position. */
    private static View row(RecyclerView rv, int position) {
        // A RecyclerView makes no rows until measured and laid out; a 480 by 2000 area lays out
        // the first rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A position outside the laid-out area has no holder, which fails here rather than as a
        // null dereference.
        assertNotNull(holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        // The id must belong to a TextView or the cast throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

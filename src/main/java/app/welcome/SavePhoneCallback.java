/*
 * Handles the welcome screen's startup response, a SavePhone carrying tax, notifications, slide
 * shows, delivery fees, time slots, a notice bar and a version result. If the body has a tax and
 * the activity is not finishing, it stores the tax and updates the badge. It replaces three cached
 * tables, each cleared synchronously in its own transaction and refilled by a coroutine in the
 * view model's scope. It publishes the notice to MainActivity's static fields, then either moves
 * to the next screen or shows a non-cancelable update dialog. A network failure stores a fallback
 * tax and offers a retry dialog.
 */
package app.welcome;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.DeliveryTimeSlotDaoImpl;
import app.dao.SlideShowDaoImpl;
import app.util2.Session;
import app.viewmodel.InsertDeliveryFeesCoroutine;
import app.viewmodel.InsertSlideShowListTask;
import app.viewmodel.InsertTimeSlotListTask;
import app.viewmodel.WelcomeViewModel;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.main.MainActivity;
import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;
import com.renrorel.uboayecosmetic.activity.welcome.WelcomeActivity;
import com.renrorel.uboayecosmetic.model.DeliveryFee;
import com.renrorel.uboayecosmetic.model.SavePhone;
import com.renrorel.uboayecosmetic.model.SlideShow;
import com.renrorel.uboayecosmetic.model.Tax;
import com.renrorel.uboayecosmetic.model.TimeSlot;

import app.util.ErrorLogger;
import app.util.ToastHelper;

import io.paperdb.Paper;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each retry through VersionCheckDialogClickListener creates a new instance for the same activity,
 * so one WelcomeActivity can receive this callback several times.
 */
public final class SavePhoneCallback implements Callback<SavePhone> {

    @NotNull
    public final WelcomeActivity activity;

    public SavePhoneCallback(@NotNull WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NotNull Call<SavePhone> call, @NotNull Response<SavePhone> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // A null body, as for an HTTP error status, does nothing, so the welcome screen stays with
        // no dialog and no navigation.
        if (response.body() != null) {
            Intrinsics.checkNotNull(response.body());
            // A body without a tax, or one that arrives after the activity began finishing, is
            // ignored completely. That means no cache writes, no badge and no navigation.
            if (((SavePhone)response.body()).getTax() != null && !this.activity.isFinishing()) {
                Session.INSTANCE.setTax(((SavePhone)response.body()).getTax());

                // Paper returns the default 0 when nothing is stored, so the first response with
                // any notifications sets the badge. With 3 stored and 5 received, 5 is written and
                // the badge is set. With 5 and 5, nothing changes. A drop from 5 to 4 also sets
                // the badge, because the test is inequality.
                Object notiCount = Paper.book().read("notiCount", 0);
                Intrinsics.checkNotNullExpressionValue(notiCount, "book().read(NOTI_COUNT, 0)");

                // Show the badge when the number of notifications changed
                if (((Number)notiCount).intValue() != ((SavePhone)response.body()).getNotiList().size()) {
                    Paper.book().write("notiCount", ((SavePhone)response.body()).getNotiList().size());
                    Session.INSTANCE.setNotiBadge(true);
                }

                // Clear the stored slide shows before saving the new ones
                SlideShowDaoImpl slideShowDao = (SlideShowDaoImpl) this.activity.getViewModel().slideShowRepository.slideShowDao;
                // Room rejects this blocking delete inside a suspending transaction. The delete
                // runs on the calling thread and completes before the insert coroutine is
                // launched, so the old rows are gone before refilling begins.
                slideShowDao.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement deleteSlideShows = slideShowDao.deleteAllStatement.acquire();
                slideShowDao.database.beginTransaction();
                try {
                    deleteSlideShows.executeUpdateDelete();
                    slideShowDao.database.setTransactionSuccessful();
                } finally {
                    slideShowDao.database.endTransaction();
                    // The prepared delete statement is shared by the DAO. Releasing it in finally
                    // returns it even when the delete throws.
                    slideShowDao.deleteAllStatement.release(deleteSlideShows);
                }

                WelcomeViewModel viewModel = this.activity.getViewModel();
                List<SlideShow> slideShowList = ((SavePhone)response.body()).getSlideShowList();
                Intrinsics.checkNotNullParameter(slideShowList, "slideShows");
                // launch returns without waiting, so the code below, including navigation to the
                // next screen, can run before the slide shows are written.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertSlideShowListTask(viewModel, slideShowList, null));

                // Clear the stored delivery fees before saving the new ones
                DeliveryTimeSlotDaoImpl deliveryDao = (DeliveryTimeSlotDaoImpl) this.activity.getViewModel().deliveryRepository.dao;
                deliveryDao.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement deleteDeliveryFees = deliveryDao.deleteDeliveryFeesStatement.acquire();
                deliveryDao.database.beginTransaction();
                try {
                    deleteDeliveryFees.executeUpdateDelete();
                    deliveryDao.database.setTransactionSuccessful();
                } finally {
                    deliveryDao.database.endTransaction();
                    deliveryDao.deleteDeliveryFeesStatement.release(deleteDeliveryFees);
                }

                WelcomeViewModel feesViewModel = this.activity.getViewModel();
                List<DeliveryFee> deliveryFeeList = ((SavePhone)response.body()).getDeliveryFeeList();
                Intrinsics.checkNotNullParameter(deliveryFeeList, "deliveryFees");
                // This insert is asynchronous like the slide show insert. Nothing orders it
                // against the time-slot insert launched below.
                BuildersKt.launch(ViewModelKt.getViewModelScope(feesViewModel),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertDeliveryFeesCoroutine(feesViewModel, deliveryFeeList, null));

                // Clear the stored time slots before saving the new ones
                DeliveryTimeSlotDaoImpl timeSlotDao = (DeliveryTimeSlotDaoImpl) this.activity.getViewModel().deliveryRepository.dao;
                timeSlotDao.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement deleteTimeSlots = timeSlotDao.deleteTimeSlotsStatement.acquire();
                timeSlotDao.database.beginTransaction();
                try {
                    deleteTimeSlots.executeUpdateDelete();
                    timeSlotDao.database.setTransactionSuccessful();
                } finally {
                    timeSlotDao.database.endTransaction();
                    timeSlotDao.deleteTimeSlotsStatement.release(deleteTimeSlots);
                }

                WelcomeViewModel timeSlotsViewModel = this.activity.getViewModel();
                List<TimeSlot> timeSlotList = ((SavePhone)response.body()).getTimeSlotList();
                Intrinsics.checkNotNullParameter(timeSlotList, "timeSlots");
                BuildersKt.launch(ViewModelKt.getViewModelScope(timeSlotsViewModel),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertTimeSlotListTask(timeSlotsViewModel, timeSlotList, null));

                // The notice text and status are stored in static fields of MainActivity, so they
                // are visible to that activity without passing through an Intent.
                String about = ((SavePhone)response.body()).getNotibar().getAbout();
                Intrinsics.checkNotNullParameter(about, "<set-?>");
                MainActivity.noticeText = about;
                String status = ((SavePhone)response.body()).getNotibar().getStatus();
                Intrinsics.checkNotNullParameter(status, "<set-?>");
                MainActivity.noticeStatus =  status;

                // Only the exact string "success" lets the app continue. Any other value,
                // including null, leads to the update dialog, because areEqual accepts null.
                if (Intrinsics.areEqual(((SavePhone)response.body()).getVersion(), "success")) {
                    Objects.requireNonNull(activity);

                    // The stored flag picks the next screen. True, which is also the default when
                    // nothing is stored, opens LanguageActivity; false opens MainActivity.
                    Object firstTimeLaunch = Paper.book().read("IsFirstTimeLaunch", true);
                    Intrinsics.checkNotNullExpressionValue(firstTimeLaunch, "book().read(IS_FIRST_TIME_LAUNCH, true)");
                    boolean isFirstTimeLaunch = (Boolean)firstTimeLaunch;
                    // The welcome screen is finished before the next one starts, so Back from that
                    // screen does not return here.
                    activity.finish();
                    Intent intent;
                    if (!isFirstTimeLaunch) intent = new Intent(activity, MainActivity.class);
                    else intent = new Intent(activity, LanguageActivity.class);
                    activity.startActivity(intent);
                } else {
                    // The app version is outdated: ask the user to update from the store
                    Objects.requireNonNull(activity);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.customizedAlert);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.version_update_customdialog, null);
                    builder.setView(dialogView);
                    // Because the dialog cannot be cancelled, Back and outside taps do not dismiss
                    // it. OK is its only control, and OK opens the store without closing the
                    // dialog, which keeps the user from continuing.
                    builder.setCancelable(false);

                    View okView = dialogView.findViewById(R.id.txt_ok);
                    Intrinsics.checkNotNullExpressionValue(okView, "dialogView.findViewById(R.id.txt_ok)");
                    TextView btnOk = (TextView) okView;

                    // show() returns the displayed dialog, which is stored in the activity's
                    // dialog field. The click listener is attached afterwards, and this still
                    // works because btnOk belongs to the same inflated view.
                    activity.dialog = builder.show();
                    btnOk.setOnClickListener(new PlayStoreOpenClickListener(activity));
                }
                Log.i("repository", String.valueOf(((SavePhone)response.body()).getVersion()));
            }
        }
    }

    @Override
    public void onFailure(@NotNull Call<SavePhone> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // A network failure on a finishing screen falls into the else branch and is only logged,
        // like any other error.
        if (t instanceof IOException && !this.activity.isFinishing()) {
            // A fixed Tax replaces the session value whenever the server cannot be reached.
            Session.INSTANCE.setTax(new Tax(0, "Government Tax", 0.05f));

            String connectionText = activity.getString(R.string.connection);
            String message = connectionText+"                                    ";

            // Offer a retry of the version check, closing the screen when cancelled
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.customizedAlert);
            builder.setMessage(message);

            VersionCheckDialogClickListener listener = new VersionCheckDialogClickListener(activity);
            // An AlertDialog dismisses itself when its positive button is clicked, so each retry
            // starts with the old dialog closed. A new one is built only if the retry fails too.
            builder.setPositiveButton("OK", listener);
            builder.setOnCancelListener(new WelcomeCancelListener(activity));

            activity.dialog = builder.show();
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}

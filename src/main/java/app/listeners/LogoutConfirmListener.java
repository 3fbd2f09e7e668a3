/*
 * Performs logout once it is confirmed. It signs out of Firebase Auth, overwrites the stored user
 * fields in the Paper book, clears delivery fees through the fragment's view model, and marks the
 * session logged out. It then finishes the current activity and starts the language screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.util2.Session;
import app.viewmodel.DeliveryFeeViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.renrorel.uboayecosmetic.activity.setting.LanguageActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import io.paperdb.Paper;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final SettingFragment fragment;

    public LogoutConfirmListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FirebaseAuth.getInstance().signOut();
        // userId is reset to -1 and the text fields to empty strings rather than deleted, so later
        // reads get these values.
        Paper.book().write("userId", -1);
        Paper.book().write("userName", "");
        Paper.book().write("userPhone", "");
        Paper.book().write("userProfile", "");
        Paper.book().write("uid", "");
        DeliveryFeeViewModel deliveryFeeViewModel = fragment.viewModel;
        // If viewModel was never set, this throws after the sign-out and the Paper writes, and
        // those stay done.
        if (deliveryFeeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        deliveryFeeViewModel.clearDeliveryFees();
        Session.INSTANCE.setLoggedOut(true);
        Activity activity = fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        activity.finish();
        // finish only schedules the close, so the fragment still has its context when the language
        // screen is started here.
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        context.startActivity(new Intent(fragment.getContext(), LanguageActivity.class));
    }
}

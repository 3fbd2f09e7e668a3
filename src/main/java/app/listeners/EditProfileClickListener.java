package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.login.UserProfileEditActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import app.util2.Session;

/**
 * Opens profile editing prefilled with the current customer's name, phone and photo.
 */
public final class EditProfileClickListener implements View.OnClickListener {


    public final SettingFragment fragment;

    public EditProfileClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment fragment = this.fragment;
        int defaultIndex = SettingFragment.DEFAULT_INDEX;

        Context context = fragment.getContext();
        Intent intent = new Intent(context, UserProfileEditActivity.class);
        Session formatter = Session.INSTANCE;

        // getCustomer() must be non-null here, or the click throws before the activity starts.
        intent.putExtra("name", fragment.getCustomer().getName());
        intent.putExtra("phone", fragment.getCustomer().getPhone());
        intent.putExtra("profile", fragment.profilePhoto);
        fragment.startActivity(intent);
    }

}

/*
 * Starts phone verification from the settings tab, but only when Firebase has no current user; a
 * click while someone is signed in does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

public final class PhoneVerifyClickListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public PhoneVerifyClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {


        Intent intent;
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            intent = new Intent(fragment.getActivity(), PhoneVerifyActivity.class);
            // Unlike the login route taken from chat, this launch adds an extra keyed edit to the
            // intent.
            intent.putExtra("edit", "edit");
            fragment.startActivity(intent);

        }
    }

}

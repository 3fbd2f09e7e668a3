/*
 * Routes a click on the home screen's chat control. A signed-in session opens the chat screen;
 * otherwise the user is told to log in and is sent to phone verification.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.fragment.HomeFragment;

import app.util2.Session;
import app.util.ToastHelper;

public final class ChatClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public ChatClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        Intent intent;

        // -1 means no user is signed in
        if (Session.INSTANCE.getUserId() != -1) {
            context = fragment.getContext();
            intent = new Intent(fragment.getContext(), ChattingActivity.class);

        } else {
            // Without a session, the toast explains the detour before the verification screen
            // opens in place of chat.
            ToastHelper.showToast(fragment.getContext(), "Login to chat with Example Store Admin.");
            context =  fragment.getContext();
            intent = new Intent(fragment.getContext(), PhoneVerifyActivity.class);
        }

        // Both branches end at this single start call, so each click launches exactly one screen.
        context.startActivity(intent);
    }

}

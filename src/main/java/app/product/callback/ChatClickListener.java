/*
 * Opens the chat screen for a signed-in user; otherwise it shows a login toast and opens phone
 * verification instead.
 */
package app.product.callback;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;
import com.renrorel.uboayecosmetic.activity.login.PhoneVerifyActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductDetailActivity;

import app.util.ToastHelper;
import app.util2.Session;

/**
 * Chat listener:
 */
public final class ChatClickListener implements View.OnClickListener {

    public final ProductDetailActivity activity;

    public ChatClickListener(ProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // A user id of -1 means no signed-in session, the same test the other detail-screen
        // listeners use.
        if(Session.INSTANCE.getUserId() != -1){
            intent = new Intent(activity, ChattingActivity.class);
        }else{
            ToastHelper.showToast(activity,"Login to chat with Rosewood Admin.");
            intent = new Intent(activity, PhoneVerifyActivity.class);
        }
        activity.startActivity(intent);
    }
}

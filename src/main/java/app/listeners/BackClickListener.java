/*
 * On click, asks the orders fragment's host activity to run its back-press handling, so this
 * button behaves like the system back key.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.renrorel.uboayecosmetic.fragment.OrdersFragment;

public final class BackClickListener implements View.OnClickListener {

    public final OrdersFragment fragment;

    public BackClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();

        activity.onBackPressed();
    }


}

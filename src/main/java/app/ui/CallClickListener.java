/*
 * Launches the system dialer with this support center's phone number when its row is tapped,
 * starting the activity from the owning adapter's context.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renrorel.uboayecosmetic.model.SupportCenter;

public final class CallClickListener implements View.OnClickListener {
    public final SupportCenter supportCenter;
    public final SupportCenterAdapter owner;

    public CallClickListener(SupportCenter supportCenter, SupportCenterAdapter owner) {
        this.supportCenter = supportCenter;
        this.owner = owner;
    }

    // Opens the dialer with the support center's number
    @Override
    public final void onClick(View view) {
        // ACTION_DIAL fills in the number and leaves placing the call to the user, so no call
        // permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + this.supportCenter.getPhone()));
        this.owner.context.startActivity(intent);
    }
}

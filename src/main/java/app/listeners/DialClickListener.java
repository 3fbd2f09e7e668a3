/*
 * On click, hands a fixed telephone number to the system dialer through an ACTION_DIAL intent.
 * That intent fills in the number but does not place the call.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renrorel.uboayecosmetic.fragment.SettingFragment;

public final class DialClickListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public DialClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:09123456789"));
        fragment.startActivity(intent);
    }


}

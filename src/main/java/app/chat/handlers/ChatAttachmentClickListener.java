package app.chat.handlers;

import android.content.Intent;
import android.view.View;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

import app.util2.PriceFormatter;

public final class ChatAttachmentClickListener implements View.OnClickListener {
    public final ChattingActivity activity;

    public ChatAttachmentClickListener(ChattingActivity chattingActivity) {
        this.activity = chattingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChattingActivity activity = this.activity;
        PriceFormatter helper = PriceFormatter.INSTANCE;
        if (helper.isPermissionGranted(activity)) {
            // The picker reads this config back from the intent extra keyed by its class's simple
            // name, so the key must match.
            g.c.a.d.e_2 config = new g.c.a.d.e_2(activity);
            config.w = true;
            config.u = true;
            config.p = "Folder";
            config.q = "Tap to select";
            config.s = 2;
            config.t = 3;
            config.v = false;
            config.r = "Camera";
            // The activity's result handling must check this same request code to pick up the
            // chosen images.
            int requestCode = activity.imagePickerRequestCode;
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(g.c.a.d.e_2.class.getSimpleName(), config);
            activity.startActivityForResult(intent, requestCode);
        } else {
            helper.requestPermission(activity);
        }
    }
}

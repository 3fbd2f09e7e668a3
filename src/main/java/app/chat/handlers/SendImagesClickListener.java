/*
 * Dialog button handler that starts sending the picked images. It shows the activity's progress
 * dialog, then launches a SendImagesJob coroutine in GlobalScope with the activity and a new empty
 * list of multipart parts.
 */
package app.chat.handlers;

import android.content.DialogInterface;

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import okhttp3.MultipartBody;

public final class SendImagesClickListener implements DialogInterface.OnClickListener {
    public final ChattingActivity activity;

    public SendImagesClickListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Shown before the job starts; UploadCallback dismisses this same dialog on both success
        // and failure.
        activity.progressDialog.show();
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // GlobalScope with the default start schedules the job at once and does not tie it to the
        // activity's lifecycle.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SendImagesJob(activity, parts));
    }
}

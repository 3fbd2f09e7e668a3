package app.chat.handlers

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

/**
 * The coroutine SendImagesClickListener launches: compresses the chosen photos (or the camera's)
 * into the parts list and uploads them.
 */
class SendImagesJob(
    private val activity: ChattingActivity,
    private val parts: ArrayList<MultipartBody.Part>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The parts list is the caller's own object, not a copy, so the caller sees whatever
     * prepareMultiFile adds to it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        prepareMultiFile(activity, parts)
    }
}

/*
 * Compresses the picked images, or the camera capture when none were picked, into multipart parts
 * under the field image[], then queues their upload. Parts are appended to the caller's list, and
 * the upload call is built and enqueued on the main dispatcher, with UploadCallback getting the
 * activity.
 */
package app.chat.handlers

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity
import app.util2.Session
import id.zelory.compressor.Compressor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun prepareMultiFile(activity: ChattingActivity, files: MutableList<MultipartBody.Part>) {
    if (activity.filePaths.isEmpty()) {
        // No picked images: upload the camera capture instead
        val originalFile = File(activity.imageDirectory + activity.imageFileName)
        val compressedFile = Compressor.compress(activity, originalFile)
        val part = MultipartBody.Part.createFormData(
            "image[]",
            "camera_image",
            compressedFile.asRequestBody("image/*".toMediaType())
        )
        files.add(part)
    } else {
        val images = activity.filePaths
        val count = images.size
        if (count > 0) {
            for (i in 0 until count) {
                val original = File(images[i])
                val compressed = Compressor.compress(activity, original)
                val part = MultipartBody.Part.createFormData(
                    "image[]",
                    compressed.name,
                    compressed.asRequestBody("image/*".toMediaType())
                )
                files.add(part)
            }
        }
    }
    // Compression above runs on the caller's dispatcher; only creating and enqueuing the request
    // switches to the main thread.
    withContext(Dispatchers.Main) {
        sendImages(activity, files)
    }
}

private suspend fun sendImages(activity: ChattingActivity, files: List<MultipartBody.Part>) {
    val call = Session.apiService.storeChatImages(files)
    call.enqueue(UploadCallback(activity))
}

package app.events.base.chat.data.callbacks;

/**
 * Told by the chat adapter each time the messages it shows have been loaded or have changed. Not
 * the upload's Retrofit callback, app.chat.handlers.UploadCallback, which shares the simple name.
 */
public interface UploadCallback {

    void onMessagesLoaded();
}

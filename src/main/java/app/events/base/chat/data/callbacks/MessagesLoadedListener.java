package app.events.base.chat.data.callbacks;

/**
 * Told by the chat adapter each time the messages it shows have been loaded or have changed.
 */
public interface MessagesLoadedListener {

    /**
     * Called after every change to the messages, not only after the first load.
     */
    void onMessagesLoaded();
}

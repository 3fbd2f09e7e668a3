/*
 * Snapshot parser that turns a Firebase child into a FriendlyMessage and stamps it with the
 * child's key as its id.
 */
package app.chat.handlers;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.renrorel.uboayecosmetic.model.FriendlyMessage;

import java.util.Objects;

public final class MessageParser implements SnapshotParser<FriendlyMessage> {
    public static final MessageParser INSTANCE = new MessageParser();

    @Override // com.firebase.ui.database.SnapshotParser
    public final FriendlyMessage parseSnapshot(
            DataSnapshot dataSnapshot) {
        FriendlyMessage value = dataSnapshot.getValue(FriendlyMessage.class);
        // A snapshot without a value throws NullPointerException here instead of yielding a null
        // message.
        Objects.requireNonNull(value);
        // The id is not read from the stored value; it always comes from the snapshot key.
        value.setId(dataSnapshot.getKey());
        return value;
    }
}

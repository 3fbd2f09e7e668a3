/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a location in the
 * in-memory tree.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    /** The location under this one; the path may hold several keys split by "/". */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    /** A new child location under a generated key that sorts after every earlier one. */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    /** Stores the value (null removes the location); the listeners hear of it on the main thread. */
    public Task<Void> setValue(Object value) {
        database.write(path, Mapper.toTree(value));
        // Already complete here, where Firebase completes the task only once the server has the
        // write.
        return Tasks.forResult(null);
    }

    /** The last key of the location, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}

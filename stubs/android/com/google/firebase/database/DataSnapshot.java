/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the data at a location
 * when an event was raised.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The data as maps, lists, strings, booleans, Long and Double; null when there is none. */
    public Object getValue() {
        return value;
    }

    /** The data read into an instance of the class, by its field names. */
    public <T> T getValue(Class<T> valueType) {
        return (T) Mapper.toValue(value, valueType);
    }
}

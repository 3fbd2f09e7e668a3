/*
 * Stand-in for com.google.firebase.database (Firebase Realtime Database), which no registry here
 * serves and whose server can't be had here: one tree held in memory for the process, with only
 * the members the app and FirebaseUI's FirebaseRecyclerAdapter call. A write applies at once; the
 * child and value events of every listener whose data it changed are posted to the main thread,
 * child events before value events, as the real client raises them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Nested maps with String keys, lists, strings, booleans, Long and Double; never changed in place. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPush;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /** Push keys: the time, then a counter, so they sort in the order they were made. */
    synchronized String pushKey() {
        // A dash, 13 time digits and a 6-digit counter, unlike Firebase's 20-character push ids.
        return String.format("-%013d%06d", System.currentTimeMillis(), ++lastPush);
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void write(List<String> path, Object value) {
        root = replace(root, path, 0, value);
        for (Registration r : registrations) {
            if (r.childEvents) r.update(false);
        }
        for (Registration r : registrations) {
            if (!r.childEvents) r.update(false);
        }
    }

    /** A copy of node with the value at path[from..] replaced; empty maps are dropped. */
    private static Object replace(Object node, List<String> path, int from, Object value) {
        if (from == path.size()) return value;
        Map<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = replace(copy.get(path.get(from)), path, from + 1, value);
        if (child == null) copy.remove(path.get(from));
        else copy.put(path.get(from), child);
        return copy.isEmpty() ? null : Collections.unmodifiableMap(copy);
    }

    synchronized void register(Query query, Object listener, boolean childEvents) {
        Registration r = new Registration(query, listener, childEvents);
        registrations.add(r);
        r.update(true);
    }

    synchronized void unregister(Query query, Object listener, boolean childEvents) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.childEvents == childEvents && r.query.sameAs(query)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    /** One listener on one query, with what it was last told. */
    private final class Registration {
        final Query query;
        final Object listener;
        final boolean childEvents;
        volatile boolean active = true;
        /** Child listeners: the children delivered so far, in order. Value listeners: the value. */
        final List<String> keys = new ArrayList<>();
        final Map<String, Object> children = new LinkedHashMap<>();
        Object value;

        Registration(Query query, Object listener, boolean childEvents) {
            this.query = query;
            this.listener = listener;
            this.childEvents = childEvents;
        }

        void update(boolean initial) {
            Object now = query.evaluate();
            List<Runnable> events = new ArrayList<>();
            if (!childEvents) {
                if (initial || !Objects.equals(now, value)) {
                    DataSnapshot snapshot = new DataSnapshot(query.getRef(), now);
                    events.add(() -> ((ValueEventListener) listener).onDataChange(snapshot));
                }
                value = now;
            } else {
                childEvents((ChildEventListener) listener, now instanceof Map ? (Map<String, Object>) now : Collections.emptyMap(), events);
            }
            if (events.isEmpty()) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (Runnable event : events) {
                    if (active) event.run();
                }
            });
        }

        /** Brings keys in line with the new children, one removal, move, addition or change at a time. */
        private void childEvents(ChildEventListener l, Map<String, Object> now, List<Runnable> events) {
            for (String key : new ArrayList<>(keys)) {
                if (!now.containsKey(key)) {
                    DataSnapshot gone = new DataSnapshot(query.getRef().child(key), children.remove(key));
                    keys.remove(key);
                    events.add(() -> l.onChildRemoved(gone));
                }
            }
            int i = 0;
            String previous = null;
            for (Map.Entry<String, Object> e : now.entrySet()) {
                String key = e.getKey();
                String prev = previous;
                DataSnapshot snapshot = new DataSnapshot(query.getRef().child(key), e.getValue());
                if (!children.containsKey(key)) {
                    keys.add(i, key);
                    events.add(() -> l.onChildAdded(snapshot, prev));
                } else {
                    if (keys.indexOf(key) != i) {
                        keys.remove(key);
                        keys.add(i, key);
                        events.add(() -> l.onChildMoved(snapshot, prev));
                    }
                    if (!Objects.equals(children.get(key), e.getValue())) {
                        events.add(() -> l.onChildChanged(snapshot, prev));
                    }
                }
                children.put(key, e.getValue());
                previous = key;
                i++;
            }
        }
    }
}

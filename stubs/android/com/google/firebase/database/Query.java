/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a location with an
 * optional order by a child and an equality filter on that child.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final boolean filtered;
    private final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderBy, boolean filtered, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, filtered, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, true, value);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(this, listener, true);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, listener, false);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(this, listener, false);
    }

    boolean sameAs(Query other) {
        return path.equals(other.path) && Objects.equals(orderBy, other.orderBy)
                && filtered == other.filtered && Objects.equals(equalTo, other.equalTo);
    }

    /** The data this query shows now: the node, or its matching children in query order. */
    Object evaluate() {
        Object node = database.read(path);
        // With no orderByChild the node comes back whole, so equalTo alone filters nothing here,
        // while the real client would filter on priority.
        if (orderBy == null || !(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            if (!filtered || Objects.equals(childOf(e.getValue()), equalTo)) entries.add(e);
        }
        // Ties fall back to plain string order of the keys, while the real client puts keys that
        // parse as 32-bit integers first, in numeric order.
        entries.sort(Comparator.<Map.Entry<String, Object>>comparingInt(e -> rank(childOf(e.getValue())))
                .thenComparing(e -> childOf(e.getValue()), Query::compareSameRank)
                .thenComparing(Map.Entry::getKey));
        if (entries.isEmpty()) return null;
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) result.put(e.getKey(), e.getValue());
        return result;
    }

    private Object childOf(Object value) {
        return value instanceof Map ? ((Map<?, ?>) value).get(orderBy) : null;
    }

    /** Firebase's order of child values: missing, false, true, numbers, strings, objects. */
    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    private static int compareSameRank(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }
}

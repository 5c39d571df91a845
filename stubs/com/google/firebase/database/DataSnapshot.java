// Stand-in for Firebase Realtime Database's snapshot (see FirebaseDatabase in this folder).
package com.google.firebase.database;

import com.google.firebase.Beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        if (value instanceof Map) {
            return Beans.toObject((Map<String, ?>) value, valueType);
        }
        // A stored Long asked for as Integer throws here; the real snapshot converts such numbers.
        throw new IllegalStateException("Cannot convert " + value + " to " + valueType.getName());
    }
}

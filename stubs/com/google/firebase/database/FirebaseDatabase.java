// Stand-in for Firebase Realtime Database (not served here): one in-memory tree of maps shared
// by the whole process. Value listeners get the current snapshot when added and again after
// each change at, above or under their path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> root = new TreeMap<>();
    final Map<ValueEventListener, DatabaseReference> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new ArrayList<>()).child(path);
    }

    void changed(List<String> path) {
        for (Map.Entry<ValueEventListener, DatabaseReference> entry : new ArrayList<>(listeners.entrySet())) {
            List<String> watched = entry.getValue().path;
            int common = Math.min(path.size(), watched.size());
            if (path.subList(0, common).equals(watched.subList(0, common))) {
                entry.getKey().onDataChange(entry.getValue().snapshot());
            }
        }
    }
}

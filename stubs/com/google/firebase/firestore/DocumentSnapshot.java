// Stand-in for Cloud Firestore's document snapshot (see FirebaseFirestore in this folder).
package com.google.firebase.firestore;

import com.google.firebase.Beans;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DocumentSnapshot {

    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    /** The document's fields as an object of valueType, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        Map<String, Object> values = new HashMap<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, data.opt(key));
        }
        return Beans.toObject(values, valueType);
    }
}

// Stand-in for Cloud Firestore's document reference (see FirebaseFirestore in this folder).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    /** Completes at once: with the document (empty when absent), or failed when the store is unreadable. */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        try {
            JSONObject documents = firestore.load().optJSONObject(collection);
            source.setResult(new DocumentSnapshot(documents == null ? null : documents.optJSONObject(id)));
        } catch (IOException | JSONException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}

// Stand-in for Cloud Firestore (not served here): a read-only document store whose collections
// are read from a JSON file, stubs/data/firestore.json unless the system property
// "firestore.data" names another. Shape: {"collection": {"documentId": {"field": value}}}.
package com.google.firebase.firestore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Reads the file on each call, so a get() sees the file as it is now. */
    JSONObject load() throws IOException, JSONException {
        String file = System.getProperty("firestore.data", "stubs/data/firestore.json");
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }
}

// Stand-in for Firebase Realtime Database: a top-level node of the JSON file named by firebase.database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Runnable delivery;
        try {
            // The path is used as one top-level key, not split on slashes as Firebase does.
            final DataSnapshot snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(Paths.get(
                    System.getProperty("firebase.database", "stubs/database.json"))), "UTF-8")).opt(path));
            delivery = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            delivery = () -> listener.onCancelled(new DatabaseError());
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}

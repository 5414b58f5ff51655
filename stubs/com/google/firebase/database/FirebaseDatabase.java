// Stand-in for Firebase Realtime Database, which no registry serves: the database is the JSON file
// named by the system property firebase.database (default stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}

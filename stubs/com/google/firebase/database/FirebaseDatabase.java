// Stand-in for the Firebase Realtime Database client, which no registry here serves: a small working
// replacement that reads the whole database as a JSON tree from a local file. The file is named by
// the system property "firebase.database.file" (default stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}

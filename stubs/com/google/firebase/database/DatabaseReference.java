// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the JSON tree.
// Each listener gets a fresh read of the data file, on the main thread, after the call has returned.
// A value event listener stays registered: the file is read again every POLL_MS and the listener called
// each time its node has changed, until it is removed or a read fails.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {

    private static final long POLL_MS = 500;
    /** The registered value event listeners, each with the path it listens at. */
    private static final Map<ValueEventListener, String> LISTENING = new HashMap<>();

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(childPath);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LISTENING.put(listener, String.join("/", path));
        watch(listener, null, 0);
        return listener;
    }

    /** Stops the calls of a listener that was added at this same path. */
    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener, String.join("/", path));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            try {
                node = read();
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }

    /** Calls the listener when its node differs from last, then looks again while it stays registered. */
    private void watch(ValueEventListener listener, String last, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!LISTENING.containsKey(listener)) {
                return;
            }
            Object node;
            try {
                node = read();
            } catch (IOException | JSONException e) {
                LISTENING.remove(listener);
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            String now = String.valueOf(node);
            if (!now.equals(last)) {
                listener.onDataChange(new DataSnapshot(node));
            }
            watch(listener, now, POLL_MS);
        }, delay);
    }

    /** The node at this path in the data file, or null where there is none. */
    private Object read() throws IOException, JSONException {
        String file = System.getProperty("firebase.database.file", "stubs/database.json");
        Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (String name : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
        }
        return node;
    }
}

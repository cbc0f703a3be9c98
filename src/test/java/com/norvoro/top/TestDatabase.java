package com.norvoro.top;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: a database file of the test's own, and waiting for the app's asynchronous work. */
final class TestDatabase {

    /** Points the database at a new file holding json, written with ' for ". */
    static File use(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        write(file, json);
        System.setProperty("firebase.database.file", file.getPath());
        return file;
    }

    static void write(File file, String json) throws IOException {
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main thread's tasks and frames, and gives background loads time, until done holds. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }
}

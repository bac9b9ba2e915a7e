// Stand-in for a Realtime Database reference (not served): push() makes time-ordered 20-character
// keys made on the device; setValue writes the value as JSON to the local store.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.local.LocalStore;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class DatabaseReference {
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastTime;
    private static final int[] lastRandom = new int[12];

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (s.isEmpty()) continue;
            if (p.length() > 0) p.append('/');
            p.append(s);
        }
        return new DatabaseReference(p.toString());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** A child under a new key: 8 characters of time, then 12 random ones (counted up within one millisecond). */
    public DatabaseReference push() {
        return child(nextKey());
    }

    private static synchronized String nextKey() {
        long now = System.currentTimeMillis();
        char[] key = new char[20];
        long t = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = KEY_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        if (now == lastTime) {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        }
        lastTime = now;
        for (int i = 0; i < 12; i++) key[8 + i] = KEY_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    /**
     * Writes a local JSON file and returns a completed task, whereas Firebase writes to the server
     * and completes on its acknowledgement; child files under this path also stay, where Firebase
     * replaces the whole subtree.
     */
    public Task<Void> setValue(Object value) {
        File f = new File(LocalStore.dir("database"), path + ".json");
        try {
            synchronized (DatabaseReference.class) {
                if (value == null) {
                    f.delete();
                } else {
                    f.getParentFile().mkdirs();
                    try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
                        new Gson().toJson(value, w);
                    }
                }
            }
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public String toString() {
        return "local:/" + path;
    }
}

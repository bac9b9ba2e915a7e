// Stand-in for Cloud Firestore (not served): documents are kept on this machine as JSON files under
// the app's files dir (firebase-local/firestore/<collection>/<doc>/.data.json, subcollections beside
// it); every Source reads this store, which stands in for the server.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.local.LocalStore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    static final Gson GSON = new Gson();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return getInstance();
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    // ---- the local store ----

    private File fileOf(String path) {
        File f = LocalStore.dir("firestore");
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            try {
                f = new File(f, URLEncoder.encode(segment, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return f;
    }

    synchronized Map<String, Object> read(String docPath) {
        File data = new File(fileOf(docPath), ".data.json");
        if (!data.isFile()) return null;
        try (Reader r = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
            return toMap(GSON.fromJson(r, JsonObject.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void write(String docPath, Map<String, Object> values) throws IOException {
        File dir = fileOf(docPath);
        File data = new File(dir, ".data.json");
        if (values == null) {
            data.delete();
            return;
        }
        dir.mkdirs();
        File tmp = new File(dir, ".data.json.tmp");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            GSON.toJson(GSON.toJsonTree(values), w);
        }
        if (!tmp.renameTo(data)) throw new IOException("Could not write " + data);
    }

    /** Ids of the documents of a collection, sorted by id as the server returns them. */
    synchronized List<String> list(String collectionPath) {
        List<String> ids = new ArrayList<>();
        File[] dirs = fileOf(collectionPath).listFiles();
        if (dirs == null) return ids;
        for (File d : dirs) {
            if (!new File(d, ".data.json").isFile()) continue;
            try {
                ids.add(java.net.URLDecoder.decode(d.getName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        Collections.sort(ids);
        return ids;
    }

    // ---- values: objects and maps to plain maps, as Firestore stores them ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data == null) return null;
        // Gson builds the map from an object's declared fields, private ones included, unlike
        // Firestore, which maps public getters and fields and honours its own annotations.
        JsonElement tree = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        return (Map<String, Object>) plain(tree);
    }

    /** Json to maps, lists and values; whole numbers come back as Long, as from Firestore. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), plain(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String n = p.getAsString();
        if (n.contains(".") || n.contains("e") || n.contains("E")) return p.getAsDouble();
        return p.getAsLong();
    }
}

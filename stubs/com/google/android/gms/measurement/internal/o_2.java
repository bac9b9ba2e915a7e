// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.database.sqlite.SQLiteDatabase;

/** The upload store: an in-memory database made on first use; rows are kept only while running. */
public class o_2 extends UploadComponent {
    private SQLiteDatabase db;

    public o_2(O1 controller) {
        super(controller);
    }

    public synchronized SQLiteDatabase O1() {
        if (db == null) db = SQLiteDatabase.create(null);
        return db;
    }

    /** Whether the store holds a database file (it does not). */
    public boolean D1() {
        return false;
    }

    public void k1() {
    }

    /** Removes an uploaded row. */
    public void g1(long rowId) {
    }

    /** Marks a row for retry. */
    public void j1(long rowId) {
    }

    /** Whether appId has more batches waiting. */
    public boolean r1(String appId) {
        return false;
    }
}

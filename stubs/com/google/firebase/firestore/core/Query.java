// Stand-in for Firestore's internal query (not served): the collection path it reads.
package com.google.firebase.firestore.core;

public class Query {
    public final String path;

    public Query(String path) {
        this.path = path;
    }
}

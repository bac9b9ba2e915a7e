// Stand-in for Firestore's internal document key (not served): the document path.
package com.google.firebase.firestore.model;

public class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }
}

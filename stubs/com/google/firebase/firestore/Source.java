// Stand-in for Firestore's read source (not served); every source reads the local store.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}

// Stand-in for Firestore's listener registration (not served).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}

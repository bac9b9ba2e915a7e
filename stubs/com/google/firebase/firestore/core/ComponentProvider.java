// Stand-in for Firestore's internal component provider (not served): there is nothing to build,
// the local store needs no components.
package com.google.firebase.firestore.core;

public class ComponentProvider {
}

// Stand-in for Firestore's gRPC metadata provider (not served): no network calls are made here,
// so it carries no headers.
package com.google.firebase.firestore.remote;

public interface GrpcMetadataProvider {
}

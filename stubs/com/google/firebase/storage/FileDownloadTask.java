// Stand-in for Firebase Storage's file download task (not served): holds the snapshot a download ends with.
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }
    }
}

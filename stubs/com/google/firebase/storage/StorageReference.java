// Stand-in for a Firebase Storage reference (not served): one file of the local store, same path.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.local.LocalStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (s.isEmpty()) continue;
            if (p.length() > 0) p.append('/');
            p.append(s);
        }
        return new StorageReference(storage, p.toString());
    }

    public StorageReference getParent() {
        if (path.isEmpty()) return null;
        int i = path.lastIndexOf('/');
        return new StorageReference(storage, i < 0 ? "" : path.substring(0, i));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    @Override
    public String toString() {
        // The bucket part is the fixed name "local" here, unlike Firebase, where it is the storage
        // bucket of the app's project.
        return "gs://local/" + path;
    }

    private File file() {
        return storage.fileOf(path);
    }

    private static StorageException notFound(String path) {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path, null);
    }

    /**
     * Unlike Firebase, where putStream returns an UploadTask that uploads in the background, this
     * stub copies the whole stream to the local file on the calling thread and returns a Task that
     * has already finished.
     */
    public Task<UploadTask.TaskSnapshot> putStream(InputStream in) {
        File f = file();
        f.getParentFile().mkdirs();
        File tmp = new File(f.getPath() + ".part");
        long n = 0;
        try (InputStream src = in; OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            for (int r; (r = src.read(buf)) > 0; n += r) out.write(buf, 0, r);
        } catch (IOException e) {
            tmp.delete();
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString(), e));
        }
        if (!tmp.renameTo(f)) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "Could not store " + path, null));
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot(this, n));
    }

    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        return putStream(new ByteArrayInputStream(bytes));
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        try {
            return putStream(LocalStore.context().getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString(), e));
        }
    }

    /** Fails, rather than cutting it short, when the object is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound(path));
        if (f.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN,
                    "the maximum allowed buffer size was exceeded.", null));
        }
        byte[] data = new byte[(int) f.length()];
        try (InputStream in = new FileInputStream(f)) {
            int off = 0;
            for (int r; off < data.length && (r = in.read(data, off, data.length - off)) > 0; ) off += r;
            return Tasks.forResult(Arrays.copyOf(data, off));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString(), e));
        }
    }

    /**
     * Unlike Firebase, which returns a FileDownloadTask that downloads in the background, this
     * stub copies the local file on the calling thread and returns a Task that has already
     * finished.
     */
    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound(path));
        long n = 0;
        try (InputStream in = new FileInputStream(f); OutputStream out = new FileOutputStream(destination)) {
            byte[] buf = new byte[8192];
            for (int r; (r = in.read(buf)) > 0; n += r) out.write(buf, 0, r);
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.toString(), e));
        }
        return Tasks.forResult(new FileDownloadTask.TaskSnapshot(n));
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(Uri destination) {
        return getFile(new File(destination.getPath()));
    }

    /** The local file's Uri stands for the download URL. */
    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound(path));
        return Tasks.forResult(Uri.fromFile(f));
    }

    public Task<Void> delete() {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound(path));
        if (!f.delete()) return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "Could not delete " + path, null));
        return Tasks.forResult(null);
    }

    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File[] files = file().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.getName().endsWith(".part")) continue;
                (f.isDirectory() ? prefixes : items).add(child(f.getName()));
            }
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }
}

// Upload listener under its decompiled name in the Remote Config package (not served). Kind 1:
// after an image upload, asks for the object's download URL and logs it under the image's id
// (a failure is logged by FailureLogger as "Erro ao obter URL").
package com.google.firebase.remoteconfig.internal.rollouts;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

import app.callbacks.FailureLogger;

public final class a_2<T> implements OnSuccessListener<T> {
    private final Object reference;
    private final Object context;
    private final Object id;
    private final int kind;

    public a_2(Object reference, Object context, Object id, int kind) {
        this.reference = reference;
        this.context = context;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onSuccess(T result) {
        ((StorageReference) reference).getDownloadUrl()
                .addOnSuccessListener(uri -> Log.d("UploadImages", "Upload concluído " + id + ": " + uri))
                .addOnFailureListener(new FailureLogger(14));
    }
}

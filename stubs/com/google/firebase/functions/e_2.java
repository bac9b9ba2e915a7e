// Completion listener under its decompiled name in the Firebase Functions package (Functions is not
// served): kind 2 hands the event_manager country query to CountryPermissionCheck, the other kinds
// run the caller's success callback when the task succeeded (failures go to its failure listener).
package com.google.firebase.functions;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

import app.country.CountryPermissionCheck;
import app.di.AppHolder;
import kotlin.jvm.functions.Function0;

public final class e_2<TResult> implements OnCompleteListener<TResult> {
    public final Object a;
    public final int b;

    public e_2(Object target, int kind) {
        a = target;
        b = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(@NonNull Task<TResult> task) {
        if (b == 2) {
            new CountryPermissionCheck((Task<QuerySnapshot>) (Task<?>) task, (AppHolder) a).run();
        } else if (task.isSuccessful()) {
            ((Function0<?>) a).invoke();
        }
    }
}

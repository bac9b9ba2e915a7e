// Completion listener under its decompiled name in the Firebase Storage package (Storage is not
// served): once an account is made, sets its display name, then calls the caller's success or
// error callback (failures of the creation itself go to the caller's failure listener).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import auth.AuthWrapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class h_2<TResult> implements OnCompleteListener<TResult> {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public h_2(int kind, Object repository, Object name, Object onSuccess, Object onError) {
        a = kind;
        b = repository;
        c = name;
        d = onSuccess;
        e = onError;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(@NonNull Task<TResult> task) {
        if (!task.isSuccessful()) return;
        FirebaseUser user = ((AuthWrapper) b).getFirebaseAuth().getCurrentUser();
        if (user == null) {
            ((Function0<?>) d).invoke();
            return;
        }
        UserProfileChangeRequest request = new UserProfileChangeRequest.Builder().setDisplayName((String) c).build();
        user.updateProfile(request).addOnCompleteListener(update -> {
            if (update.isSuccessful()) ((Function0<?>) d).invoke();
            else ((Function1<Exception, ?>) e).invoke(update.getException());
        });
    }
}

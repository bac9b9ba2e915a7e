// Cloud Functions' security-provider install listener, under its compiled name (not served): either
// outcome completes the install step, the calls then go on without it.
package com.google.firebase.functions;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FirebaseFunctions$Companion$maybeInstallProviders$2$1 implements ProviderInstaller.ProviderInstallListener {
    public final TaskCompletionSource<Void> installed = new TaskCompletionSource<>();

    @Override
    public void onProviderInstalled() {
        installed.trySetResult(null);
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        installed.trySetResult(null);
    }
}

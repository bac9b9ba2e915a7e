/*
 * doInBackground turns the install attempt into an int: 0 on success, or the error code carried by
 * either Play services exception. AsyncTask hands that value to onPostExecute on the main thread,
 * which calls onProviderInstalled for 0. Any other value goes to onProviderInstallFailed, along
 * with a resolution intent built from the same code.
 */
package app.providerinstall;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.functions.FirebaseFunctions$Companion$maybeInstallProviders$2$1;

/**
 * Installs the security provider in the background and reports the outcome to the listener.
 */
public final class ProviderInstallTask extends AsyncTask<Void, Void, Integer> {

  public final Context context;
  public final FirebaseFunctions$Companion$maybeInstallProviders$2$1 listener;

  public ProviderInstallTask(Context context, FirebaseFunctions$Companion$maybeInstallProviders$2$1 listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public final Integer doInBackground(Void... unused) {
    try {
      SecurityProviderUpdater.installIfNeeded(context);
    } catch (GooglePlayServicesRepairableException e) {
      return e.getConnectionStatusCode();
    } catch (GooglePlayServicesNotAvailableException e) {
      return e.errorCode;
    }

    return 0;
  }

  @Override
  public final void onPostExecute(Integer errorCode) {
    // Unboxes the Integer; any nonzero value, such as a repairable failure's status code, takes
    // the failure path.
    if (errorCode == 0) {
      listener.onProviderInstalled();
    } else {
      Intent recoveryIntent = SecurityProviderUpdater.apiAvailability.getErrorResolutionIntent(context, errorCode, "pi");
      listener.onProviderInstallFailed(errorCode, recoveryIntent);
    }
  }
}

package app.providerinstall;

import android.content.Intent;

/** Listener interface for provider installation. */
public interface ProviderInstallListener {

  /** Provider installation successful. */
  public void onProviderInstalled();

  /**
   * Installation failed, and if not null, intent can be launched to resolve the issue.
   *
   * @param errorCode error code that can be used to look up more information in
   *     GoogleApiAvailability.
   * @param recoveryIntent intent that can be launched to attempt to resolve the problem.
   */
  public void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
}

/*
 * One-method callback handed an ObserverLambda when a consent form fails to load.
 */
package app.consent;

public interface ConsentFormListener {
    void onConsentFormLoadFailure(ObserverLambda error);
}

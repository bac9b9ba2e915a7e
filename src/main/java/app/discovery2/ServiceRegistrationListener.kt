/*
 * Listens to NsdManager registration callbacks and passes the tag to
 * ControlClickListener.reportFailure when registration fails or yields another name.
 */
package app.discovery2

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class ServiceRegistrationListener(
    private val serviceName: String,
    private val tag: String
) : NsdManager.RegistrationListener {
    override fun onServiceRegistered(info: NsdServiceInfo) {
        // NsdManager may rename the service to avoid a name conflict, so any renamed result is
        // reported as failure.
        if (serviceName != info.serviceName) {
            ControlClickListener.reportFailure(tag)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        ControlClickListener.reportFailure(tag)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}
    override fun onUnregistrationFailed(
        serviceInfo: NsdServiceInfo,
        errorCode: Int
    ) {
    }
}

// Renamed datatransport names: the served drop reason and client metrics types under the names the code imports.
package X4

typealias c_2 = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason

typealias a_2 = com.google.android.datatransport.runtime.firebase.transport.ClientMetrics

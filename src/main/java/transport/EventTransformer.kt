package transport

/** Turns an event into what the transport sends: Firebase datatransport's Transformer. */
typealias EventTransformer = com.google.android.datatransport.Transformer<Any?, Any>

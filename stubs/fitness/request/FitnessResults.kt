// Stand-in for a renamed Play-services/Material/Facebook parcel internal that only the merged library kinds of parcel/creators/TypedParcelCreator.kt reach.
package fitness.request

class SessionConfig(vararg val fields: Any?)

class SyncRequest(vararg val fields: Any?)

class ListingResponse(vararg val fields: Any?)

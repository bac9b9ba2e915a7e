// Stand-in for a renamed Play-services/Material/Facebook parcel internal that only the merged library kinds of parcel/creators/TypedParcelCreator.kt reach.
package app.payloads

class IdentifiedPayload(val id: Int, val payload: Any?)

// Stand-in for a renamed Play-services/Material/Facebook parcel internal that only the merged library kinds of parcel/creators/TypedParcelCreator.kt reach.
package parcel.creators

class ConfirmClickListener(vararg val fields: Any?)

class ApplyClickListener(vararg val fields: Any?)

class ActivitiesFragment(vararg val fields: Any?)

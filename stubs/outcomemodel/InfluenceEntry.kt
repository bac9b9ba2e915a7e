// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (OneSignal outcomes).
package outcomemodel

import influence.InfluenceType

class InfluenceEntry(@JvmField val influenceId: String, @JvmField val type: InfluenceType)

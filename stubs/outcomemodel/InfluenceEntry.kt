// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (OneSignal outcomes).
package outcomemodel

import com.onesignal.influence.domain.OSInfluenceType

class InfluenceEntry(@JvmField val influenceId: String, @JvmField val type: OSInfluenceType)

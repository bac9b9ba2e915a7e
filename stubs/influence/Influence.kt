// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt; hands on to OneSignal's influence enums.
package influence

typealias InfluenceChannel = com.onesignal.influence.domain.OSInfluenceChannel
typealias InfluenceType = com.onesignal.influence.domain.OSInfluenceType

// Stand-in for androidx core's renamed accessibility internals: the node info and the node-provider bridges (k_2 API 26+, j_2 older).
package z1

typealias i_2 = androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class j_2(@JvmField val provider: Any?)

class k_2(@JvmField val provider: Any?)

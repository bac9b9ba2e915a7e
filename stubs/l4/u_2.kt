// Stand-in for a renamed Facebook SDK internal (the app settings fetched from the server), reached only by DispatchingCallback.initialize.
package l4

/** i: whether the server enables the on-device model for this app. */
class u_2(@JvmField val i: Boolean)

// Stand-in for renamed gms measurement internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt.
package holders

/** Holds the measurement service a posted task works on. */
class ServiceHolder(@JvmField val service: Any?)

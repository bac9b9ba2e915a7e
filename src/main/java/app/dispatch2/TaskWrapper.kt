package app.dispatch2

/**
 * A task bound to its owner; kind says which one. Kind 27 is the application component's supplier
 * that ApplicationClass hands its ComponentManager: the manager builds the component from target.
 */
class TaskWrapper(@JvmField val target: Any?, @JvmField val kind: Int)

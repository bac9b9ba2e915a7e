package registry

/**
 * One decoder of MultiRoleHolder's decoder registry (kind 9): it turns data of [dataClass] into a
 * resource of [resourceClass].
 */
class ResourceEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>, @JvmField val decoder: Any?)

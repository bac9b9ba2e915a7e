// Stand-in for kotlin-reflect's renamed class-finder result (a Kotlin class found for a class id); only MultiTypeHandler's
// merged reflect kind (findClass) makes one.
package Ma

class f_2(@JvmField val kotlinClass: Class<*>)

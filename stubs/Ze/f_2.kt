// Stand-in for kotlin-reflect's renamed NameResolver; only the merged reflect kinds reach it.
package Ze

/** Resolves the string and qualified-name indexes of a proto. */
interface f_2

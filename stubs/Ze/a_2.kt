// Stand-in for kotlin-reflect's renamed metadata BinaryVersion, as ClassData holds it.
package Ze

typealias a_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

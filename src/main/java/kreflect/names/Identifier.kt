package kreflect.names

/** kotlin-reflect's Name under the name the merged reflect helpers use. */
typealias Identifier = kotlin.reflect.jvm.internal.impl.name.Name

package kreflect.deserialization

/** kotlin-reflect's deserialized property under the name the merged reflect helpers use. */
typealias DeserializedProperty = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

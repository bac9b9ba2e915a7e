// Stand-in for kotlin-reflect's class descriptor under the renamed package the merged utils import.
package descriptors

typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

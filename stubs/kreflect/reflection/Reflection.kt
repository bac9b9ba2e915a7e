// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/helpers2/AppHelpers.kt reach.
package kreflect.reflection

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class PropertyAccessor {
    abstract val property: PropertyRef
    abstract val isBound: Boolean
    abstract val accessorDescriptor: Any?
}

interface PropertyRef {
    val signature: String
    val descriptor: PropertyDescriptor
    val container: DeclarationContainer
    val javaFieldLazy: Any
    val boundReceiver: Any?
}

abstract class DeclarationContainer {
    abstract fun findMethodBySignature(name: String, desc: String): Method?

    companion object {
        val companion: Companion get() = this

        fun isLocalPropertySignature(signature: String): Boolean = throw UnsupportedOperationException("kotlin-reflect internal")
    }
}

object SignatureMapper {
    /**
     * Throws UnsupportedOperationException, while kotlin-reflect's
     * RuntimeTypeMapper.mapPropertySignature returns the property's JVM signature.
     */
    fun mapPropertySignature(descriptor: PropertyDescriptor): Any = throw UnsupportedOperationException("kotlin-reflect internal")
}

interface SignatureNames {
    fun getString(index: Int): String
}

interface MethodIndexes {
    val name: Int
    val desc: Int
}

interface PropertyProtoSig {
    val bitField: Int
    val getter: MethodIndexes
    val setter: MethodIndexes
}

abstract class KotlinPropertySignature {
    abstract val signature: PropertyProtoSig
    abstract val nameResolver: SignatureNames
}

abstract class JavaFieldSignature {
    abstract val field: Field
}

abstract class JavaMethodPropertySignature {
    abstract val getterMethod: Method
    abstract val setterMethod: Method?
}

interface NameAndDesc {
    val name: String
    val desc: String
}

interface MappedMethod {
    val method: NameAndDesc
}

abstract class MappedPropertySignature {
    abstract val getterSignature: MappedMethod
    abstract val setterSignature: MappedMethod?
}

object ReflectionNames {
    val jvmStatic: FqName = FqName("kotlin.jvm.JvmStatic")
}

/*
 * Represents MemberDeserializer.loadFunction as a two-argument function reference, so a
 * deserializer and a ProtoBuf function message can be passed in to get a SimpleFunctionDescriptor.
 * The name, owner and signature overrides give Kotlin reflection the member's identity, and invoke
 * forwards directly to loadFunction.
 */
package metadata

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

class LoadFunctionReference(arity: Int) : FunctionReference(arity),
    Function2<MemberDeserializer, ProtoBuf.Function, Any?> {
    override val name: String
        get() {
            return "loadFunction";
        }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java);
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function): SimpleFunctionDescriptor {
        return p1.loadFunction(p2)
    }

    companion object {
        /**
         * One shared instance with arity 2, matching the receiver plus the ProtoBuf argument.
         */
        @JvmField
        val instance: LoadFunctionReference = LoadFunctionReference(2)
    }
}

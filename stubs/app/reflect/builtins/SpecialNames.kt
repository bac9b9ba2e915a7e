// The special built-in member names of kotlin-reflect (properties and functions the JVM sees under other names), handed on to kotlin-reflect's own tables, under the renamed names MiscUtils uses.
package app.reflect.builtins

import app.reflect.descriptors.MemberDecl
import app.reflect.descriptors.PropertyAccessorDecl
import app.reflect.descriptors.PropertyDecl
import app.reflect.functions.FunctionDecl
import app.reflect.resolve.DescriptorResolve
import app.reflect.signature.TimeFormatter
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object SpecialPropertyNames {
    @JvmField val nameByFqName: Map<FqName, Name> = BuiltinSpecialProperties.INSTANCE.getPROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP()
    @JvmField val names: Set<Name> = BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES()
}

object SpecialFunctionNames {
    @JvmField val nameBySignature: Map<String, Name> = SpecialSignatures.signatureToJvmName()
    @JvmField val names: Set<Name> = SpecialSignatures.originalShortNames()
}

object SpecialValueNames {
    @JvmStatic
    fun isSpecialName(name: Name): Boolean =
        BuiltinMethodsWithSpecialGenericSignature.INSTANCE.getSameAsBuiltinMethodWithErasedValueParameters(name)
}

/** Which overridden members count as the special built-in ones. */
object BuiltinPredicates {
    /**
     * This checks the qualified name alone; kotlin-reflect's own check also requires no value
     * parameters, or else a built-in member that overrides such a property.
     */
    @JvmField val specialPropertyMatch: (MemberDecl) -> Boolean =
        { DescriptorResolve.fqNameOf(it) in BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES() }
    @JvmField val propertyOverrideMatch: (MemberDecl) -> Boolean =
        { (it is PropertyDecl || it is PropertyAccessorDecl) && specialPropertyMatch(DescriptorResolve.original(it)) }
    @JvmField val functionOverrideMatch: (MemberDecl) -> Boolean =
        { it is FunctionDecl && TimeFormatter.signatureOf(it) in SpecialFunctionNames.nameBySignature }
    @JvmField val erasedValueMatch: (MemberDecl) -> Boolean =
        { it is FunctionDecl && TimeFormatter.signatureOf(it) in SpecialSignatures.erasedValueParameterSignatures() }
}

// Reads kotlin-reflect's SpecialGenericSignatures tables (its Companion field is reachable from Java only) for SpecialNames.kt.
package app.reflect.builtins;

import java.util.Map;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.name.Name;

final class SpecialSignatures {
    private SpecialSignatures() {
    }

    static Map<String, Name> signatureToJvmName() {
        return SpecialGenericSignatures.Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME();
    }

    static Set<Name> originalShortNames() {
        return SpecialGenericSignatures.Companion.getORIGINAL_SHORT_NAMES();
    }

    static Set<String> erasedValueParameterSignatures() {
        return SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES();
    }
}

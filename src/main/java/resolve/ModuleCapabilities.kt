package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability

/** The module capability keys the descriptor code asks for. */
object ModuleCapabilities {
    @JvmField
    val KEY = ModuleCapability<CapabilityValue>("CapabilityValue")
}

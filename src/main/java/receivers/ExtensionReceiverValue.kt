package receivers

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ExtensionReceiver
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** The extension receiver of callable (kotlin-reflect ExtensionReceiver, not substituted from another). */
fun ExtensionReceiverValue(callable: CallableDescriptor?, type: KotlinType): ExtensionReceiver =
    ExtensionReceiver(callable!!, type, null)

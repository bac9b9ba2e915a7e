package receivers

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ContextReceiver
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** A context receiver of callable (kotlin-reflect ContextReceiver, not substituted from another). */
fun ContextReceiverValue(callable: CallableDescriptor?, type: KotlinType, name: Name?): ContextReceiver =
    ContextReceiver(callable!!, type, name, null)

package names

import kotlin.reflect.jvm.internal.impl.name.Name

/** Names given to receiver parameters. */
object ReceiverNames {
    /** The name of the context receiver at index, e.g. _context_receiver_0. */
    @JvmStatic
    fun contextReceiverName(index: Int): Name = Name.identifier("_context_receiver_$index")
}

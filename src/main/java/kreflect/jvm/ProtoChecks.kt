package kreflect.jvm

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

/** kotlin-reflect's JVM proto checks, as the merged reflect helpers ask for them. */
object ProtoChecks {
    fun isMovedFromInterfaceCompanion(proto: ProtoBuf.Property): Boolean = JvmProtoBufUtil.isMovedFromInterfaceCompanion(proto)
}

// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/ItemBinding.kt.
package app.values

import app.names.ClassIdHolder
import app.names.NameHolder

interface ValueArgument

open class ConstantValue

class KClassArgument(@JvmField val value: Value) : ConstantValue() {
    class Value(@JvmField val classId: ClassIdHolder)
}

class ScalarValue(@JvmField val value: ConstantValue) : ValueArgument

class EnumArgument(@JvmField val enumClassId: ClassIdHolder, @JvmField val enumEntryName: NameHolder) : ValueArgument

/** A constant argument value as read. */
class PlainValue(@JvmField val value: Any?) : ConstantValue()

/** A nested annotation used as an argument. */
class NestedAnnotationArgument(@JvmField val annotation: Any?) : ValueArgument

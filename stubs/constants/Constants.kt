// Stand-in for renamed kotlin-reflect internals that only the merged library kinds of app/binding/LayoutBinding.kt reach.
package constants

abstract class Constant(val value: Any?)

abstract class ByteConstant(value: Byte) : Constant(value)

abstract class ShortConstant(value: Short) : Constant(value)

abstract class IntConstant(value: Int) : Constant(value)

abstract class LongConstant(value: Long) : Constant(value)

class UnsignedConstant(value: Any) : Constant(value)

class ErrorConstant(val message: String) : Constant(null)

interface ConstantFactory {
    fun create(value: Any?, module: modules.ModuleInfo): Constant?

    companion object {
        lateinit var INSTANCE: ConstantFactory
    }
}

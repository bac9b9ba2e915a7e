/*
 * Reads float attributes from a TypedArray only when the XML parser's current element declares
 * them, and ORs the array's changing configurations into config along the way; equality and
 * hashing depend on the parser and config.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.core.TaskDispatcher
import androidx.core.content.res.TypedArrayUtils as AttributeUtils

class AndroidVectorParser(val parser : XmlResourceParser) {
    val dispatcher = TaskDispatcher(23)

    init{
        dispatcher.target = FloatArray(64)
    }

    /**
     * Either branch ORs the array's changing configurations into config, even when the default is
     * returned.
     */
    fun getNamedFloat(typedArray: TypedArray, name: String, index: Int, defaultValue: Float): Float = (
            if (AttributeUtils.hasAttribute(parser, name)) {
                typedArray.getFloat(index, defaultValue)
            } else {
                defaultValue
        }
            ).apply {
                addConfigChanges(typedArray.changingConfigurations)
            }

    var config = 0

    /**
     * Bits only accumulate: adding 1 then 4 gives 5, and repeating a bit changes nothing.
     */
    fun addConfigChanges(element: Int) {
        config = config or element
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (parser != other.parser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        return parser.hashCode() * 31 + config
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$config)"
    }

}

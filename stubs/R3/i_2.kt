// Stand-in for a renamed datatransport internal: its log helpers, handing on to the same helpers in app.common2.LinearBarcodeWriter.
package R3

import app.common2.LinearBarcodeWriter

object i_2 {
    @JvmStatic
    fun w(tag: String): String = LinearBarcodeWriter.buildLogTag(tag)

    @JvmStatic
    fun l(arg: Any?, tag: String, format: String) = LinearBarcodeWriter.logDebug(arg, tag, format)

    @JvmStatic
    fun n(e: Exception?, tag: String, message: String?) = LinearBarcodeWriter.logError(e, tag, message)
}

// Stand-in for a renamed BouncyCastle internal (an asymmetric key parameter: public or private); only app.common2.LinearBarcodeWriter reaches it.
package S1

open class AppUtils(val isPrivate: Boolean = false)

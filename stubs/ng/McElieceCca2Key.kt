// Stand-in for a renamed BouncyCastle internal (McEliece CCA2 public key parameters); only app.common2.LinearBarcodeWriter reaches it.
package ng

import S1.AppUtils

class McElieceCca2Key(val codeLength: Int, val errorCount: Int, val generatorMatrix: Any?, val digest: String) : AppUtils(false)

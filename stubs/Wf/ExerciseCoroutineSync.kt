// Stand-in for a renamed BouncyCastle internal (a DER octet string); only app.common2.LinearBarcodeWriter reaches it.
package Wf

class ExerciseCoroutineSync(octets: ByteArray) {
    val octets: ByteArray = octets.clone()
}

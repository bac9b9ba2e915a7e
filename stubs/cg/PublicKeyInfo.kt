// Stand-ins for renamed BouncyCastle internals (algorithm identifier and subject public key info); only app.common2.LinearBarcodeWriter reaches them.
package cg

/** An algorithm's object identifier with its optional parameters. */
class AlgorithmId(val algorithm: String, val parameters: Any? = null)

/** A public key: its algorithm and its key data (raw bytes or an encodable structure). */
class PublicKeyInfo(val algorithm: AlgorithmId, val keyData: Any?)

/*
 * RecoverEmailEvent holding an e-mail string; toString prints it as Success(email=...).
 */
package app.auth3

data class SuccessResult(val email: String): RecoverEmailEvent() {
    override fun toString() = "Success(email=$email)"
}

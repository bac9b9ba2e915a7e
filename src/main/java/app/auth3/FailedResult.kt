/*
 * RecoverEmailEvent holding a failure's exception; toString prints it as Failed(exception=...).
 */
package app.auth3

data class FailedResult(val exception: Exception): RecoverEmailEvent() {
    override fun toString() = "Failed(exception=$exception)"
}

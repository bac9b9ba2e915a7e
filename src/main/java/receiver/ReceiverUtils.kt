/*
 * Reads whether a ReceiverHandler's receiver is available, from its volatile flag.
 */
package receiver

object ReceiverUtils {
    @JvmStatic
    fun isAvailable(handler: ReceiverHandler): Boolean = handler.available
}

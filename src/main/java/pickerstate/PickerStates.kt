package pickerstate

/** Whether a picker's confirm button can be pressed. */
enum class ConfirmButtonState { ENABLED, DISABLED }

/** A two-list picker's confirm found nothing chosen: the message to show. */
class SelectionError(val message: String)

/** A two-list picker's confirm reported the items chosen. */
object SelectionConfirmed

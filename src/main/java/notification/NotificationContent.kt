package notification

/** The text of a reminder notification; [type] is the notification id it was made for. */
class NotificationContent(val title: String, val description: String) {
    var type: Int = 0
}

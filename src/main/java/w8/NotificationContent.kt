package w8

/** The reminder notification text, under the name the receiver imports. */
typealias NotificationContent = notification.NotificationContent

package reminders

/** The workout reminders under the name the notification scheduler uses. */
typealias NotificationSettings = LembretesObj

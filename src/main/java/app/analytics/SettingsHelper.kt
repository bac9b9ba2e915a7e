package app.analytics

/** The reminders helper (MultiRoleHolder's kind 10) under the name the notification scheduler uses. */
typealias SettingsHelper = MultiRoleHolder

package app.permission

/** The permission explanation dialog (permissions.PermissionsController). */
typealias PermissionsController = permissions.PermissionsController

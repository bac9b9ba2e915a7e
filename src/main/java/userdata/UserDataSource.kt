package userdata

/** The store that answers getUserProfile(): the app's database helper, under the name the body screen casts to. */
typealias UserDataSource = app.db.DatabaseHelper

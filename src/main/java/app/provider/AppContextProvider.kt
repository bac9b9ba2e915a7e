package app.provider

/** The Facebook SDK's context provider, under the name the dialog-URI builder uses. */
typealias AppContextProvider = app.request.AppContextProvider

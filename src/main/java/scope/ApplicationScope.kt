package scope

/** The app's scope marker of kind [kind], under the name the component builder uses. */
open class ApplicationScope(kind: Int) : app.scope.ApplicationScope(kind)

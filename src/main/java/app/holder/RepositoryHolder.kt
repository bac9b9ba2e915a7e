package app.holder

/** The DI graph builds the activities view model's repository under this name. */
typealias RepositoryHolder = app.data.Repository

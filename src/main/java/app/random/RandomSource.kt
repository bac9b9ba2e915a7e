package app.random

/** The plan builders' random source under the name the default plan uses. */
typealias RandomSource = app.build.BuildInfo

package rng

/** The plan builders' random source under the name the default plan uses (app.build.BuildInfo). */
typealias RandomSource = app.build.BuildInfo

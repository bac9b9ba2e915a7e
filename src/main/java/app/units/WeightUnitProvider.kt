package app.units

/** The user's weight unit ("kg" or "lb"), read from the profile. */
typealias WeightUnitProvider = app.url.UnitPreferences

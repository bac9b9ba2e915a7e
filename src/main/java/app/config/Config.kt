package app.config

/** Two values and a count; MultiModeHelper kind 21 fills it with the defaults. */
class Config {
    var primary: Int = 0
    var secondary: Int = 0
    var count: Int = 0
}

class ConfigBuilder

object ConfigDefaults {
    const val PRIMARY: Int = 1
    const val SECONDARY: Int = 2
}

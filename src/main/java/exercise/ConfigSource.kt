package exercise

/** Where the series screen's view model reads its settings; RemoteConfigSource is the app's one. */
interface ConfigSource

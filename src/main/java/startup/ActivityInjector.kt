package startup

/** The application component's role of injecting activities. */
interface ActivityInjector

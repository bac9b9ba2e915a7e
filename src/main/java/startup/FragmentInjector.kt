package startup

/** The application component's role of injecting fragments. */
interface FragmentInjector

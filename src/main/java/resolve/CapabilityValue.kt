package resolve

/** A value a module may carry under ModuleCapabilities.KEY. */
class CapabilityValue

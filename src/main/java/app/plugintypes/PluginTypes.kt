package app.plugintypes

/** Plugin types that MultiModeHelper looks up through a Locator. */
interface CorePlugin

interface MockMakerPlugin

interface AuxiliaryPlugin

interface OptionalPlugin

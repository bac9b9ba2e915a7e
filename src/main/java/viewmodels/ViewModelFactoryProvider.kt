package viewmodels

/** Marks the root component as the one the view-model factories of the graph come from. */
interface ViewModelFactoryProvider

package providers

/** Marks a class the dependency graph can hand out. */
interface Provider

package app.visitors

/** Receives the elements of one array argument of an annotation. */
interface ArrayArgumentVisitor

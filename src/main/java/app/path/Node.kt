package app.path

/** An entry of a ShapeList that get(i) hands out. */
interface Node

package app.proto2

/** A message carrying a list of ints, read from a stream as a count followed by the values. */
class IntArrayMessage(vararg val values: Int)

package y9

/** The muscle-group tag of the workout generator, under the name this file imports. */
typealias GroupTag = workouttags.GroupTag

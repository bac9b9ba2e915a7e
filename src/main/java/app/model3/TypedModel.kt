/*
 * Base for models that carry a type string fixed at construction.
 */
package app.model3

abstract class TypedModel(val type: String)

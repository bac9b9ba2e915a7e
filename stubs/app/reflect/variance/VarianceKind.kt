// Stand-in for kotlin-reflect's TypeVariance under the renamed name MiscUtils uses.
package app.reflect.variance

enum class VarianceKind { INV, IN, OUT }

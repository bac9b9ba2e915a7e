// Stand-in for kotlin-reflect's PossiblyInnerType under the renamed name MiscUtils uses: a classifier, its own type arguments and the outer part.
package app.reflect.types

class InnerTypeChain(
    @JvmField val classifier: app.reflect.descriptors.GenericClassifier,
    @JvmField val arguments: List<*>,
    @JvmField val outerType: InnerTypeChain?
)

// Stand-in for a renamed kotlin-reflect internal (a type parameter descriptor and its representative upper bound); only app.common2.LinearBarcodeWriter reaches it.
package Ee

interface ClassifierWrapper {
    val representativeUpperBound: kotlin.reflect.jvm.internal.impl.types.y_2
}

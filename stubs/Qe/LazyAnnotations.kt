// Stand-in for a renamed kotlin-reflect internal (the lazily read annotations of a Java element); only app.common2.LinearBarcodeWriter reaches it.
package Qe

import Te.AnnotationsOwner

class LazyAnnotations(val context: Any, val owner: AnnotationsOwner, val areAnnotationsFreshlySupported: Boolean)

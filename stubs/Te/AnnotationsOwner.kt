// Stand-in for a renamed kotlin-reflect internal (a Java element that carries annotations).
package Te

interface AnnotationsOwner

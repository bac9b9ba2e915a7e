// Stand-in for kotlin-reflect's DescriptorUtils look-ups under the renamed name MiscUtils uses.
package app.reflect.util

import app.reflect.descriptors.ClassDecl
import app.reflect.descriptors.GenericClassifier

object DescriptorLookup {
    @JvmStatic
    fun getSuperClass(classDecl: ClassDecl): ClassDecl? = classDecl.superClass

    /**
     * Checks a classifier given more type arguments than its parameters may take (only a local
     * class may); the stand-in declarations do not say whether they are local, so nothing fails.
     */
    @JvmStatic
    fun checkClassifier(classifier: GenericClassifier) {
    }
}

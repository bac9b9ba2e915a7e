/*
 * Wraps a JavaElement as a SourceElement2 whose containing file is always NO_SOURCE_FILE, and
 * toString shows the class and element.
 */
package reflect.descriptors

import reflect.java.JavaElement
import reflect.source.SourceElement2
import reflect.source.SourceFile

public class JavaElementSource(val javaElement: JavaElement) : SourceElement2 {
    override fun containingFile(): SourceFile {
        return SourceFile.NO_SOURCE_FILE
    }

    override fun toString(): String = "${JavaElementSource::class.java.name}: $javaElement"
}

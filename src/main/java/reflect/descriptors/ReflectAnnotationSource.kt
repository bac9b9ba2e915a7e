/*
 * Wraps an Annotation as a SourceElement2 that always reports NO_SOURCE_FILE as its file.
 */
package reflect.descriptors

import reflect.source.SourceElement2
import reflect.source.SourceFile

public class ReflectAnnotationSource(val annotation: Annotation) : SourceElement2 {

    override fun containingFile(): SourceFile {
        return SourceFile.NO_SOURCE_FILE
    }
}

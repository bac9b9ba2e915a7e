// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/ItemBinding.kt.
package app.source

import app.names.ClassIdHolder

class SourceElement2 {
    companion object {
        @JvmField
        val NO_SOURCE = SourceElement2()
    }
}

interface SourceProvider {
    fun getSource(): Any?

    fun hasContainerAnnotation(classId: ClassIdHolder): Boolean
}

// Stand-in for renamed kotlin-reflect internals that only the merged library kind 2 of app/ui/layout/LayoutHolder.kt reaches.
package deserializer

interface AnnotationLoader

interface BinaryAnnotationLoader : AnnotationLoader

class ClassResolver(val components: Any?) {
    /**
     * Always throws UnsupportedOperationException in this stub, where kotlin-reflect's class
     * deserializer returns a class descriptor or null.
     */
    fun resolve(classId: names.ClassKey, classData: Any?): descriptors.ClassInfo? =
        throw UnsupportedOperationException("kotlin-reflect internal")

    companion object {
        val knownClasses: Set<*> = emptySet<Any?>()
    }
}

object ContractReaders {
    lateinit var instance: Any
}

interface EnumEntriesSupport

abstract class DefaultSettings : EnumEntriesSupport {
    companion object {
        lateinit var configuration: Any
        lateinit var localClassifierSettings: Any
        lateinit var flexibleTypes: FlexibleTypeReader
        lateinit var enumEntries: EnumEntriesSupport
    }
}

interface ErrorSink {
    companion object {
        lateinit var instance: ErrorSink
    }
}

interface FlexibleTypeReader

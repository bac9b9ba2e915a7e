// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/ItemBinding.kt.
package app.annotations

import app.names.NameHolder
import app.source.SourceElement2
import app.values.ValueArgument

class LoadedAnnotation(@JvmField val source: Any?, @JvmField val arguments: Map<NameHolder?, ValueArgument>, @JvmField val sourceElement: SourceElement2)

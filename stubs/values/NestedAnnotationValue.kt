// Stand-in for kotlin-reflect's renamed annotation-valued constant, reached only by core/BodyInfoRepository's kind 18.
package values

import descriptors.AnnotationInfo

/** An annotation used as an argument value. */
class NestedAnnotationValue(@JvmField val value: AnnotationInfo)

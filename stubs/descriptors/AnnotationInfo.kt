// Stand-in for kotlin-reflect's renamed annotation descriptor, reached only by core/BodyInfoRepository's kind 18.
package descriptors

/** A read annotation. */
interface AnnotationInfo

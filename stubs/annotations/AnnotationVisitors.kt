// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package annotations

interface AnnotationArgumentVisitor

// kotlin-reflect's renamed SmartSet (a small insertion-ordered set), handed on to LinkedHashSet.
package Cf

typealias j_2<T> = java.util.LinkedHashSet<T>

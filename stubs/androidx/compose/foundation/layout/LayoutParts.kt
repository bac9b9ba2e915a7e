// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package androidx.compose.foundation.layout

class b_2

class c_2

// Stand-in for a renamed library type that DelegateHandler's constructor takes only as a value to hold.
package w6

open class f_2

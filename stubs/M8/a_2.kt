// Stand-in for a renamed library type that DelegateHandler's constructor takes only as a value to hold.
package M8

open class a_2

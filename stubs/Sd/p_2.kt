// Stand-in for a renamed RxJava 2 internal: a source that an observer subscribes to with b.
package Sd

interface p_2 {
    fun b(observer: Gd.m)
}

// RxJava 2's Scheduler under the renamed name the code uses.
package Gd

typealias p_2 = io.reactivex.Scheduler

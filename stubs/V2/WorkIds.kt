// WorkManager's WorkGenerationalId (j_2) and a stand-in for its renamed WorkSpec (p_2: a the id, t the generation).
package V2

typealias j_2 = androidx.work.impl.model.WorkGenerationalId

class p_2(@JvmField val a: String, @JvmField val t: Int)

// Stand-in for a renamed library list of alternating keys and values (b) that ActionDispatcher's kind 0x19 prints;
// MultiTypeHandler also builds it as Compose's spring spec with a visibility threshold (a plain t_2 here).
package B

class m0_2(@JvmField val b: List<String>) : t_2 {
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: s_2) : this(emptyList())
}

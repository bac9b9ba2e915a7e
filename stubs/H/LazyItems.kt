// Stand-in for Compose foundation's renamed lazy-layout measured items: s_2.p packs the item's width (high 32 bits) and height (low 32 bits).
package H

interface i_2

class s_2(@JvmField val p: Long) : i_2

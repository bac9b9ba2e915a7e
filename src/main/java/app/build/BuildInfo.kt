package app.build

import kotlin.random.Random

/**
 * The random source the plan builders draw day ids and picks from: kotlin.random.Random under the
 * names the callers use.
 */
object BuildInfo {

    /** A source of random numbers; random is the kotlin.random.Random it draws from. */
    open class Kind(val random: Random) {
        fun nextValue(): Int = random.nextInt()
        fun nextId(): Int = random.nextInt()
        fun nextInt(): Int = random.nextInt()
        fun next(): Int = random.nextInt()
        fun c(): Int = random.nextInt()
    }

    /** The shared default source (Random.Default). */
    val defaultInstance = Kind(Random.Default)

    val defaultItem: Kind get() = defaultInstance
    val DEFAULT: Kind get() = defaultInstance
    val instance: Kind get() = defaultInstance

    /** A fresh random id. */
    fun uid(): Int = Random.nextInt()
}

package idgenerator

import kotlin.random.Random

/** Ids of generated plan days: a random number as text. */
object IdGenerator {
    @JvmStatic
    fun newId(): String = Random.nextInt().toString()
}

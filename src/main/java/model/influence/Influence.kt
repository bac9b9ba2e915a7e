/*
 * Holds an influence's identifier together with its source channel.
 */
package model.influence

import model.source.InfluenceSource

class Influence(
    val influenceId: String,
    val channel: InfluenceSource,
)

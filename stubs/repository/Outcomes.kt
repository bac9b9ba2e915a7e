// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (OneSignal outcomes).
package repository

/** Sends outcome events through [client], in the v1 (0) or v2 (1) format. */
class OutcomeService(@JvmField val client: Any, @JvmField val version: Int)

interface OutcomeRepository

class OutcomeRepositoryImpl(@JvmField val logger: Any, @JvmField val cache: Any, @JvmField val service: OutcomeService, @JvmField val version: Int) : OutcomeRepository

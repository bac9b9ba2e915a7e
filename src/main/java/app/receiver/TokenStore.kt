package app.receiver

/** The keys under which the refresh tokens are kept. */
interface ButtonClickListener {
    fun getRefreshAccessTokenKey(): String
    fun getIgRefreshTokenKey(): String
}

/** A token's fields; snapshot gives an independent copy. */
class TokenState(private val fields: Map<String, String>) {
    fun snapshot(): TokenState = TokenState(HashMap(fields))

    companion object {
        @JvmField
        val EMPTY = TokenState(emptyMap())
    }
}

/** The stored token of one app id. */
class TokenRecord(@JvmField val tokenState: TokenState)

/** Token records by app id, kept for the process. */
object TokenStore {
    private val records = HashMap<String, TokenRecord>()

    @JvmStatic
    @Synchronized
    fun lookup(appId: String?): TokenRecord? = records[appId]
}

// Stand-in for a renamed HTTP client internal: a request URL.
package urls

class RequestUrl(val url: String) {
    override fun toString(): String = url
}

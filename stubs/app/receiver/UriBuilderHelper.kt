// Stand-in for the Facebook SDK's server protocol helper under its renamed name: the dialog host.
package app.receiver

object UriBuilderHelper {
    @JvmStatic
    fun dialogAuthority(): String = "m.facebook.com"
}

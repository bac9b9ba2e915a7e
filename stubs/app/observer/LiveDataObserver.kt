// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch3/ActionDispatcher.kt (androidx.webkit's WebView provider factory).
package app.observer

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

interface LiveDataObserver {
    fun getSupportedFeatures2(): Array<String>
    fun getStatics(): StaticsBoundaryInterface?
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface?
}

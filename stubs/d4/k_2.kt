// Stand-in for a renamed Facebook SDK internal (the callback of a model file download, the app's DownloadCallback), implemented by DispatchingCallback.
package d4

import java.io.File

interface k_2 : download.DownloadCallback {
    override fun a(file: File)

    override fun loadRuleFile(file: File) = a(file)
}

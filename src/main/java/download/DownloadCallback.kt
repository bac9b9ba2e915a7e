package download

import java.io.File

/**
 * Told when a rule or model file is in place (downloaded, or already on disk). Its callers know the
 * one call under three names: loadRuleFile (the implementers), onDownloaded (UrlFileDownloadTask)
 * and a (the model loader in app.helpers2.AppHelpers).
 */
interface DownloadCallback {
    fun loadRuleFile(file: File)

    fun onDownloaded(file: File) = loadRuleFile(file)

    fun a(file: File) = loadRuleFile(file)
}

package download

/** The file download task under the name the model-rule loader uses. */
typealias DownloadTask = UrlFileDownloadTask

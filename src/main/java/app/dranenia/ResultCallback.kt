package app.dranenia

/** The same result handler as dranenia.ResultCallback, under the name some callers import. */
typealias ResultCallback = dranenia.ResultCallback

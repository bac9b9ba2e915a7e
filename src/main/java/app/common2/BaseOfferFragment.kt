package app.common2

import java.io.Serializable

/**
 * The app events kept on disk between runs (LinearBarcodeWriter.loadPersistedEvents and
 * savePersistedEvents write and read it as one serialized object).
 */
class BaseOfferFragment : Serializable {
    companion object {
        private const val serialVersionUID = 20160629001L
    }
}

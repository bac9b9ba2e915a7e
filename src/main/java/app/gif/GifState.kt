package app.gif

import java.nio.ByteBuffer

/** An animated image's frame source: the decoder holding the encoded bytes. */
class GifState(@JvmField val decoder: Decoder) {
    class Decoder(@JvmField val buffer: ByteBuffer)
}

/** A drawable whose state holds the source its frames come from. */
class PlanDrawable(@JvmField val state: State) {
    class State(@JvmField val frameSource: Any?)
}

/*
 * Reads the matrix key-frame animations of a parsed COLLADA document into tracks, one for each
 * channel whose sampler resolves to both key times and transform data. loadAnimations visits every
 * animation element, nested ones included. For each channel it finds the sampler by id, finds that
 * sampler's INPUT and OUTPUT sources, and cuts the output floats into 16-value matrices, one for
 * each key time. ModelAnimation then takes the latest last key time of any track as the
 * animation's length.
 */
package animation

import app.collada.XmlElement

/** The key frames of one animated node: times (seconds) and the node's 4×4 transform at each. */
class AnimationTrack(@JvmField val target: String?, @JvmField val times: FloatArray, @JvmField val transforms: List<FloatArray>)

/** Every track of a model's animation and its length in seconds. */
class ModelAnimation(@JvmField val tracks: List<AnimationTrack>) {
    /**
     * The largest last key time over all tracks, and 0 when there are no tracks; tracks ending at
     * 1.2 s and 2.5 s give 2.5.
     */
    @JvmField
    val length: Float = tracks.maxOfOrNull { it.times.lastOrNull() ?: 0f } ?: 0f
}

/** Reads the matrix animations of a COLLADA document. */
class AnimationLoader(private val document: XmlElement) {

    fun hasAnimations(): Boolean =
        document.findChild("library_animations")?.children("animation")?.isNotEmpty() == true

    fun loadAnimations(): ModelAnimation {
        val tracks = ArrayList<AnimationTrack>()
        // A work queue: each animation taken from it adds its own nested animation elements, so
        // every depth is read. A document without library_animations gives no tracks.
        val pending = ArrayDeque(document.findChild("library_animations")?.children("animation") ?: emptyList())
        while (pending.isNotEmpty()) {
            val animation = pending.removeFirst()
            pending.addAll(animation.children("animation"))
            val sources = HashMap<String?, FloatArray>()
            // Sources are stored under their bare id, while references to them start with '#',
            // which is stripped before each lookup.
            for (source in animation.children("source")) sources[source.attribute("id")] = collada.ColladaArraysAccess.floats(source)
            for (channel in animation.children("channel")) {
                val samplerId = channel.attribute("source")?.removePrefix("#")
                val sampler = animation.children("sampler").firstOrNull { it.attribute("id") == samplerId } ?: continue
                var times = FloatArray(0)
                var values = FloatArray(0)
                for (input in sampler.children("input")) {
                    val data = sources[input.attribute("source")?.removePrefix("#")] ?: continue
                    when (input.attribute("semantic")) {
                        "INPUT" -> times = data
                        "OUTPUT" -> values = data
                    }
                }
                // Every key time needs 16 floats, so 3 times need at least 48 values; a channel
                // with fewer is dropped, and extra values are ignored.
                if (times.isEmpty() || values.size < times.size * 16) continue
                val transforms = List(times.size) { values.copyOfRange(it * 16, it * 16 + 16) }
                // Only the part of the target before the first '/' is kept as the node.
                tracks.add(AnimationTrack(channel.attribute("target")?.substringBefore('/'), times, transforms))
            }
        }
        return ModelAnimation(tracks)
    }
}

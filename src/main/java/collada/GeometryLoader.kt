/*
 * Turns one COLLADA geometry's mesh into flat per-corner arrays. It first maps each source id to
 * its floats and stride, then resolves which sources hold positions and normals through the
 * vertices element and the primitive's inputs. The index list is then expanded into corners, with
 * polylist polygons fanned into triangles. Each corner copies three position floats, plus normal
 * floats when a normal source is found, and keeps its position index for skinning. A missing mesh,
 * primitive, input list or position source yields null.
 */
package collada

import app.collada.XmlElement
import colladamodel.SkinMesh

/** Reads the triangles of a COLLADA <geometry> into a SkinMesh, one vertex per triangle corner. */
class GeometryLoader {

    /** Null when the geometry has no mesh or no triangles. */
    fun loadGeometry(geometry: XmlElement): SkinMesh? {
        val mesh = geometry.findChild("mesh") ?: return null
        val sources = HashMap<String?, Pair<FloatArray, Int>>()
        for (source in mesh.children("source")) sources[source.attribute("id")] = ColladaArrays.source(source)
        // <vertices> names the position source (and sometimes the normals) under its own id.
        val vertices = mesh.findChild("vertices")
        var positionSource: String? = null
        var vertexNormalSource: String? = null
        for (input in vertices?.children("input") ?: emptyList()) {
            when (input.attribute("semantic")) {
                "POSITION" -> positionSource = ColladaArrays.ref(input.attribute("source"))
                "NORMAL" -> vertexNormalSource = ColladaArrays.ref(input.attribute("source"))
            }
        }
        val primitive = mesh.findChild("triangles") ?: mesh.findChild("polylist") ?: return null
        var inputCount = 0
        var vertexOffset = 0
        var normalOffset = -1
        var normalSource = vertexNormalSource
        for (input in primitive.children("input")) {
            val offset = input.attribute("offset")?.toIntOrNull() ?: 0
            // Each corner takes inputCount indices in the p list, one per offset; for example,
            // inputs at offsets 0 and 1 give inputCount 2, so corner c reads indices 2c and 2c+1.
            inputCount = maxOf(inputCount, offset + 1)
            when (input.attribute("semantic")) {
                "VERTEX" -> vertexOffset = offset
                "NORMAL" -> { normalOffset = offset; normalSource = ColladaArrays.ref(input.attribute("source")) }
            }
        }
        if (inputCount == 0) return null
        val indices = ColladaArrays.ints(primitive.findChild("p")?.text)
        // A polylist lists its polygons' corner counts; each polygon is split into a fan.
        val corners = ArrayList<Int>()
        val counts = ColladaArrays.ints(primitive.findChild("vcount")?.text)
        if (primitive.name == "polylist" && counts.isNotEmpty()) {
            var start = 0
            for (count in counts) {
                // A polygon of count corners becomes count-2 triangles fanned from its first
                // corner; count 4 starting at 0 adds corners 0,1,2 and 0,2,3.
                for (k in 1 until count - 1) { corners.add(start); corners.add(start + k); corners.add(start + k + 1) }
                start += count
            }
        } else {
            // Without vcount (triangles, or a polylist lacking it), each whole group of inputCount
            // indices is one corner, taken in order, and a trailing partial group is dropped.
            for (c in 0 until indices.size / inputCount) corners.add(c)
        }
        val (positions, positionStride) = sources[positionSource] ?: return null
        val normalData = sources[normalSource]
        val outPositions = FloatArray(corners.size * 3)
        val outNormals = if (normalData != null) FloatArray(corners.size * 3) else null
        val positionIndex = IntArray(corners.size)
        for ((i, corner) in corners.withIndex()) {
            val p = indices[corner * inputCount + vertexOffset]
            positionIndex[i] = p
            for (axis in 0 until 3) outPositions[i * 3 + axis] = positions[p * positionStride + axis]
            if (normalData != null && outNormals != null) {
                // Without a NORMAL input on the primitive, normals come from the vertices
                // element's normal source and share the position index.
                val n = if (normalOffset >= 0) indices[corner * inputCount + normalOffset] else p
                for (axis in 0 until 3) outNormals[i * 3 + axis] = normalData.first[n * normalData.second + axis]
            }
        }
        return SkinMesh(geometry.attribute("id"), outPositions, outNormals, positionIndex, primitive.attribute("material"))
    }
}

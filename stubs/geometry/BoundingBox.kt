// Stand-in for an axis-aligned 3D box (corner vectors) under the renamed package the merged utils import.
package geometry

class BoundingBox(@JvmField val min: FloatArray, @JvmField val max: FloatArray)

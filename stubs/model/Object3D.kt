// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (3D model renderer).
package model

import java.nio.Buffer

class Material3D {
    @JvmField var textureData: ByteArray? = null
}

class Skeleton {
    @JvmField var active: Boolean = false
}

/** A 3D object's buffers as the renderer picks its shader: normals, texture coordinates and vertex colours. */
open class Object3D {
    @JvmField var normals: Buffer? = null
    @JvmField var textureCoords: Buffer? = null
    @JvmField var colors: Buffer? = null
    @JvmField val material = Material3D()
}

open class AnimatedObject3D : Object3D() {
    @JvmField var skeleton: Skeleton? = null
}

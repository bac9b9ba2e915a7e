package math

/** 4x4 matrices as OpenGL's android.opengl.Matrix takes them (16 floats, column-major). */
object Matrices {
    /** The identity matrix. */
    @JvmField
    val IDENTITY: FloatArray = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }
}

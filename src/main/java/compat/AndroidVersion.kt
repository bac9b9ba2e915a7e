package compat

/**
 * Holds null when the SDK level cannot be read reflectively.
 */
internal object AndroidVersion {
    val SDK_INT: Int? = try {
        // Read reflectively; any failure, a non-Int or a non-positive value yields null
        val field = Class.forName("android.os.Build\$VERSION")
            .getField("SDK_INT")
        field.get(null) as? Int
    } catch (_: Throwable) {
        null
    }?.takeIf {
        it > 0
    }
}

package app.support

/** The edge path a shape's edge treatment draws into: Material's ShapePath. */
typealias OpenClickListener = com.google.android.material.shape.ShapePath

package i

/** An activity-result launcher under the name the code uses. */
typealias c_2<I> = androidx.activity.result.ActivityResultLauncher<I>

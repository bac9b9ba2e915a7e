package signatures

import android.content.pm.PackageManager
import android.content.pm.Signature

/** Reads the signing certificates of an installed package (before API 28); kind is the decompiled role number. */
open class AppRepository(@JvmField val kind: Int) {
    @Suppress("DEPRECATION")
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}

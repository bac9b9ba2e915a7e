/*
 * Only the source of the signer list changes here. Both the package lookup and the empty fallback
 * follow the rules of AppRepository.
 */
package emoji

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import androidx.annotation.RequiresApi
import signatures.AppRepository

/** From API 28 the package's signers come from its signing info. */
@RequiresApi(Build.VERSION_CODES.P)
class AppRepositoryApi28(kind: Int) : AppRepository(kind) {
    /**
     * The signers are those of the package's current signing info. A null signingInfo gives an
     * empty array.
     */
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            .signingInfo?.apkContentsSigners ?: emptyArray()
}

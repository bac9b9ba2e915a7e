package app.ui2

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/** Reads a module's versions: the one on the device (available) and the one shipped with the app (installed). */
interface ExerciseAdapterFactory {
    fun getAvailableVersion(context: Context, packageName: String): Int
    fun getInstalledVersion(context: Context, packageName: String, force: Boolean): Int
}

/** Picks between the available and the installed version of a module. */
interface VersionComparator {
    fun compareVersions(context: Context, packageName: String, versionChecker: ExerciseAdapterFactory): ControlClickListener
}

/** The outcome of [VersionComparator.compareVersions]: both versions and the choice (-1 available, 1 installed, 0 none). */
class ControlClickListener {
    var availableVersion = 0
    var installedVersion = 0
    var comparison = 0
}

/** Module versions as Play services' DynamiteModule reports them. */
object ModuleVersions {
    fun getInstalledVersion(context: Context, packageName: String, force: Boolean): Int =
        DynamiteModule.getLocalVersion(context, packageName)

    fun getAvailableVersion(context: Context, packageName: String): Int =
        DynamiteModule.getRemoteVersion(context, packageName)
}

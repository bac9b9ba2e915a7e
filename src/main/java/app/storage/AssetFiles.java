/*
 * Builds paths under the app's internal files directory and measures disk usage there.
 * getModelDirectory joins filesDir, architectureDir, animationsDir and the given directory,
 * hasModelFile checks for a .dae file in that folder, and getDirectorySize adds up file sizes
 * recursively.
 */
package app.storage;

import android.content.Context;

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.AccessKeys;

import java.io.File;

public abstract class AssetFiles {

    public static final String architectureDir = AccessKeys.architecture_3D.toString();
    public static final String animationsDir = AccessKeys.animations.toString();

    static {
        AccessKeys.textures.toString();
    }

    public static boolean hasModelFile(final Context context, final String modelFullDir, final String directory) {
        // modelFullDir is passed without its extension, so directory legs and name squat check a
        // path ending in legs/squat.dae.
        final boolean modelExists = new File(getModelDirectory(context, directory) + File.separator + modelFullDir + ".dae").exists();
        return modelExists;
    }

    public static String getModelDirectory(final Context context, final String directory) {
        final String modelDirectory = new StringBuilder()
            .append(context.getFilesDir().getAbsolutePath() + File.separator + architectureDir)
            .append(File.separator)
            .append(animationsDir)
            .append(File.separator)
            .append(directory).toString();
        return modelDirectory;
    }


    public static long getDirectorySize(File directory) {
        long length = 0;
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            // A null listing, as on an I/O error, and a path that is not a directory both count as
            // 0 instead of failing.
            if (!(files == null)) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        length += getDirectorySize(files[i]);
                    } else
                        length += files[i].length();
                }
            }
        }
        return length;
    }
}

package app.images;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Finds the workout photos the app saved in its pictures folder (Pictures/Gym_WP, where the share
 * screens save them), newest first.
 */
public final class WorkoutImageSearch {
    public static final String FOLDER = "Gym_WP";

    public final Context context;

    public WorkoutImageSearch(Context context) {
        this.context = context;
    }

    public ArrayList<StoredImage> search() {
        ArrayList<StoredImage> images = new ArrayList<>();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER).listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                images.add(new StoredImage(file.getAbsolutePath()));
            }
        }
        return images;
    }
}

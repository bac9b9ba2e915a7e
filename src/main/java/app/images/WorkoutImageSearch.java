package app.images;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.imagedb.FilterImagesDbHelper;

/**
 * Finds the photos picked in the image editor (SwitchDelegate.saveFilteredImage writes each into
 * the app's images folder and a row of table tabelaImagemFiltro), newest first.
 */
public final class WorkoutImageSearch {
    public final Context context;

    public WorkoutImageSearch(Context context) {
        this.context = context;
    }

    public ArrayList<StoredImage> search() {
        ArrayList<StoredImage> images = new ArrayList<>();
        SQLiteDatabase db = new FilterImagesDbHelper(context).getReadableDatabase();
        Cursor cursor = db.query("tabelaImagemFiltro", new String[]{"path"}, null, null, null, null, "data DESC");
        while (cursor.moveToNext()) {
            images.add(new StoredImage(cursor.getString(0)));
        }
        cursor.close();
        db.close();
        return images;
    }
}

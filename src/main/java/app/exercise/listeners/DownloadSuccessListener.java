package app.exercise.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetails3DActivity;

import app.storage.AssetFiles;

import android.util.Log;

import java.io.FileOutputStream;

/**
 * Writes downloaded bytes to filePath, then records and opens the file. activity and host are
 * stored separately and may differ.
 */
public final class DownloadSuccessListener implements OnSuccessListener {
    public final String filePath;
    public final ExerciseDetails3DActivity host;
    public final String prefKey;
    public final String prefValue;
    public final ExerciseDetails3DActivity activity;
    public final String url;

    public DownloadSuccessListener(ExerciseDetails3DActivity exerciseDetails3DActivity, String filePath, ExerciseDetails3DActivity exerciseDetails3DActivity2, String prefKey, String prefValue, String url) {
        this.activity = exerciseDetails3DActivity;
        this.filePath = filePath;
        this.host = exerciseDetails3DActivity2;
        this.prefKey = prefKey;
        this.prefValue = prefValue;
        this.url = url;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(this.filePath);
            // The success result must be a byte[]; any other type throws ClassCastException, which
            // the catch below absorbs.
            fileOutputStream.write((byte[]) result);
            fileOutputStream.close();
            // Recording and opening follow the write and close, so a failed write never opens a
            // partial file. Any exception is logged and ends the handler.
            AssetFiles.hasModelFile(this.host, this.prefKey, this.prefValue);
            this.activity.loadScene(this.filePath, this.url);
        } catch (Exception e) {
            Log.e("DownloadSuccessListener", "Failed to save or open downloaded model", e);
            // A partial file would be taken as the model next time, so it is removed.
            new java.io.File(this.filePath).delete();
            this.activity.showDownloadButton();
        }
    }
}

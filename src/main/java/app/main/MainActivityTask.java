/*
 * Packs three deferred MainActivity actions into one Kotlin Function0, chosen by the mode given at
 * construction: mode 0 requests the notification permission, mode 1 shows a short toast, and any
 * other mode clears the data loader.
 */
package app.main;

import android.Manifest;
import android.widget.Toast;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.app.ActivityCompat;

public final class MainActivityTask implements Function0 {

    public final int mode;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                // Request code 127 is the value a permission result handler must match to
                // recognise this request; this branch returns null, while the others return Unit.
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 127);
                return null;
            }
            case 1: {
                Toast.makeText(this.activity.getApplicationContext(), 2132017652, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            default: {
                this.activity.setDataLoader(null);
                return Unit.INSTANCE;
            }
        }
    }

}

package bodymap;

import android.content.Context;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue;

import java.util.ArrayList;

import uiutils.ViewUtils;

/**
 * Paints a workout's muscle string (one digit per muscle 0 to 16, '0' = not worked) on the body
 * map under a screen's root view: the front and back outlines R.id.bodyMapFront and R.id.bodyMapBack.
 */
public class BodyMapPainter {
    private final Context context;

    public BodyMapPainter(Context context) {
        this.context = context;
    }

    public void paintMuscles(View root, String muscles) {
        ArrayList<MuscleFatigue> front = new ArrayList<>();
        ArrayList<MuscleFatigue> back = new ArrayList<>();
        // As on the share screen, each outline draws its own muscles: 1, 4, 6 and 8 only on the
        // back, 9 and 12 to 14 only on the front; 16 has no drawing on either.
        for (int i = 0; i < 16; i++) {
            if (muscles.charAt(i) == '0') continue;
            MuscleFatigue muscle = new MuscleFatigue(i, Character.getNumericValue(muscles.charAt(i)), 0L);
            if (i != 1 && i != 4 && i != 6 && i != 8) front.add(muscle);
            if (i != 9 && (i < 12 || i > 14)) back.add(muscle);
        }
        ViewUtils.showMuscleMapFront(context, root.findViewById(R.id.bodyMapFront), front);
        ViewUtils.showMuscleMapBack(context, root.findViewById(R.id.bodyMapBack), back);
    }
}

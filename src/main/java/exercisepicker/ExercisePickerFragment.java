/*
 * A single ListView is reused for every level of the picker. Each show method replaces its adapter
 * and item-click listener together, so a row position always indexes the list that is on screen.
 * One OnBackPressedCallback tracks the level: showNested enables it and showRoot disables it. When
 * a listener is present, the show methods also report each level change to it.
 */
package exercisepicker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.catalog2.ExerciseInfoRepository;
import app.db.DatabaseHelper;
import catalog.AppExercise;
import muscle.MuscleNames;

/**
 * Picks an exercise in two steps: the root list holds the 17 muscles (and, when asked for, the
 * user's own exercises); a muscle opens the built-in exercises that work it, whose muscle string
 * has a '1' at that muscle's index. Back on a nested list returns to the root.
 */
public class ExercisePickerFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * Rows 0 to 16 are muscles, and the same index selects a character of each exercise's muscle
     * string. When it is present, the "my exercises" row sits at position 17.
     */
    private static final int MUSCLE_COUNT = 17;

    private ExercisePicker.PickerListener listener;
    private boolean showUserExercises;
    private ListView listView;
    private OnBackPressedCallback backToRoot;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The flag and listener are set straight on the new instance rather than through
         * arguments. The listener may be null, so every call on it is guarded.
         */
        public ExercisePickerFragment newInstance(boolean showUserExercises, ExercisePicker.PickerListener listener) {
            ExercisePickerFragment fragment = new ExercisePickerFragment();
            fragment.showUserExercises = showUserExercises;
            fragment.listener = listener;
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This view is the only content, and the show methods refill it in place.
        listView = new ListView(inflater.getContext());
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback starts disabled, so at the root level back falls through to the activity's
        // other handlers.
        backToRoot = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                showRoot();
            }
        };
        // The callback is bound to the view lifecycle and is removed together with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backToRoot);
        showRoot();
    }

    private void showRoot() {
        Context context = requireContext();
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < MUSCLE_COUNT; i++) {
            rows.add(MuscleNames.getName(context, i));
        }
        if (showUserExercises) {
            rows.add(getString(R.string.my_exercises));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // With showUserExercises on there are 18 rows, and position 17 opens the user's
                // exercises. With it off there are only positions 0 to 16, so the else branch is
                // never reached.
                if (position < MUSCLE_COUNT) {
                    showMuscle(position);
                } else {
                    showUserExercises();
                }
            }
        });
        // Disabling the callback here stops a back press at the root from being consumed by the
        // picker.
        backToRoot.setEnabled(false);
        if (listener != null) {
            listener.onRootScreenShown();
        }
    }

    private void showMuscle(int muscle) {
        final ArrayList<AppExercise> exercises = new ArrayList<>();
        for (InternalExerciseInfo info : ExerciseInfoRepository.INSTANCE.getExerciseInfoList(requireContext())) {
            String muscles = info.getStringGruposMusculares();
            // For muscle 2, the string "0010" qualifies because index 2 holds '1'. A null string,
            // or one of length 2 or less, is skipped.
            if (muscles != null && muscles.length() > muscle && muscles.charAt(muscle) == '1') {
                exercises.add(new AppExercise(info.getTagExercise(), info.getNome()));
            }
        }
        // The list is sorted by name, ignoring case, before the adapter sees it. The click handler
        // reads the same sorted list, so the tapped position maps to the right exercise.
        Collections.sort(exercises, new Comparator<AppExercise>() {
            @Override
            public int compare(AppExercise a, AppExercise b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        // Row text comes from each AppExercise's toString, as ArrayAdapter does by default.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, exercises));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                if (listener != null) {
                    listener.onAppExerciseClicked(exercises.get(position));
                }
            }
        });
        showNested();
    }

    private void showUserExercises() {
        // The names list is built in the same order as exercises, so a row position indexes both
        // lists.
        final ArrayList<UserExercise> exercises = new DatabaseHelper(requireContext()).getUserExercises();
        ArrayList<String> names = new ArrayList<>();
        for (UserExercise exercise : exercises) {
            names.add(exercise.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                if (listener != null) {
                    listener.onUserExerciseClicked(exercises.get(position));
                }
            }
        });
        showNested();
    }

    private void showNested() {
        // Once this is enabled, the next back press runs showRoot instead of leaving the screen.
        backToRoot.setEnabled(true);
        if (listener != null) {
            listener.onNestedScreenShown();
        }
    }
}

/*
 * One click listener shared by many lists. Each instance stores a target, an item position and a
 * kind, and onClick casts the target to the type that kind expects and acts on that position.
 * Kinds 1 to 8 reach a fragment or EditorImagemMainActivity through a field on the adapter and
 * skip their main action when that field is null. Kind 9 replays the click on a list view, and any
 * kind outside 0 to 9 selects a series in the workout assistant. A target whose type does not
 * match its kind throws ClassCastException.
 */
package app.ui.listeners;

import app.catalog2.ExerciseHelper;
import app.exercise.WorkoutAdapter;
import app.braravik.BraraVikFragment;
import app.gallery.EditorGalleryAdapter;
import app.gallery.MultiModeAdapter;
import app.gallery.SimpleOptionAdapter;
import app.listeners.WorkoutFinishHandler;
import app.editor.listeners.RemoveViewClickListener;
import app.ui.adapters.MultiViewAdapter;
import app.workout.ui4.WorkoutSeriesAdapter;

import intents.ExerciseIntentFactory;

import app.popup.PremiumClickListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity;

import sample.imagem_editor_gym.EditorImagemMainActivity;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;

    public final int position;

    public final Object target;

    /**
     * Arguments arrive as target, position, kind. The caller must pass a target of the class that
     * kind casts to.
     */
    public MultiClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object exerciseInfo;
        int mode;
        Context context;
        final int kind = this.kind;
        final int position = this.position;
        Object o = this.target;
        switch (kind) {
            case 0:
                ((IndexCallback) o).onIndexSelected(position);
                break;
            case 1:
                // The fragment comes from the adapter's primary field; when it is null the click
                // is ignored.
                MultiViewAdapter e = (MultiViewAdapter) o;
                BraraVikFragment braraVikFragment = (BraraVikFragment) e.primary;
                if (braraVikFragment != null) {
                    FinishedExercise finishedExercise = braraVikFragment.finishedExercises.get(position);
                    // A non-empty user exercise id wins. Otherwise an app tag of 0 or more is
                    // looked up, so id "" with tag 3 reads ExerciseHelper.getExerciseInfo(3,
                    // context). A negative tag with no id leaves exerciseInfo null and opens
                    // nothing.
                    if (!finishedExercise.getId_user_exercise().isEmpty()) {
                        exerciseInfo = braraVikFragment.databaseHelper.getUserExercise(finishedExercise.getId_user_exercise());
                    } else if (finishedExercise.getTag_app_exercise() >= 0) {
                        context = braraVikFragment.getContext();
                        exerciseInfo = ExerciseHelper.getExerciseInfo(finishedExercise.getTag_app_exercise(), context);
                    } else {
                        exerciseInfo = null;
                    }
                    if (exerciseInfo != null) {
                        mode = 1;
                        Intent intent = ExerciseIntentFactory.createIntent(mode, braraVikFragment.requireContext(), exerciseInfo);
                        braraVikFragment.startActivity(intent);
                        break;
                    }
                    break;
                }
                break;
            case 2:
                EditorGalleryAdapter imageAdapter2 = (EditorGalleryAdapter) o;
                EditorImagemMainActivity activity = imageAdapter2.secondaryActivity;
                if (activity != null) {
                    // The adapter changed is the activity's imageAdapter, reached through the
                    // clicked adapter's secondaryActivity.
                    EditorGalleryAdapter adapter = activity.imageAdapter;
                    // The old index is saved before it is overwritten so both rows are redrawn:
                    // moving from 2 to 5 refreshes item 5 and then item 2. Clicking the selected
                    // row refreshes it twice.
                    int previous = adapter.selectedIndex;
                    adapter.selectedIndex = position;
                    adapter.refreshItem(position);
                    activity.imageAdapter.refreshItem(previous);
                    activity.resetImage();
                    break;
                }
                break;
            case 3:
                MultiModeAdapter multiModeAdapter = (MultiModeAdapter) o;
                EditorImagemMainActivity editorImagemMainActivity = multiModeAdapter.fallbackActivity;
                if (editorImagemMainActivity != null) {
                    MultiModeAdapter multiModeAdapter2 = editorImagemMainActivity.colorAdapter;
                    // Same swap on the activity's colorAdapter, after which refreshOverlayColors
                    // runs with the new index already stored.
                    int selectedIndex = multiModeAdapter2.selectedIndex;
                    multiModeAdapter2.selectedIndex = position;
                    multiModeAdapter2.refreshItem(position);
                    editorImagemMainActivity.colorAdapter.refreshItem(selectedIndex);
                    editorImagemMainActivity.refreshOverlayColors();
                    break;
                }
                break;
            // Kinds 4, 6 and 7 only forward the position to one activity method.
            case 4:
                MultiModeAdapter adapter3 = (MultiModeAdapter) o;
                EditorImagemMainActivity activity34 = adapter3.fallbackActivity;
                if (activity34 != null) {
                    activity34.loadPanelItems(position);
                    break;
                }
                break;
            case 5:
                EditorImagemMainActivity activity3 = ((SimpleOptionAdapter) o).fallbackActivity;
                if (activity3 != null) {
                    // Adds a 300x300 overlay centred in the container. Each margin is half the
                    // container size minus 150. A container 1080 wide gives leftMargin 390. Its
                    // remove icon and image are the views selectOverlay shows and rotates.
                    final View inflate = LayoutInflater.from(activity3).inflate(2131558815, null, false);
                    inflate.findViewById(R.id.panelItemRemove).setOnClickListener(new RemoveViewClickListener(activity3, inflate, 1));
                    ((ImageView) inflate.findViewById(R.id.actionBack)).setImageResource(activity3.shapeItems.get(position).labelRes);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, 300);
                    // Float division keeps the half size exact before the int cast truncates: a
                    // width of 1081 gives 540.5 - 150 = 390.5, stored as 390.
                    layoutParams.leftMargin = (int) ((activity3.container.getWidth() / 2.0f) - 150.0f);
                    layoutParams.topMargin = (int) ((activity3.container.getHeight() / 2.0f) - 150.0f);
                    inflate.setLayoutParams(layoutParams);
                    activity3.container.addView(inflate, layoutParams);
                    // Touches on the overlay go to activity3, which must implement
                    // View.OnTouchListener.
                    inflate.setOnTouchListener(activity3);
                    activity3.selectOverlay(inflate);
                    break;
                }
                break;
            case 6:
                MultiModeAdapter textColorAdapter = (MultiModeAdapter) o;
                EditorImagemMainActivity activity4 = textColorAdapter.fallbackActivity;
                if (activity4 != null) {
                    activity4.setTextColorIndex(position);
                    break;
                }
                break;
            case 7:
                EditorImagemMainActivity activity5 = ((SimpleOptionAdapter) o).fallbackActivity;
                if (activity5 != null) {
                    activity5.runToolAction(position);
                    break;
                }
                break;
            case 8:
                WorkoutAdapter workoutAdapter = (WorkoutAdapter) o;
                // isPremium is set to true on every click, before the null check on the activity.
                workoutAdapter.isPremium = true;
                EditorImagemMainActivity activity2 = (EditorImagemMainActivity) workoutAdapter.secondaryActivity;
                if (activity2 != null) {
                    activity2.switchPanel(position);
                    break;
                }
                break;
            case 9:
                PremiumClickListener clickListener = (PremiumClickListener) o;
                // The header count is added so the listener sees the list's own index while the id
                // argument stays the adapter position. With 1 header, position 2 arrives as
                // position 3 and id 2.
                clickListener.listView.getOnItemClickListener().onItemClick(clickListener.listView, view, position + clickListener.listView.getHeaderViewsCount(), position);
                break;
            default:
                // Nothing happens unless both the handler and its activity's workoutService are
                // present. Then selectSeries gets the exercise model at currentExercisePosition,
                // this position and false.
                WorkoutFinishHandler handler = ((WorkoutSeriesAdapter) o).listener;
                if (handler != null) {
                    WorkoutAssistantActivity activity1 = handler.getActivity();
                    RealTimeWorkoutAssistantService service = activity1.workoutService;
                    if (service != null) {
                        WorkoutAssistantActivity.selectSeries(activity1, service.exerciseModels.get(service.currentExercisePosition), position, false);
                        break;
                    }
                }
                break;
        }
    }
}

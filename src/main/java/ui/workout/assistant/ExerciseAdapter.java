/*
 * Binds a list of workout exercises to rows showing a thumbnail, a name, a one-line series
 * summary, a finished checkbox, a selection highlight and superset connector lines.
 * onCreateViewHolder looks up every row view once into an ExerciseViewHolder, and onBindViewHolder
 * fills it and attaches new listeners on each bind. Row and checkbox taps go to
 * ExerciseClickListener, which reaches the summary panel through summaryHolder and shares the
 * lastClickTime debounce kept here. Setting readOnly and notifying the adapter turns every row
 * into a blank grey placeholder.
 */
package ui.workout.assistant;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.k_2;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;

import java.util.ArrayList;

import app.billing2.AppHelpers;
import app.analytics2.FirebaseEventLogger;
import androidx.core.content.ContextCompat;
import app.core.TaskDispatcher;
import androidx.core.text.HtmlCompat;
import app.dispatch4.ActionDispatcher;
import app.gallery.LongPressListener;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;
import app.workout.exercises.AssistantActionClickListener;

/**
 * Adapter for displaying exercises in the workout assistant
 */
public final class ExerciseAdapter extends BaseAdapter2 {
    /**
     * Holds WorkoutExerciseModel items; binding casts each element, so any other element type
     * fails when its row is bound.
     */
    public ArrayList exercises;
    public FirebaseEventLogger imageLoader;
    public Context context;
    /**
     * Adapter position of the highlighted row, compared against each holder's current adapter
     * position while binding.
     */
    public int selectedPosition;
    public TaskDispatcher exerciseFilter;
    /**
     * When true, rows are bound as empty grey placeholders; SheetCallback sets it when the summary
     * sheet collapses.
     */
    public boolean readOnly;
    /**
     * Not the last tap time but a deadline: ExerciseClickListener ignores checkbox taps until
     * System.currentTimeMillis() passes it, then moves it 500 ms ahead.
     */
    public long lastClickTime;

    /**
     * The click listeners cast its target to WorkoutSummaryPanel; while it is null, row and
     * checkbox taps do nothing.
     */
    public ActionDispatcher summaryHolder;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ExerciseViewHolder viewHolder = (ExerciseViewHolder) holder;
        // The model is read at holder.getAdapterPosition(), while the superset checks further down
        // use the position argument.
        WorkoutExerciseModel exercise = (WorkoutExerciseModel) this.exercises.get(holder.getAdapterPosition());

        // Placeholder mode clears text and image and paints grey blocks, returning before the
        // highlight, checkbox state, separators or listeners are set.
        if (this.readOnly) {
            viewHolder.thumbnail.setImageBitmap(null);
            viewHolder.thumbnail.setBackgroundColor(this.context.getResources().getColor(R.color.cloud));
            viewHolder.nameText.setText("");
            viewHolder.nameText.setBackgroundColor(this.context.getResources().getColor(R.color.steel));
            viewHolder.seriesText.setText("");
            viewHolder.seriesText.setBackgroundColor(this.context.getResources().getColor(R.color.steel));
            return;
        }

        // Set basic item styling
        viewHolder.nameText.setBackgroundColor(this.context.getResources().getColor(R.color.graphite));
        viewHolder.thumbnail.setBackgroundColor(this.context.getResources().getColor(R.color.cloud));
        viewHolder.seriesText.setBackgroundColor(this.context.getResources().getColor(R.color.graphite));

        // Generate series summary text
        ArrayList<WorkoutExerciseSerie> series = WorkoutExerciseSerie.getListSeries(exercise.getList_series());
        ArrayList<String> seriesDescription = new ArrayList<>();

        for (WorkoutExerciseSerie serie : series) {
            StringBuilder info = new StringBuilder();
            info.append(serie.getFormattedLabelA(exercise.getType_serie(), this.context))
                    .append(" ")
                    .append(serie.getFormattedLabelB(exercise.getType_serie(), this.context));
            seriesDescription.add(info.toString());
        }

        // For two series the result is "A1 B1<font color='#BDBDBD'> &#8226 </font> A2 B2", which
        // fromHtml renders with a grey bullet between them; an exercise with no series yields an
        // empty string.
        String formattedSeries = TextUtils.join(
                "<font color='#BDBDBD'> &#8226 </font> ",
                seriesDescription);

        // Set series text with compatibility for different Android versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // HtmlCompat is used from API 24 on; older versions call Html.fromHtml directly.
            viewHolder.seriesText.setText(HtmlCompat.fromHtml(formattedSeries, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            viewHolder.seriesText.setText(Html.fromHtml(formattedSeries));
        }

        // Load exercise image and name based on exercise type
        if (exercise.getObjInfoExercise() instanceof UserExercise) {
            UserExercise userExercise = (UserExercise) exercise.getObjInfoExercise();

            // Load the user exercise's image
            k_2 request = com.bumptech.glide.b_2.b(this.context).f(this.context)
                    .e(AppHelpers.getImageUri(this.context, userExercise.getId()))
                    .o(ContextCompat.getDrawable(this.context, R.drawable.transparent_pixel));
            request.b().G(viewHolder.thumbnail);

            viewHolder.nameText.setText(userExercise.getName());
        } else if (exercise.getObjInfoExercise() instanceof InternalExerciseInfo) {
            InternalExerciseInfo internalExercise = (InternalExerciseInfo) exercise.getObjInfoExercise();

            // Load image from resources
            k_2 request = com.bumptech.glide.b_2.b(this.context).f(this.context)
                    .f(internalExercise.getId_imagem());
            request.G(viewHolder.thumbnail);

            viewHolder.nameText.setText(internalExercise.getNome());
        }

        // Highlight selected exercise
        int currentPosition = holder.getAdapterPosition();
        int selected = this.selectedPosition;
        if (currentPosition == selected) {
            viewHolder.selectedIndicator.setVisibility(View.VISIBLE);
            viewHolder.nameText.setMaxLines(1);
            viewHolder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.oyster));
        } else {
            viewHolder.selectedIndicator.setVisibility(View.GONE);
            viewHolder.nameText.setMaxLines(2);
            viewHolder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.platinum));
        }

        // Set completion status
        if (exercise.isFinished()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        // Handle superset display
        viewHolder.separatorTop.setVisibility(View.INVISIBLE);
        viewHolder.separatorMiddle.setVisibility(View.INVISIBLE);
        viewHolder.separatorBottom.setVisibility(View.INVISIBLE);

        // Branches are tried in order and the first match wins. Flags 1, 1, 0 at positions 0 to 2
        // give: position 0 the first branch (middle and bottom), position 1 the middle branch (all
        // three), position 2 the end branch (top and bottom). Short-circuiting keeps get(position
        // - 1) from running at position 0, since a flagged first row is taken here and an
        // unflagged one fails the flag test first. A one-item list always lands in the final
        // branch.
        if (exercises.size() > 1 && position == 0 && exercise.getFlag_super_serie() == 1) {
            // First item in superset
            viewHolder.separatorMiddle.setVisibility(View.VISIBLE);
            viewHolder.separatorBottom.setVisibility(View.VISIBLE);
        } else if (exercises.size() > 1
                && position != exercises.size() - 1
                && exercise.getFlag_super_serie() == 1
                && ((WorkoutExerciseModel) exercises.get(position - 1)).getFlag_super_serie() == 1) {
            // Middle item in superset
            viewHolder.separatorTop.setVisibility(View.VISIBLE);
            viewHolder.separatorMiddle.setVisibility(View.VISIBLE);
            viewHolder.separatorBottom.setVisibility(View.VISIBLE);
        } else if (exercises.size() > 1
                && position != exercises.size() - 1
                && exercise.getFlag_super_serie() == 1
                && ((WorkoutExerciseModel) exercises.get(position - 1)).getFlag_super_serie() != 1) {
            // Start of superset
            viewHolder.separatorMiddle.setVisibility(View.VISIBLE);
            viewHolder.separatorBottom.setVisibility(View.VISIBLE);
        } else if (exercises.size() > 1
                && position != 0
                && exercise.getFlag_super_serie() != 1
                && ((WorkoutExerciseModel) exercises.get(position - 1)).getFlag_super_serie() == 1) {
            // End of superset
            viewHolder.separatorTop.setVisibility(View.VISIBLE);
            viewHolder.separatorBottom.setVisibility(View.VISIBLE);
        } else {
            // Single exercise, not part of superset
            viewHolder.separatorTop.setVisibility(View.INVISIBLE);
            viewHolder.separatorMiddle.setVisibility(View.INVISIBLE);
            viewHolder.separatorBottom.setVisibility(View.INVISIBLE);
        }

        // Set click listeners
        viewHolder.itemContainer.setOnClickListener(
                new ExerciseClickListener(this, holder, 0));

        viewHolder.editArea.setOnClickListener(
                new AssistantActionClickListener(this, holder, viewHolder, 1));

        viewHolder.checkBox.setOnClickListener(
                new ExerciseClickListener(this, holder, 1));

        viewHolder.itemContainer.setOnLongClickListener(
                new LongPressListener(this, viewHolder, 1));
    }

    @Override
    public int getItemCount() {
        // Reads exercises directly, so the list must be assigned before the adapter is attached.
        return this.exercises.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = com.google.android.gms.internal.ads.a_2.f(parent, R.layout.simple_exercise_item_layout_assistent, parent, false);

        ExerciseViewHolder viewHolder = new ExerciseViewHolder(itemView);
        // Each view is looked up once per created row so binding only changes contents; the three
        // separator ids map to the top, middle and bottom connectors.
        viewHolder.itemContainer = itemView.findViewById(R.id.card_edit_exercise_desc_id);
        viewHolder.thumbnail = itemView.findViewById(R.id.img_preview_exercise_id);
        viewHolder.nameText = itemView.findViewById(R.id.txt_name_element_id_list);
        viewHolder.checkBox = itemView.findViewById(R.id.checkbox_id);
        viewHolder.seriesText = itemView.findViewById(R.id.txt_series);
        viewHolder.editArea = itemView.findViewById(R.id.txt_edit);
        viewHolder.separatorTop = itemView.findViewById(R.id.separatorSuperset);
        viewHolder.separatorMiddle = itemView.findViewById(R.id.separatorSupersetMiddle);
        viewHolder.separatorBottom = itemView.findViewById(R.id.separatorSupersetBottom);
        viewHolder.selectedIndicator = itemView.findViewById(R.id.selected_border);

        return viewHolder;
    }
}

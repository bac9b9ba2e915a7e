/*
 * RecyclerView adapter that shows each exercise with an image, a name and a checkbox. It reads two
 * parallel lists that AddWorkoutDetailsFragment assigns straight to its public fields before
 * attaching it. Row and checkbox clicks go to CheckBoxClickListener, which reads lastClickTime and
 * listener from here.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.billing2.AppHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;

import java.util.ArrayList;

import injection.FragmentContextWrapper;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;

public final class ExerciseAdapter extends BaseAdapter2 {
    /**
     * Receives the toggles; while it is null, clicks only advance the throttle.
     */
    public AddWorkoutDetailsFragment listener;

    /**
     * Earliest time, in epoch milliseconds, at which the next click is accepted; it is shared by
     * every row.
     */
    public long lastClickTime;

    public FragmentContextWrapper context;

    public ArrayList<Object> exercises;
    public ArrayList<Boolean> checkedStates;

    @Override
    public int getItemCount() {
        // The count comes from checkedStates, so exercises must be at least as long, or the get in
        // onBindViewHolder throws.
        return checkedStates.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ExerciseViewHolder holder1;
        holder1 = (ExerciseViewHolder) holder;
        holder1.setIsRecyclable(false);
        // An item may be a UserExercise, loaded from its image URI with combat_exercise as the
        // error fallback, or an InternalExerciseInfo, loaded from its image id. For any other type
        // the image and title keep whatever they showed before.
        Object item = exercises.get(position);
        if(item instanceof UserExercise)
        {
            ((RequestBuilder) Glide.with(context).load(AppHelpers.getImageUri(context, ((UserExercise) item).getId())).error(R.drawable.combat_exercise))
                    .into(holder1.image);
            holder1.title.setText(((UserExercise)item).getName());
        } else  if(item instanceof InternalExerciseInfo)
        {
            Glide.with(context).load(((InternalExerciseInfo) item).getId_imagem())
                    .into(holder1.image);
            holder1.title.setText(((InternalExerciseInfo)item).getNome());
        }
        final boolean isChecked = checkedStates.get(position);
        holder1.checkBox.setChecked(isChecked);

        // New listeners are made on every bind so that each carries this row's position; both
        // modes toggle the same entry.
        holder1.checkBox.setOnClickListener(new CheckBoxClickListener(this, position, 0));

        CheckBoxClickListener listener = new CheckBoxClickListener(this, position, 1);
        holder1.root.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The four child views are looked up once here and cached on the holder, so binding does
        // no further lookups.
        View view = com.google.android.gms.internal.ads.a_2.f(parent, R.layout.exercise_item_list, parent, false);
        ExerciseViewHolder row = null;
        row = new ExerciseViewHolder(view);
        row.root = view.findViewById(R.id.itemRoot_exercise_list);
        row.image = view.findViewById(R.id.icon_exercise_list);
        row.title = view.findViewById(R.id.textNome_exercise_list);
        row.checkBox = view.findViewById(R.id.checkBox_exercise_item_list);
        return row;
    }
}

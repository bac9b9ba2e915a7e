/*
 * Pairs two untyped objects and casts them differently in each method, so a method works only with
 * the pairing its caller constructed. The int constructor, for kinds other than 4, builds a
 * per-holder table of pooled ViewInfoRecord entries, with pre-layout info under bit 4 and
 * post-layout info under bit 8, alongside a LiveDataObserver list. Other pairs hold a task and its
 * future, a dispatcher and a Handler, a workout model and its activity, or a recovery screen and
 * an email address.
 */
package app.listeners;

import android.app.Activity;
import app.workout.ui4.WorkoutSeriesAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.NavigationCallback;

import app.catalog.CatalogProvider;

import collection.FocusHelper;
import collection.LiveDataObserver;
import collection.Params;

import com.google.android.gms.measurement.internal.u1_2;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie;
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.RecoverEmailActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity;

import dispatch.DispatchRunnable;

import exercise.ExerciseListener;

import app.holder3.TypedHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

import app.recycler.BaseViewHolder;
import recycler.ViewInfoRecord;

import requests.RequestResult;

import scheduling.CancellableRunnable;

import app.core.TaskDispatcher;

import viewbinding.ViewBinding;

public final class TaggedPair implements ExerciseListener, t6.c_2, ViewBinding, NavigationCallback {
    public final Object first;

    public final Object second;

    public TaggedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Looks up the holder's record, obtaining and storing a new one if absent. It then saves info
     * as post-layout info and sets bit 8, so a later takeImage(holder, 8) returns it.
     */
    public void setImage(BaseViewHolder holder, com.itextpdf.io.image.c_2 info) {
        Object obj = this.first;
        FocusHelper helper = (FocusHelper) obj;
        ViewInfoRecord infoRecord = (ViewInfoRecord) helper.get(holder);
        if (infoRecord == null) {
            infoRecord = ViewInfoRecord.obtain();
            helper.put(holder, infoRecord);
        }
        infoRecord.postInfo = info;
        infoRecord.flags |= 8;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout) this.first;
    }

    /**
     * Sets the runnable's cancelled flag first. cancel(false) then lets a run already in progress
     * finish instead of interrupting its thread.
     */
    public void cancelTask() {
        ((CancellableRunnable) this.first).cancelled = true;
        ((ScheduledFuture) this.second).cancel(false);
    }

    /**
     * Code 0 posts a runnable carrying result.value; any other code posts one carrying the code.
     * Either way, the work runs on the handler's thread, not the caller's.
     */
    public void postMessage(RequestResult result) {
        int code = result.code;
        Handler handler = (Handler) this.second;
        TaskDispatcher taskDispatcher = (TaskDispatcher) this.first;
        if (code == 0) {
            handler.post(new u1_2(10, taskDispatcher, result.value));
        } else {
            handler.post(new DispatchRunnable(taskDispatcher, code, 9));
        }
    }

    /**
     * Consumes one kind of stored info, returning null when the holder has no record or the
     * requested bit is clear.
     */
    public com.itextpdf.io.image.c_2 takeImage(BaseViewHolder viewHolder, int flag) {
        Object obj = this.first;
        FocusHelper helper = (FocusHelper) obj;
        int index = helper.indexOfKey(viewHolder);
        if (index < 0) {
            return null;
        }
        ViewInfoRecord record = (ViewInfoRecord) helper.valueAt(index);
        if (record == null) {
            return null;
        }
        if ((record.flags & flag) == 0) {
            return null;
        }
        // Only the requested bit is cleared. A set bit other than 4 or 8 is cleared and then
        // throws.
        int remainingFlags = record.flags & (~flag);
        record.flags = remainingFlags;
        com.itextpdf.io.image.c_2 info;
        // 4 selects the pre-layout info, 8 the post-layout info
        if (flag == 4) {
            info = record.preInfo;
        } else if (flag == 8) {
            info = record.postInfo;
        } else {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        // Example: with flags 12, taking 4 leaves 8 and keeps the record. A later take of 8 leaves
        // 0, so the record is removed from the table, wiped and returned to the pool. Bits other
        // than 4 and 8 do not keep a record alive.
        if ((remainingFlags & 12) == 0) {
            helper.removeAt(index);
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewInfoRecord.pool.release(record);
        }
        return info;
    }

    /**
     * Clears bit 1 only, leaving bits 4 and 8 and the record in place. A holder with no record is
     * ignored.
     */
    public void clearPreFlag(BaseViewHolder baseViewHolder) {
        ViewInfoRecord record = (ViewInfoRecord) ((FocusHelper) this.first).get(baseViewHolder);
        if (record == null) {
            return;
        }
        record.flags = record.flags & (~1);
    }

    public void removeEntry(BaseViewHolder holder) {
        Object obj = this.second;
        LiveDataObserver observer = (LiveDataObserver) obj;
        // Scans from the last index down, matching by identity, and marks only the highest-index
        // match as deleted. An entry already deleted does not set garbage again, and no match
        // leaves the observer unchanged.
        int n = observer.size() - 1;
        while (n >= 0) {
            if (holder != observer.valueAt(n)) {
                n--;
                continue;
            }
            if (observer.values[n] != Params.DELETED) {
                observer.values[n] = Params.DELETED;
                observer.garbage = true;
            }
            break;
        }
        // Then removes, wipes and pools the holder's record, as takeImage does once both bits are
        // gone.
        ViewInfoRecord infoRecord = (ViewInfoRecord) ((FocusHelper) this.first).remove(holder);
        if (infoRecord != null) {
            infoRecord.flags = 0;
            infoRecord.preInfo = null;
            infoRecord.postInfo = null;
            ViewInfoRecord.pool.release(infoRecord);
        }
    }

    /**
     * Replaces the contents of the activity's series list with the model's series. It gives both
     * adapters the model's series type as labelMode and refreshes them before showSeries runs, so
     * the current series is drawn from the new data.
     */
    @Override
    public void updateSeries() {
        Object obj = this.first;
        WorkoutExerciseModel workoutExerciseModel = (WorkoutExerciseModel) obj;
        ArrayList<WorkoutExerciseSerie> workoutExerciseSeries = workoutExerciseModel.getListSeries();
        int type_serie = workoutExerciseModel.getType_serie();
        WorkoutAssistantActivity workoutAssistantActivity = (WorkoutAssistantActivity) this.second;
        ArrayList arrayList = workoutAssistantActivity.seriesList;
        arrayList.clear();
        arrayList.addAll(workoutExerciseSeries);
        WorkoutSeriesAdapter workoutSeriesAdapter = workoutAssistantActivity.seriesAdapter;
        workoutSeriesAdapter.labelMode = type_serie;
        workoutSeriesAdapter.notifyDataSetChanged();
        WorkoutSeriesAdapter workoutSeriesAdapter2 = workoutAssistantActivity.secondarySeriesAdapter;
        workoutSeriesAdapter2.labelMode = type_serie;
        workoutSeriesAdapter2.notifyDataSetChanged();
        WorkoutAssistantActivity.showSeries(workoutAssistantActivity, workoutAssistantActivity.assistantState.currentSeries);
    }

    /**
     * Returns RESULT_OK with second, which must be a String, under the extra email_recover, and
     * then finishes the screen.
     */
    @Override
    public void finishWithEmail() {
        RecoverEmailActivity recoverEmailActivity = (RecoverEmailActivity) this.first;
        Object obj = this.second;
        Intent intent = new Intent();
        intent.putExtra("email_recover", (String) obj);
        recoverEmailActivity.setResult(Activity.RESULT_OK, intent);
        recoverEmailActivity.finish();
    }

    @Override
    public Object zza() {
        Context context = ((CatalogProvider) ((TypedHolder) this.first).value).context;
        Object obj = ((t6.c_2) this.second).zza();
        return new s6.j_2(context, (s6.k_2) obj);
    }

    /**
     * Kind 4 pairs two empty HashMaps. Every other kind builds the table and list used by
     * setImage, takeImage, clearPreFlag and removeEntry.
     */
    public TaggedPair(int kind) {
        switch (kind) {
            case 4:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                return;
            default:
                this.first = new FocusHelper(0);
                this.second = new LiveDataObserver(null);
                return;
        }
    }

    public TaggedPair(CancellableRunnable runnable, ScheduledFuture future) {
        this.first = runnable;
        com.bumptech.glide.d_2.k(future, "future");
        this.second = future;
    }

    /**
     * The activity goes into second and the model into first, the order in which updateSeries
     * casts them.
     */
    public TaggedPair(WorkoutAssistantActivity activity, WorkoutExerciseModel model) {
        this.second = activity;
        this.first = model;
    }
}
